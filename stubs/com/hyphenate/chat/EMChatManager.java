// Stand-in for the Hyphenate IM SDK 3.9.2 (served only with native libraries): only the members this app calls.
package com.hyphenate.chat;

import android.net.Uri;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.EMValueCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** The signed-in user's conversations, kept by ImServer; a message is sent as its from (the signed-in user, as the app sets it). */
public class EMChatManager {
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    private static String me() { return EMClient.getInstance().getCurrentUser(); }

    public void addMessageListener(EMMessageListener listener) { listeners.add(listener); }

    public void removeMessageListener(EMMessageListener listener) { listeners.remove(listener); }

    public EMConversation getConversation(String id) { return ImServer.conversation(me(), id, null, false); }

    public EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        return ImServer.conversation(me(), id, type, createIfNotExists && me() != null);
    }

    public Map<String, EMConversation> getAllConversations() {
        synchronized (ImServer.class) { return new LinkedHashMap<>(ImServer.box(me())); }
    }

    /** Conversations are held in memory already: nothing to load. */
    public void loadAllConversations() {}

    public boolean deleteConversation(String id, boolean deleteMessages) {
        synchronized (ImServer.class) { return ImServer.box(me()).remove(id) != null; }
    }

    /** Files the message with its sender now, then on the SDK thread with its recipients, and reports to its status callback. */
    public void sendMessage(EMMessage message) {
        String from = message.getFrom();
        boolean group = message.getChatType() == EMMessage.ChatType.GroupChat;
        message.setStatus(EMMessage.Status.INPROGRESS);
        if (from != null) ImServer.conversation(from, message.getTo(), group ? EMConversation.EMConversationType.GroupChat
                : EMConversation.EMConversationType.Chat, true).add(message);
        ImServer.IO.execute(() -> {
            int code = from == null ? 201 : message.getTo() == null ? 500
                    : group && !ImServer.groupMembers(message.getTo()).contains(from) ? 602 : missingImage(message) ? 400 : 0;
            EMCallBack cb = message.getMessageStatusCallback();
            if (code != 0) {
                message.setStatus(EMMessage.Status.FAIL);
                if (cb != null) cb.onError(code, code == 201 ? "not logged in" : code == 602 ? "not in group" : "invalid message");
                return;
            }
            List<EMMessage> mine = ImServer.deliver(message, me());
            message.setStatus(EMMessage.Status.SUCCESS);
            if (cb != null) cb.onSuccess();
            if (!mine.isEmpty()) for (EMMessageListener l : listeners) l.onMessageReceived(mine);
        });
    }

    void received(List<EMMessage> mine) { if (!mine.isEmpty()) for (EMMessageListener l : listeners) l.onMessageReceived(mine); }

    private static boolean missingImage(EMMessage m) {
        if (!(m.getBody() instanceof EMImageMessageBody)) return false;
        Uri uri = ((EMImageMessageBody) m.getBody()).thumbnailLocalUri();
        String path = uri == null ? null : uri.getScheme() == null ? uri.toString() : "file".equals(uri.getScheme()) ? uri.getPath() : "";
        return path == null || !path.isEmpty() && !new File(path).exists();
    }

    /** The stored history before startMsgId (the newest page when empty); the cursor names the page's oldest message, "" when none is older. */
    public void asyncFetchHistoryMessage(String conversationId, EMConversation.EMConversationType type, int pageSize, String startMsgId,
                                         EMValueCallBack<EMCursorResult<EMMessage>> callback) {
        String me = me();
        ImServer.IO.execute(() -> {
            if (me == null) { callback.onError(201, "not logged in"); return; }
            EMConversation c = ImServer.conversation(me, conversationId, type, false);
            List<EMMessage> page = c == null ? new ArrayList<>() : c.loadMoreMsgFromDB(startMsgId, pageSize);
            EMCursorResult<EMMessage> r = new EMCursorResult<>();
            r.setData(page);
            r.setCursor(page.isEmpty() || c.loadMoreMsgFromDB(page.get(0).getMsgId(), 1).isEmpty() ? "" : page.get(0).getMsgId());
            callback.onSuccess(r);
        });
    }
}
