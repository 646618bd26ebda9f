// Stand-in for the Umeng U-Share 7.x SDK (not served here; WeChat and QQ are not installed here): only the members this app calls.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import java.util.HashMap;

public class UMShareAPI {
    /** What the SDK reports when the platform's app is missing. */
    static final String NOT_INSTALLED = "错误码：2008 错误信息：没有安装应用";
    private static UMShareAPI instance;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) instance = new UMShareAPI();
        return instance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {}

    public void setShareConfig(UMShareConfig config) {}

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) { return false; }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onError(platform, 2, new Throwable(NOT_INSTALLED));
    }

    /** Nothing was authorised here, so there is nothing to delete. */
    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onComplete(platform, 1, new HashMap<>());
    }
}
