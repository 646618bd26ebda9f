// Stand-in for the Hyphenate IM SDK 3.9.2 (served only with native libraries): only the members this app calls.
package com.hyphenate;

public interface EMValueCallBack<T> {
    void onSuccess(T value);

    void onError(int error, String errorMsg);
}
