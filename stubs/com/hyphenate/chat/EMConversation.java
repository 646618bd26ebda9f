// Stand-in for the Hyphenate IM SDK 3.9.2 (served only with native libraries): only the members this app calls.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

/** One user's conversation, oldest message first; guarded by the ImServer lock. */
public class EMConversation {
    public enum EMConversationType { Chat, GroupChat, ChatRoom }

    private final String id;
    private final EMConversationType type;
    private final List<EMMessage> messages = new ArrayList<>();

    EMConversation(String id, EMConversationType type) {
        this.id = id;
        this.type = type;
    }

    public String conversationId() { return id; }

    public EMConversationType getType() { return type; }

    void add(EMMessage m) { synchronized (ImServer.class) { messages.add(m); } }

    public List<EMMessage> getAllMessages() { synchronized (ImServer.class) { return new ArrayList<>(messages); } }

    public EMMessage getLastMessage() { synchronized (ImServer.class) { return messages.isEmpty() ? null : messages.get(messages.size() - 1); } }

    public int getUnreadMsgCount() {
        synchronized (ImServer.class) {
            int n = 0;
            for (EMMessage m : messages) if (m.isUnread()) n++;
            return n;
        }
    }

    public void markAllMessagesAsRead() { synchronized (ImServer.class) { for (EMMessage m : messages) m.setUnread(false); } }

    /** Up to pageSize messages older than startMsgId (the newest ones when it is empty), oldest first. */
    public List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize) {
        synchronized (ImServer.class) {
            int end = messages.size();
            if (startMsgId != null && !startMsgId.isEmpty())
                for (int i = 0; i < messages.size(); i++) if (messages.get(i).getMsgId().equals(startMsgId)) end = i;
            return new ArrayList<>(messages.subList(Math.max(0, end - pageSize), end));
        }
    }
}
