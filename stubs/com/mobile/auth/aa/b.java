// Stand-in for the internals of the phone-number sign-in SDK that com/mobile/auth/z/a.java uses (not served; the operator gateway can't be had here).
// The access-code request goes to the mobile operator's gateway over cellular data. Without a cellular
// connection it fails at once (code 2). With one, the gateway can't be reached from here, so no answer comes
// and the caller's timeout reports.
package com.mobile.auth.aa;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class b {
    private static final b instance = new b();

    public static b a() { return instance; }

    public void a(Context context, int secretType, String key, c callback) {
        NetworkInfo n = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (n == null || !n.isConnected() || n.getType() != ConnectivityManager.TYPE_MOBILE) callback.a(2, "未开启移动数据网络");
    }
}
