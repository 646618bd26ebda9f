// Stand-in for the Hyphenate IM SDK 3.9.2 (served only with native libraries): the member EaseCompat.openImage calls.
package com.hyphenate.util;

import android.content.Context;
import android.os.Build;

public class VersionUtils {
    public static boolean isTargetQ(Context context) {
        return Build.VERSION.SDK_INT >= 29 && context.getApplicationInfo().targetSdkVersion >= 29;
    }
}
