// Stand-in for the Umeng U-Share 7.x SDK (not served here; WeChat and QQ are not installed here): only the members this app calls.
package com.umeng.socialize;

public class PlatformConfig {
    public static void setWeixin(String id, String secret) {}
    public static void setWXFileProvider(String authority) {}
    public static void setQQZone(String id, String key) {}
    public static void setQQFileProvider(String authority) {}
}
