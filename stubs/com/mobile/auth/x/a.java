// Stand-in for the internals of the phone-number sign-in SDK that com/mobile/auth/z/a.java uses (not served; the operator gateway can't be had here).
// The caller's listener for one access-code request.
package com.mobile.auth.x;

public interface a {
    /** The access code came back: result is the decrypted JSON holding accessCode. */
    void a(String message, String result);

    /** The request failed, timed out or was refused; detail may be empty. */
    void b(String message, String detail);
}
