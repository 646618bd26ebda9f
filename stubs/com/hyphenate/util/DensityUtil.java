// Stand-in for the Hyphenate IM SDK 3.9.2 (served only with native libraries): the member EaseIMKit's input menu calls.
package com.hyphenate.util;

import android.content.Context;

public class DensityUtil {
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
