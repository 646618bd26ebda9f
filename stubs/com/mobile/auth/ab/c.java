// Stand-in for the internals of the phone-number sign-in SDK that com/mobile/auth/z/a.java uses (not served; the operator gateway can't be had here).
// Records a monitoring event (here: to the log).
package com.mobile.auth.ab;

import android.content.Context;
import android.util.Log;

public class c {
    public static void a(Context context, String event, String detail) { Log.d("mobile.auth", "event " + event + " " + detail); }
}
