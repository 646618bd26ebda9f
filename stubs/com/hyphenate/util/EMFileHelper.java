// Stand-in for the Hyphenate IM SDK 3.9.2 (served only with native libraries): the member EaseFileUtils.getFilePath calls.
package com.hyphenate.util;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.hyphenate.chat.EMClient;

public class EMFileHelper {
    private static final EMFileHelper INSTANCE = new EMFileHelper();

    public static EMFileHelper getInstance() { return INSTANCE; }

    /** The file path a Uri names: file:// and bare paths directly, content:// through its _data column; else "". */
    public String getFilePath(Uri uri) {
        if (uri == null) return "";
        if (uri.getScheme() == null) return uri.toString();
        if ("file".equals(uri.getScheme())) return uri.getPath();
        if (!"content".equals(uri.getScheme()) || EMClient.getInstance().getContext() == null) return "";
        try (Cursor c = EMClient.getInstance().getContext().getContentResolver()
                .query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            return c != null && c.moveToFirst() && c.getString(0) != null ? c.getString(0) : "";
        } catch (RuntimeException e) {
            return "";
        }
    }
}
