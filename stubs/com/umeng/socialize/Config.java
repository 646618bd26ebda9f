// Stand-in for the Umeng U-Share 7.x SDK (not served here; WeChat and QQ are not installed here): only the members this app calls.
package com.umeng.socialize;

public class Config {
    public static void setMini() {}
    public static void setMiniTest() {}
    public static void setMiniPreView() {}
}
