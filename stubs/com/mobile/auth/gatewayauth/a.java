// Stand-in for the internals of the phone-number sign-in SDK that com/mobile/auth/z/a.java uses (not served; the operator gateway can't be had here).
// Logs a throwable.
package com.mobile.auth.gatewayauth;

import android.util.Log;

public class a {
    public static void a(Throwable e) { Log.e("mobile.auth", "error", e); }
}
