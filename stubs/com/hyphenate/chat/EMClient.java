// Stand-in for the Hyphenate IM SDK 3.9.2 (served only with native libraries): only the members this app calls.
package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The client: one signed-in user at a time; accounts (user id and hx_pwd) are the backend stand-in's. */
public class EMClient {
    private static final EMClient INSTANCE = new EMClient();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMContactManager contactManager = new EMContactManager();
    private final EMUserInfoManager userInfoManager = new EMUserInfoManager();
    private final EMPushManager pushManager = new EMPushManager();
    private final EMChatRoomManager chatRoomManager = new EMChatRoomManager();
    private Context context;
    private volatile String currentUser;

    public static EMClient getInstance() { return INSTANCE; }

    /**
     * The options are ignored in this stub, so no app key or server setting takes effect, unlike
     * the Hyphenate SDK, which configures itself from them.
     */
    public void init(Context context, EMOptions options) { this.context = context.getApplicationContext(); }

    public Context getContext() { return context; }

    public void login(String userName, String password, EMCallBack callback) {
        ImServer.IO.execute(() -> {
            if (userName == null || userName.isEmpty()) { callback.onError(101, "invalid user name"); return; }
            if (currentUser != null) { callback.onError(200, "The user is already logged in"); return; }
            Object pwd = ImServer.ask("imPassword", userName);
            if (pwd == null) { callback.onError(204, "user not found"); return; }
            if (pwd != ImServer.NO_HOOK && !pwd.equals(password)) { callback.onError(202, "invalid password"); return; }
            currentUser = userName;
            for (EMConnectionListener l : connectionListeners) l.onConnected();
            callback.onSuccess();
        });
    }

    /**
     * unbindToken is ignored in this stub and no push token is released, unlike the Hyphenate SDK.
     */
    public void logout(boolean unbindToken, EMCallBack callback) {
        ImServer.IO.execute(() -> {
            currentUser = null;
            groupManager.clear();
            if (callback != null) callback.onSuccess();
        });
    }

    void signOut() { currentUser = null; groupManager.clear(); }

    void disconnected(int error) { for (EMConnectionListener l : connectionListeners) l.onDisconnected(error); }

    /**
     * In this stub this is true exactly while a user is signed in; there is no server connection
     * behind it.
     */
    public boolean isConnected() { return currentUser != null; }

    public String getCurrentUser() { return currentUser; }

    public void addConnectionListener(EMConnectionListener listener) { connectionListeners.add(listener); }

    public void removeConnectionListener(EMConnectionListener listener) { connectionListeners.remove(listener); }

    public EMChatManager chatManager() { return chatManager; }

    public EMGroupManager groupManager() { return groupManager; }

    public EMContactManager contactManager() { return contactManager; }

    public EMUserInfoManager userInfoManager() { return userInfoManager; }

    public EMPushManager pushManager() { return pushManager; }

    public EMChatRoomManager chatroomManager() { return chatRoomManager; }
}
