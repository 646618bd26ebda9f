// Stand-in for the KS3 Android SDK 1.x (not served here; the storage server is the local stand-in): only the members this app calls.
package com.ksyun.ks3.exception;

public class Ks3Error {
    private final int errorCode;
    private final String errorMessage;

    public Ks3Error(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() { return errorCode; }
    public String getErrorMessage() { return errorMessage; }
}
