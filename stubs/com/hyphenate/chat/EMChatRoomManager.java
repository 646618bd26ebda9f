// Stand-in for the Hyphenate IM SDK 3.9.2 (served only with native libraries): the app names this type only.
package com.hyphenate.chat;

public class EMChatRoomManager {
}
