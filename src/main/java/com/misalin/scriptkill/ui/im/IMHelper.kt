/*
 * Wraps the chat SDK's EMClient behind one lazily created helper that logs users in and out,
 * exposes the SDK's managers, and opens chat screens. Opening a chat checks the app's own login
 * state, then the SDK connection and user, logging out and back in as needed before launching the
 * single or group chat activity. After a successful SDK login it enables offline push, registers a
 * connection listener, loads local conversations and groups, and starts fetching groups and
 * contacts from the server.
 */
package com.misalin.scriptkill.ui.im

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.hyphenate.EMCallBack
import com.hyphenate.EMConnectionListener
import com.hyphenate.chat.EMChatManager
import com.hyphenate.chat.EMChatRoomManager
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMContactManager
import com.hyphenate.chat.EMGroupManager
import com.hyphenate.chat.EMPushManager
import com.hyphenate.chat.EMUserInfoManager
import com.misalin.scriptkill.ui.im.chat.IMConstant
import com.misalin.scriptkill.ui.im.chat.activity.ChatActivity
import com.misalin.scriptkill.ui.im.chat.activity.ChatGroupActivity
import com.misalin.scriptkill.ui.im.repository.ChatContactRepository
import com.misalin.scriptkill.ui.im.repository.ChatGroupRepository
import com.misalin.scriptkill.ui.login.LoginActivity
import com.misalin.scriptkill.util.UserManager

class IMHelper private constructor() {
      companion object {
        private var mInstance: IMHelper? = null

        /**
         * The outer null check skips the lock once the instance exists; the inner check stops two
         * threads that both saw null from each creating an instance.
         */
        fun getInstance(): IMHelper {
            if (mInstance == null) {
                synchronized(IMHelper::class.java) {
                    if (mInstance == null) {
                        mInstance = IMHelper()
                    }
                }
            }
            return mInstance!!
        }
    }


    private val mConnectionListener = MyConnectionListener()

    /**
     * Reacts only to disconnects: codes 206 and 305 trigger a logout through the singleton with
     * the push token unbound, and other codes are ignored.
     */
    private class MyConnectionListener: EMConnectionListener {
        override fun onConnected(){}

        override fun onDisconnected(error: Int) {
          // 206、305 时退出登录
          if (error == 206 || error == 305) {
              getInstance().logOut(true,null)
          }
        }

    }


     /**
      * Does nothing if either credential is null or empty, or if the SDK is already connected as
      * the same user. When connected as another user, it logs out and then retries itself whether
      * the logout succeeds or fails.
      */
     fun login(userName:String?,password:String?,callback: EMCallBack?){
        if(TextUtils.isEmpty(userName) || TextUtils.isEmpty(password))
            return
        if(getEMClient().isConnected){
            if(TextUtils.equals(userName,getEMClient().currentUser)){
               return
            }
            logOut(true,object :EMCallBack{
                override fun onSuccess() {
                    login(userName,password,callback)
                }
                override fun onError(code: Int, error: String?) {
                    login(userName,password,callback)
                }
                override fun onProgress(progress: Int, status: String?) {
                }
            })
        }else{
            getEMClient().login(userName,password,object :EMCallBack{
                override fun onSuccess() {
                    getEMPushManager().enableOfflinePush()
                    // Removing before adding keeps repeated logins from registering the same
                    // listener instance twice.
                    getEMClient().removeConnectionListener(mConnectionListener)
                    getEMClient().addConnectionListener(mConnectionListener)
                    loadAllConversationsAndGroups()

                    // 从服务器获取已加入的群组和联系人
                    ChatGroupRepository().asyncGetJoinedGroupsFromServer(null)
                    ChatContactRepository().aysncGetAllContactsFromServer(null)
                    // The caller hears of success only after push, the listener and local loading
                    // are set up and the server fetches have been started.
                    callback?.onSuccess()
                }

                override fun onError(code: Int, error: String?) {
                    callback?.onError(code, error)
                }

                override fun onProgress(progress: Int, status: String?) {
                    callback?.onProgress(progress, status)
                }
            })
        }
    }


     fun logOut(unbindToken:Boolean,callback: EMCallBack?){
        // unbindToken is passed straight to the SDK's logout; every call in this class passes
        // true.
        getEMClient().logout(unbindToken,callback)
    }


     fun getEMClient(): EMClient {
        return EMClient.getInstance()
    }


     fun getEMGroupManager(): EMGroupManager {
        return getEMClient().groupManager()
    }

     fun getEMContactManager():EMContactManager {
        return getEMClient().contactManager()
    }

     fun getChatRoomManager():EMChatRoomManager {
        return getEMClient().chatroomManager()
    }

    fun getChatManager(): EMChatManager {
        return getEMClient().chatManager()
    }

     fun getUserInfoManager(): EMUserInfoManager {
        return getEMClient().userInfoManager()
    }

     fun getEMPushManager(): EMPushManager {
        return getEMClient().pushManager()
    }

     /**
      * Sends a user not logged into the app to LoginActivity. Otherwise it opens the chat directly
      * only when the SDK is connected as the app's current user_id. A connection under a different
      * user is logged out first, and no connection leads to a fresh login; both paths end in
      * loginAndStartChat.
      */
     fun startChatActivity(context: Context,conversationId:String,chatType:Int){
       if(!UserManager.isLogin){
            LoginActivity.start(context)
       }else{
           if(getEMClient().isConnected) {
               if (!TextUtils.equals(UserManager.currentUser?.user_id,getEMClient().currentUser)) {
                   logOut(true,object : EMCallBack{
                       override fun onSuccess() {
                           loginAndStartChat(context,conversationId,chatType)
                       }

                       override fun onError(code: Int, error: String?) {
                           loginAndStartChat(context,conversationId,chatType)
                       }

                       override fun onProgress(progress: Int, status: String?) {
                       }

                   })
               }else{
                   startChatActivityAfterLogin(context,conversationId,chatType)
               }
           }else{
               loginAndStartChat(context,conversationId,chatType)
           }
       }
    }

    /**
     * Logs in with the app user's user_id and hx_pwd and opens the chat only on success, so a
     * failed login opens nothing.
     */
    private fun loginAndStartChat(context: Context,conversationId:String,chatType:Int){
        login(UserManager.currentUser?.user_id, UserManager.hx_pwd,object :EMCallBack{
            override fun onSuccess() {
              startChatActivityAfterLogin(context,conversationId,chatType)
            }

            override fun onError(code: Int, error: String?) {
            }

            override fun onProgress(progress: Int, status: String?) {
            }

        })
    }


    private fun startChatActivityAfterLogin(context: Context,conversationId:String,chatType:Int){
       // Picks the screen by chat type: CHATTYPE_SINGLE opens ChatActivity, CHATTYPE_GROUP opens
       // ChatGroupActivity, and any other value gives null so nothing starts.
       val intent:Intent? = if (chatType == IMConstant.CHATTYPE_SINGLE){
             Intent(context,ChatActivity::class.java)
        }else if(chatType == IMConstant.CHATTYPE_GROUP){
             Intent(context, ChatGroupActivity::class.java)
        }else{
            null
        }
        intent?.putExtra(IMConstant.EXTRA_CONVERSATION_ID,conversationId)
        intent?.let {
            context.startActivity(it)
        }
    }

    /**
     * 加载会话列表和群组，在登录成功以后调用此方法
     */
     fun loadAllConversationsAndGroups(){
        // 加载所有会话
        getEMClient().chatManager().loadAllConversations()
        // 加载所有群组
        getEMClient().groupManager().loadAllGroups()
    }

}
