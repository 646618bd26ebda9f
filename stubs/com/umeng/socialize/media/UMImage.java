// Stand-in for the Umeng U-Share 7.x SDK (not served here; WeChat and QQ are not installed here): only the members this app calls.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage extends BaseMediaObject {
    public UMImage(Context context, String url) {}
    public UMImage(Context context, Bitmap bitmap) {}
    public UMImage(Context context, int resId) {}
}
