// Stand-in for the Hyphenate IM SDK 3.9.2 (served only with native libraries): only the members this app calls.
package com.hyphenate.chat;

import android.net.Uri;

import com.hyphenate.EMCallBack;
import com.hyphenate.exceptions.HyphenateException;

import org.json.JSONArray;

public class EMMessage {
    public enum Type { TXT, IMAGE, CUSTOM }

    public enum Status { SUCCESS, FAIL, INPROGRESS, CREATE }

    public enum Direct { SEND, RECEIVE }

    public enum ChatType { Chat, GroupChat }

    private final Type type;
    private String msgId = ImServer.nextId(), from, to;
    private long msgTime = System.currentTimeMillis();
    private EMMessageBody body;
    private ChatType chatType = ChatType.Chat;
    private Direct direct = Direct.SEND;
    private volatile Status status = Status.CREATE;
    private volatile boolean unread;
    private EMCallBack messageStatusCallback;

    private EMMessage(Type type) { this.type = type; }

    public static EMMessage createSendMessage(Type type) {
        EMMessage m = new EMMessage(type);
        m.from = EMClient.getInstance().getCurrentUser();
        return m;
    }

    public static EMMessage createTxtSendMessage(String content, String username) {
        EMMessage m = createSendMessage(Type.TXT);
        m.body = new EMTextMessageBody(content);
        m.to = username;
        return m;
    }

    /**
     * sendOriginalImage is ignored in this stub, while the Hyphenate SDK records it on the image
     * body to decide whether the full-size image is sent.
     */
    public static EMMessage createImageSendMessage(Uri imageUri, boolean sendOriginalImage, String username) {
        EMMessage m = createSendMessage(Type.IMAGE);
        m.body = new EMImageMessageBody(imageUri);
        m.to = username;
        return m;
    }

    /** The copy a recipient's client files: same id, time and body, received and unread. */
    EMMessage receivedCopy() {
        EMMessage c = new EMMessage(type);
        c.msgId = msgId;
        c.from = from;
        c.to = to;
        c.msgTime = msgTime;
        c.body = body;
        c.chatType = chatType;
        c.direct = Direct.RECEIVE;
        c.status = Status.SUCCESS;
        c.unread = true;
        return c;
    }

    public void addBody(EMMessageBody body) { this.body = body; }

    public EMMessageBody getBody() { return body; }

    public Type getType() { return type; }

    public String getMsgId() { return msgId; }

    public long getMsgTime() { return msgTime; }

    public String getFrom() { return from; }

    public void setFrom(String from) { this.from = from; }

    public String getTo() { return to; }

    public void setTo(String to) { this.to = to; }

    public ChatType getChatType() { return chatType; }

    public void setChatType(ChatType chatType) { this.chatType = chatType; }

    public Direct direct() { return direct; }

    public Status status() { return status; }

    public void setStatus(Status status) { this.status = status; }

    public boolean isUnread() { return unread; }

    public void setUnread(boolean unread) { this.unread = unread; }

    public EMCallBack getMessageStatusCallback() { return messageStatusCallback; }

    public synchronized void setMessageStatusCallback(EMCallBack callback) { this.messageStatusCallback = callback; }

    /** A single chat is filed under the peer, a group chat under the group. */
    public String conversationId() { return direct == Direct.SEND || chatType == ChatType.GroupChat ? to : from; }

    /** No message here carries attributes (the app sets none). */
    public String getStringAttribute(String attribute, String defaultValue) { return defaultValue; }

    /**
     * Every call throws here, because no message in this stub holds attributes; the Hyphenate SDK
     * throws HyphenateException only when the attribute was never set and otherwise returns the
     * stored array.
     */
    public JSONArray getJSONArrayAttribute(String attribute) throws HyphenateException {
        throw new HyphenateException("attribute " + attribute + " not found");
    }
}
