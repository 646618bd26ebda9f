// Stand-in for the Hyphenate IM SDK 3.9.2 (served only with native libraries): only the members this app calls.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

/** A game's chat group: its players, the one who started the game as owner; no admins. */
public class EMGroup {
    private final String groupId;
    volatile String owner;
    volatile List<String> members = new ArrayList<>();
    volatile boolean msgBlocked;

    EMGroup(String groupId) { this.groupId = groupId; }

    public String getGroupId() { return groupId; }

    public String getOwner() { return owner; }

    public List<String> getAdminList() { return new ArrayList<>(); }

    public boolean isMsgBlocked() { return msgBlocked; }
}
