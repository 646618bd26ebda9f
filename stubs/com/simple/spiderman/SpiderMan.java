// Stand-in for SpiderMan 1.1.x (not served here): logs the throwable instead of showing its crash screen.
package com.simple.spiderman;

import android.util.Log;

public class SpiderMan {
    public static void show(Throwable e) { Log.e("SpiderMan", "show", e); }
}
