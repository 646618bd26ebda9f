// Stand-in for the QQ Connect open SDK (not served here; QQ is not installed here): only the members this app calls.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);
    void onError(UiError error);
    void onCancel();
    void onWarning(int code);
}
