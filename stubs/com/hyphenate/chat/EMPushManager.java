// Stand-in for the Hyphenate IM SDK 3.9.2 (served only with native libraries): no push service here, as on a device without one.
package com.hyphenate.chat;

public class EMPushManager {
    public void enableOfflinePush() {}
}
