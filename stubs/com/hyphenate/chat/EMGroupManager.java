// Stand-in for the Hyphenate IM SDK 3.9.2 (served only with native libraries): only the members this app calls.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMValueCallBack;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Groups are the backend's game chat groups; the client keeps those it has fetched, the muted flag is the signed-in user's. */
public class EMGroupManager {
    private final Map<String, EMGroup> groups = new ConcurrentHashMap<>();

    private static String me() { return EMClient.getInstance().getCurrentUser(); }

    void clear() { groups.clear(); }

    /** The group as last fetched, or null. */
    public EMGroup getGroup(String groupId) { return groups.get(groupId); }

    /** Reloads the joined groups into the client. */
    public synchronized void loadAllGroups() { joined(); }

    private EMGroup fetch(String groupId) {
        List<String> members = ImServer.groupMembers(groupId);
        if (members.isEmpty()) return null;
        EMGroup g = groups.computeIfAbsent(groupId, EMGroup::new);
        g.members = members;
        g.owner = members.get(0);
        g.msgBlocked = ImServer.muted(me()).contains(groupId);
        return g;
    }

    @SuppressWarnings("unchecked")
    private List<EMGroup> joined() {
        Object ids = ImServer.ask("groupIds", me());
        List<EMGroup> r = new ArrayList<>();
        if (ids instanceof List) for (String id : (List<String>) ids) { EMGroup g = fetch(id); if (g != null) r.add(g); }
        return r;
    }

    public void asyncGetGroupFromServer(String groupId, EMValueCallBack<EMGroup> callback) {
        ImServer.IO.execute(() -> {
            EMGroup g = fetch(groupId);
            if (g == null) callback.onError(600, "group not exist");
            else callback.onSuccess(g);
        });
    }

    public void asyncGetJoinedGroupsFromServer(EMValueCallBack<List<EMGroup>> callback) {
        ImServer.IO.execute(() -> {
            List<EMGroup> r = joined();
            if (callback != null) callback.onSuccess(r);
        });
    }

    /** Members other than the owner (there are no admins), pageSize at a time; the cursor is the next page's start, "" at the end. */
    public void asyncFetchGroupMembers(String groupId, String cursor, int pageSize, EMValueCallBack<EMCursorResult<String>> callback) {
        ImServer.IO.execute(() -> {
            List<String> members = ImServer.groupMembers(groupId);
            if (members.isEmpty()) { callback.onError(600, "group not exist"); return; }
            List<String> rest = members.subList(1, members.size());
            int from = cursor == null || cursor.isEmpty() ? 0 : Math.min(Integer.parseInt(cursor), rest.size());
            int to = Math.min(from + pageSize, rest.size());
            EMCursorResult<String> r = new EMCursorResult<>();
            r.setData(new ArrayList<>(rest.subList(from, to)));
            r.setCursor(to < rest.size() ? String.valueOf(to) : "");
            callback.onSuccess(r);
        });
    }

    public void asyncBlockGroupMessage(String groupId, EMCallBack callback) { setBlocked(groupId, true, callback); }

    public void asyncUnblockGroupMessage(String groupId, EMCallBack callback) { setBlocked(groupId, false, callback); }

    private void setBlocked(String groupId, boolean blocked, EMCallBack callback) {
        String me = me();
        ImServer.IO.execute(() -> {
            if (me == null) { callback.onError(201, "not logged in"); return; }
            if (!ImServer.groupMembers(groupId).contains(me)) { callback.onError(602, "not in group"); return; }
            synchronized (ImServer.class) { if (blocked) ImServer.muted(me).add(groupId); else ImServer.muted(me).remove(groupId); }
            EMGroup g = groups.get(groupId);
            if (g != null) g.msgBlocked = blocked;
            callback.onSuccess();
        });
    }
}
