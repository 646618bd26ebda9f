/*
 * Shows one instant-messaging conversation in a list and sends text and image messages into it.
 * The conversation ID and chat type are read from the arguments before the view is built. initView
 * registers the fragment as refresh and message listener, and initData asks the chat manager for
 * the conversation and hands it to the view model's initMsg. The view model's live data drives the
 * list: loaded messages are filtered by a per-conversation time before reaching the adapter, and a
 * flag scrolls to the bottom. Incoming messages and pull-to-refresh reload through initMsg, and
 * the message listener is removed in onDestroyView.
 */
package com.misalin.scriptkill.ui.im.chat.fragment

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.hyphenate.EMCallBack
import com.hyphenate.EMMessageListener
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMConversation
import com.hyphenate.chat.EMConversation.EMConversationType
import com.hyphenate.chat.EMMessage
import com.misalin.base.common.BaseVmFragment
import com.misalin.base.util.EventBusUtil
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.misalin.scriptkill.databinding.FragmentChatBinding
import com.misalin.scriptkill.ui.im.IMHelper
import com.misalin.scriptkill.ui.im.chat.IMConstant
import com.misalin.scriptkill.ui.im.chat.adapter.ChatMsgAdapter
import com.misalin.scriptkill.ui.im.chat.viewmodel.ChatBaseViewModel
import com.misalin.scriptkill.ui.im.chat.viewmodel.ChatViewModel
import com.misalin.scriptkill.util.EVENT_SEND_MSG
import com.misalin.scriptkill.util.ImUtil
import com.misalin.scriptkill.util.ThreadManager

/**
 * Only the second constructor sets chatViewModel; after the no-argument constructor it stays null
 * and every chatViewModel?. call below does nothing.
 */
class ChatFragment() : BaseVmFragment<ChatViewModel, FragmentChatBinding>(), EMMessageListener,
    OnRefreshListener {
    /**
     * Stays null when no arguments are given, and then initData never obtains a conversation.
     */
    var conversationId: String? = null
    /**
     * Overwritten from the arguments, falling back to CHATTYPE_SINGLE when the key is absent.
     */
    var chatType = 0

    var conversation: EMConversation? = null

    private val mAdapter = ChatMsgAdapter()

    var chatViewModel: ChatBaseViewModel? = null

    constructor(chatViewModel: ChatBaseViewModel) : this() {
        this.chatViewModel = chatViewModel
    }

    /**
     * 初始化传入参数
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs before super.onCreateView so the fields are filled before the base class builds the
        // view.
        initArguments()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * 初始化传入参数
     */
    private fun initArguments() {
        arguments?.let {
            // 会话ID
            conversationId =
                it.getString(IMConstant.EXTRA_CONVERSATION_ID)
            // 聊天类型
            chatType = it.getInt(
                IMConstant.EXTRA_CHAT_TYPE,
                IMConstant.CHATTYPE_SINGLE
            )
        }
    }

    override fun initView() {
        vb.recyclerView.apply {
            adapter = mAdapter
        }
        vb.refresh.setOnRefreshListener(this)
        // 设置消息监听
        IMHelper.getInstance().getChatManager().addMessageListener(this)
    }

    override fun observe() {
        chatViewModel?.toLatestLiveData?.observe(this) {
            // A false value is ignored; true moves the last adapter item to the top edge (offset
            // 0) of the list.
            if (it) {
                (vb.recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                    mAdapter.itemCount - 1,
                    0
                )
            }
        }
        chatViewModel?.allMessagesLiveData?.observe(this) {
            // Stops the refresh indicator on every emission, which is how a pull started in
            // onRefresh ends.
            vb.refresh.finishRefresh()
            val msgList: MutableList<EMMessage> = ArrayList()
            it.forEach { newMsg ->
                if (ImUtil.getConversationTime(newMsg.conversationId()) < newMsg.msgTime) {
                    msgList.add(newMsg)
                }
            }
            mAdapter.setData(msgList)
        }
        // 用户信息更新
        chatViewModel?.chatUserRepository?.usersInfoLiveData?.observe(this) {
            // Throws if the repository emits null.
            mAdapter.updateUsersInfo(it!!)
        }
    }


    override fun initData() {
        conversationId?.let {
            // The third argument true asks the chat SDK to create the conversation when it does
            // not exist yet.
            conversation =
                IMHelper.getInstance().getChatManager().getConversation(
                    it, getConversationType(
                        chatType
                    ), true
                )
        }
        conversation?.let {
            activity?.let { it1 ->
                chatViewModel?.initMsg(it1, it)
            }
        }
    }

    /**
     * 获取会话类型
     * @param type Int
     * @return EMConversationType
     */
    private fun getConversationType(type: Int): EMConversationType {
        // Any value other than the two constants, including unknown ones, maps to ChatRoom, while
        // sendMsg sets GroupChat for every non-single type.
        return when (type) {
            IMConstant.CHATTYPE_SINGLE -> EMConversationType.Chat
            IMConstant.CHATTYPE_GROUP -> EMConversationType.GroupChat
            else -> EMConversationType.ChatRoom
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // 移除消息监听
        IMHelper.getInstance().getChatManager().removeMessageListener(this)
    }

    /**
     * 发送图片消息
     * @param imageUri Uri
     */
    fun sendImageMsg(imageUri: Uri) {
        // Passes false for sendOriginalImage.
        sendImageMsg(imageUri, false)
    }

    /**
     * 发送图片消息
     * @param imageUri Uri
     * @param sendOriginalImage Boolean
     */
    fun sendImageMsg(imageUri: Uri, sendOriginalImage: Boolean) {
        // create an image message.
        val message: EMMessage = EMMessage.createImageSendMessage(
            imageUri,
            sendOriginalImage,
            conversationId
        )
        sendMsg(message)
    }

    /**
     * 发送文字消息
     * @param text String
     */
    fun sendMsg(text: String) {
        val message: EMMessage = EMMessage.createTxtSendMessage(text, conversationId)
        sendMsg(message)
    }

    /**
     * 发送消息
     * @param message EMMessage
     */
    fun sendMsg(message: EMMessage) {
        // Sender, chat type and callback are all set before sendMessage at the end, so the
        // callback is attached when the send starts.
        message.apply {

            from = EMClient.getInstance().currentUser
            chatType = if (this@ChatFragment.chatType == IMConstant.CHATTYPE_SINGLE) {
                EMMessage.ChatType.Chat
            } else {
                EMMessage.ChatType.GroupChat
            }

            // 发送状态回调
            messageStatusCallback = object : EMCallBack {
                override fun onSuccess() {
                    // lastIndexOf gives -1 when the message is not in the adapter's current list,
                    // and then no row is refreshed; the UI update is posted to the main thread.
                    val position = mAdapter.data.lastIndexOf(message)
                    if (position != -1) {
                        ThreadManager.getInstance().runOnMainThread {
                            // 刷新发送状态
                            mAdapter.notifyItemChanged(position)
                            // 发送会话刷新
                            EventBusUtil.sendEvent(EVENT_SEND_MSG, to)
                        }
                    }
                }

                override fun onError(p0: Int, p1: String?) {
                    // 刷新发送状态
                    val position = mAdapter.data.lastIndexOf(message)
                    if (position != -1) {
                        ThreadManager.getInstance().runOnMainThread {
                            mAdapter.notifyItemChanged(position)
                        }
                    }
                }

                // Reloads the whole conversation on each progress report, posted to the main
                // thread.
                override fun onProgress(p0: Int, p1: String?) {
                    // 刷新
                    this@ChatFragment.conversation?.let {
                        ThreadManager.getInstance().runOnMainThread {
                            // 刷新当前会话
                            chatViewModel?.refreshCurrentConversation(
                                it, true
                            )
                        }
                    }
                }
            }
        }
        IMHelper.getInstance().getChatManager().sendMessage(
            message
        )
        // Refreshes right after queuing so the list picks up the message just sent.
        conversation?.let { chatViewModel?.refreshCurrentConversation(it, true) }
    }

    fun setAdmin(adminId: String) {
        mAdapter.setAdmin(adminId)
    }

    /**
     * 消息接收监听
     * @param messages MutableList<EMMessage>?
     */
    override fun onMessageReceived(messages: MutableList<EMMessage>?) {
        // The received list is not inspected: any delivery, from whichever conversation, reloads
        // the whole current conversation on the main thread.
        ThreadManager.getInstance().runOnMainThread {
            conversation?.let {
                activity?.let { it1 ->
                    chatViewModel?.initMsg(it1, it)
                }
            }
        }
    }

    /**
     * The remaining listener callbacks are left empty, so read, delivered, recalled and changed
     * events do not update the list.
     */
    override fun onCmdMessageReceived(messages: MutableList<EMMessage>?) {

    }

    override fun onMessageRead(messages: MutableList<EMMessage>?) {

    }

    override fun onMessageDelivered(messages: MutableList<EMMessage>?) {

    }

    override fun onMessageRecalled(messages: MutableList<EMMessage>?) {

    }

    override fun onMessageChanged(message: EMMessage?, change: Any?) {
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        conversation?.let {
            // Passes false as a third argument, unlike the two-argument calls elsewhere; the
            // allMessagesLiveData observer ends the refresh.
            activity?.let { it1 ->
                chatViewModel?.initMsg(
                    it1, it, false
                )
            }
        }
    }
}
