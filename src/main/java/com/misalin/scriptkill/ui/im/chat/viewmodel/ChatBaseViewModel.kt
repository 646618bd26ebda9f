/*
 * Holds chat-screen state as LiveData: the message list, a scroll-to-bottom flag, ids of users to
 * refresh, and user relation data. Loading history asks the IM SDK to fetch a page from the
 * server, then loads that page from the local database and publishes it on the UI thread, whether
 * or not the fetch succeeded. Relation lookups and friend requests run through the base class's
 * launch and are checked with requireApiSuccess before anything is published or called back.
 */
package com.misalin.scriptkill.ui.im.chat.viewmodel

import android.app.Activity

import androidx.lifecycle.MutableLiveData

import com.alibaba.fastjson.JSON
import com.hyphenate.EMValueCallBack
import com.hyphenate.chat.EMConversation
import com.hyphenate.chat.EMCursorResult
import com.hyphenate.chat.EMMessage
import com.misalin.base.common.BaseViewModel
import com.misalin.scriptkill.base.model.UserRelationList
import com.misalin.scriptkill.net.HttpClient
import com.misalin.scriptkill.net.api.IMApi
import com.misalin.scriptkill.ui.im.IMHelper
import com.misalin.scriptkill.ui.im.repository.ChatUserRepository
import com.misalin.scriptkill.util.requireApiSuccess

import java.util.Arrays

open class ChatBaseViewModel : BaseViewModel() {
    val chatUserRepository by lazy { ChatUserRepository() }

    val toLatestLiveData =
        MutableLiveData<Boolean>()  //需要滑动到底

    val userIdsLiveData =
        MutableLiveData<Array<String>>()  // 待刷新用户信息的ids

    val allMessagesLiveData =
        MutableLiveData<MutableList<EMMessage>>()

    val usersRelationLiveData =
        MutableLiveData<UserRelationList>()


    // 异步获取指定的消息到db和内存中
    fun asyncFetchHistoryMessage(activity: Activity,conversation: EMConversation,pageSize:Int,startMsgId:String,toLatest:Boolean) {

        IMHelper.getInstance()
            .getChatManager()
            .asyncFetchHistoryMessage(
                conversation.conversationId(),
                conversation.type,
                pageSize,
                startMsgId,
                object : EMValueCallBack<EMCursorResult<EMMessage>> {
                    override fun onSuccess(value: EMCursorResult<EMMessage>) {
                        // The returned list is not used here; the refresh below reads allMessages,
                        // so it relies on this call having added the page to the conversation.
                        conversation.loadMoreMsgFromDB(startMsgId, pageSize)
                        // SDK callbacks may arrive off the main thread, and LiveData.value may
                        // only be set on the main thread.
                        activity.runOnUiThread {
                            refreshCurrentConversation(conversation, toLatest)
                        }
                    }

                    // On failure only the page read from the database is published, and the scroll
                    // flag is set only when toLatest is true, never reset to false.
                    override fun onError(error: Int, errorMsg: String) {
                        activity.runOnUiThread {
                            allMessagesLiveData.value = conversation.loadMoreMsgFromDB(startMsgId, pageSize)
                            if (toLatest) {
                                toLatestLiveData.value=true
                            }
                        }
                    }
                }

            )
    }

    fun refreshCurrentConversation(
        conversation: EMConversation,
        toLatest: Boolean = false
    ) {
        val messages = conversation.allMessages
        allMessagesLiveData.value=messages
        toLatestLiveData.value = toLatest
    }

    /**
     * 拉取历史会话的前1000条显示
     */
    fun initMsg(activity: Activity,conversation: EMConversation, toLatest:Boolean=true) {
        asyncFetchHistoryMessage(activity,conversation, 1000, "", toLatest)
    }

    fun getUsersRelation(userIds: Array<String>) {
        launch({
            // For example, ["a1", "b2"] becomes "[a1, b2]", then "a1, b2", then "a1,b2".
            val users_ids =  Arrays.toString(userIds).removePrefix("[").removeSuffix("]").replace("\\s".toRegex(), "")
            val usersRelation =
                chatUserRepository.getUsersRelation(users_ids)
            usersRelation.requireApiSuccess()
            usersRelation.data?.run {
                usersRelationLiveData.value = this
            }

        })
    }

    fun friendAsk(user_id: String, onSuccess: (Int) -> Unit) {
        // A loading indicator is shown and the toast is turned off for this request.
        launch({
            val api =
                HttpClient.retrofit.create(IMApi::class.java)
            val friendAsk =
                api.friendAsk(user_id)
            friendAsk.requireApiSuccess()
            friendAsk.data?.run {
                // The data's string form is parsed as JSON; fastjson's getIntValue gives 0 when
                // "status" is absent.
                onSuccess(JSON.parseObject(this.toString()).getIntValue("status"))
            }
        }, isShowLoading = true, isShowToast = false)
    }


}
