// Stand-in for the Hyphenate IM SDK 3.9.2 (served only with native libraries): only the members this app calls.
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    default void onProgress(int progress, String status) {}
}
