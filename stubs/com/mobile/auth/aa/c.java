// Stand-in for the internals of the phone-number sign-in SDK that com/mobile/auth/z/a.java uses (not served; the operator gateway can't be had here).
// Receives the gateway's answer: resultCode 1 carries the response JSON, any other code a failure text.
package com.mobile.auth.aa;

public interface c { void a(int resultCode, String result); }
