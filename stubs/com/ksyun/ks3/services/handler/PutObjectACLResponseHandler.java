// Stand-in for the KS3 Android SDK 1.x (not served here; the storage server is the local stand-in): only the members this app calls.
package com.ksyun.ks3.services.handler;

import com.ksyun.ks3.exception.Ks3Error;
import cz.msebera.android.httpclient.Header;

public abstract class PutObjectACLResponseHandler {
    public abstract void onSuccess(int statusCode, Header[] headers);
    public abstract void onFailure(int statusCode, Ks3Error error, Header[] headers, String response, Throwable throwable);
}
