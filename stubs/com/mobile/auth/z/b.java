// Stand-in for the internals of the phone-number sign-in SDK that com/mobile/auth/z/a.java uses (not served; the operator gateway can't be had here).
// Passes one request's outcome on to the caller's listener.
package com.mobile.auth.z;

public class b {
    private com.mobile.auth.x.a listener;

    public void a(com.mobile.auth.x.a listener) { this.listener = listener; }

    public void a(String error) { if (listener != null) listener.b(error, ""); }

    public void a(String message, String result) { if (listener != null) listener.a(message, result); }

    public void b(String message, String data) { if (listener != null) listener.b(message, data); }
}
