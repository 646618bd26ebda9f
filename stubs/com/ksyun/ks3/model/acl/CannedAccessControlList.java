// Stand-in for the KS3 Android SDK 1.x (not served here; the storage server is the local stand-in): only the members this app calls.
package com.ksyun.ks3.model.acl;

public enum CannedAccessControlList {
    PublicRead("public-read");

    public final String value;

    CannedAccessControlList(String value) { this.value = value; }
}
