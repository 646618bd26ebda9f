// Stand-in for Umeng push 6.x's registration callback (the served push SDK holds native libraries and registers with Umeng's servers).
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
