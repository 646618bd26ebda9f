package com.misalin.scriptkill.ui.im.session.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSON
import com.hyphenate.chat.EMConversation
import com.hyphenate.chat.EMMessage
import com.misalin.base.common.BaseViewModel
import com.misalin.scriptkill.net.HttpClient
import com.misalin.scriptkill.net.api.GameApi
import com.misalin.scriptkill.net.api.SysNoticeNewsMsgApi
import com.misalin.scriptkill.ui.im.IMHelper
import com.misalin.scriptkill.ui.im.repository.ChatUserRepository
import com.misalin.scriptkill.ui.main.game.model.ChatGroupGameDetailInfo
import com.misalin.scriptkill.util.ImUtil
import com.misalin.scriptkill.util.requireApiSuccess

class SessionViewModel : BaseViewModel() {
    val chatUserRepository by lazy { ChatUserRepository() }

    val sessionsLiveData = MutableLiveData<List<EMConversation>>()
    val unreadNumLiveData = MutableLiveData<Int>()

    // 群聊对应的车（标题、封面），按群 id
    val groupsInfoLiveData = MutableLiveData<HashMap<String, ChatGroupGameDetailInfo>>(HashMap())

    /**
     * Conversations with a message after their recorded time, newest first; then the peers' user
     * info and the games of groups not loaded yet.
     */
    fun getSessions() {
        val list = IMHelper.getInstance().getChatManager().allConversations.values
            .filter { visibleMessages(it).isNotEmpty() }
            .sortedByDescending { visibleMessages(it).last().msgTime }
        sessionsLiveData.value = list
        val userIds = list.filter { it.type == EMConversation.EMConversationType.Chat }.map { it.conversationId() }
        if (userIds.isNotEmpty()) chatUserRepository.getUserInfo(userIds.toTypedArray())
        list.filter { it.type == EMConversation.EMConversationType.GroupChat && groupsInfoLiveData.value?.containsKey(it.conversationId()) != true }
            .forEach { getGroupInfo(it.conversationId()) }
    }

    private fun getGroupInfo(groupId: String) {
        launch({
            val result = HttpClient.retrofit.create(GameApi::class.java).getGameInfoByGroupId(groupId)
            requireApiSuccess(result)
            result.data?.let {
                groupsInfoLiveData.value = groupsInfoLiveData.value?.apply { put(groupId, it) }
            }
        })
    }

    fun deleteSession(conversationId: String) {
        IMHelper.getInstance().getChatManager().deleteConversation(conversationId, true)
    }

    fun getUnreadNewsNum() {
        launch({
            val result = HttpClient.retrofit.create(SysNoticeNewsMsgApi::class.java).getUnreadNewsNum()
            requireApiSuccess(result)
            result.data?.run {
                unreadNumLiveData.value = JSON.parseObject(JSON.toJSONString(this)).getIntValue("num")
            }
        })
    }

    companion object {
        /** The messages the chat shows: those after the conversation's recorded time. */
        fun visibleMessages(conversation: EMConversation): List<EMMessage> {
            val time = ImUtil.getConversationTime(conversation.conversationId())
            return conversation.allMessages.filter { time < it.msgTime }
        }
    }
}
