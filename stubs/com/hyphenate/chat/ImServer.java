// Stand-in for the Hyphenate IM server (not reachable here): one in-memory store shared in the JVM, so users' messages reach each other.
package com.hyphenate.chat;

import java.lang.reflect.InvocationTargetException;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Each user's conversations (as that user's client holds them), muted groups, and lookups into the app's backend stand-in. */
public final class ImServer {
    /** SDK callbacks arrive on this thread, as the SDK's own do. */
    static final ExecutorService IO = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "im-stand-in");
        t.setDaemon(true);
        return t;
    });
    static final Object NO_HOOK = new Object();
    private static final Map<String, Map<String, EMConversation>> BOXES = new HashMap<>();
    private static final Map<String, Set<String>> MUTED = new HashMap<>();
    private static long seq;

    /** Test hook: an empty store and no one signed in, as for a fresh install. */
    public static synchronized void reset() { BOXES.clear(); MUTED.clear(); EMClient.getInstance().signOut(); }

    /** The server drops the user's connection with this error (206: signed in on another device, 305: removed). */
    public static void disconnect(String user, int error) {
        IO.execute(() -> { if (user.equals(EMClient.getInstance().getCurrentUser())) EMClient.getInstance().disconnected(error); });
    }

    static synchronized String nextId() { return String.valueOf(System.currentTimeMillis() * 1000 + (++seq % 1000)); }

    /** The user's conversations, by id (live map: callers hold the ImServer lock). */
    static synchronized Map<String, EMConversation> box(String user) {
        return BOXES.computeIfAbsent(String.valueOf(user), k -> new LinkedHashMap<>());
    }

    static synchronized EMConversation conversation(String user, String id, EMConversation.EMConversationType type, boolean create) {
        EMConversation c = box(user).get(id);
        if (c == null && create && id != null) box(user).put(id, c = new EMConversation(id, type));
        return c;
    }

    static synchronized Set<String> muted(String user) { return MUTED.computeIfAbsent(String.valueOf(user), k -> new HashSet<>()); }

    /** Files a sent message with each recipient (group members who have not muted the group) and returns the signed-in user's copies. */
    static List<EMMessage> deliver(EMMessage m, String signedIn) {
        boolean group = m.getChatType() == EMMessage.ChatType.GroupChat;
        List<String> to = group ? groupMembers(m.getTo()) : Collections.singletonList(m.getTo());
        List<EMMessage> mine = new ArrayList<>();
        synchronized (ImServer.class) {
            for (String u : to) {
                if (u.equals(m.getFrom()) || group && muted(u).contains(m.getTo())) continue;
                EMMessage copy = m.receivedCopy();
                conversation(u, copy.conversationId(), group ? EMConversation.EMConversationType.GroupChat
                        : EMConversation.EMConversationType.Chat, true).add(copy);
                if (u.equals(signedIn)) mine.add(copy);
            }
        }
        return mine;
    }

    /** The backend's system message to a game group (event "1" joined, "2" left, {1} in content is the nick), from customer service "1000". */
    public static void groupNotice(String groupId, String event, String userId, String nick, String content) {
        IO.execute(() -> {
            EMMessage m = EMMessage.createSendMessage(EMMessage.Type.CUSTOM);
            m.setFrom("1000");
            m.setTo(groupId);
            m.setChatType(EMMessage.ChatType.GroupChat);
            EMCustomMessageBody body = new EMCustomMessageBody(event);
            body.getParams().put("user_id", userId);
            body.getParams().put("nick", nick);
            body.getParams().put("content", content);
            m.addBody(body);
            EMClient.getInstance().chatManager().received(deliver(m, EMClient.getInstance().getCurrentUser()));
        });
    }

    /** The players of the game whose chat group this is, the one who started it first. */
    @SuppressWarnings("unchecked")
    static List<String> groupMembers(String groupId) {
        Object r = ask("groupMembers", groupId);
        return r instanceof List ? (List<String>) r : new ArrayList<>();
    }

    /**
     * Calls a static lookup of the backend stand-in (backend.BackendServer.name(String)); NO_HOOK when it has none.
     * The IM server's users, friends and groups are the backend's.
     */
    static Object ask(String name, String arg) {
        try {
            return Class.forName("backend.BackendServer").getMethod(name, String.class).invoke(null, arg);
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException e) {
            return NO_HOOK;
        } catch (InvocationTargetException e) {
            return null;
        }
    }
}
