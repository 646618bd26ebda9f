// Stand-in for the internals of the phone-number sign-in SDK that com/mobile/auth/z/a.java uses (not served; the operator gateway can't be had here).
// Logs an error message.
package com.mobile.auth.ab;

import android.util.Log;

public class d {
    public static void b(String message) { Log.e("mobile.auth", String.valueOf(message)); }
}
