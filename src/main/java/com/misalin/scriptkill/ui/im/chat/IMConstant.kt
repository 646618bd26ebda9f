/*
 * Holds the shared chat values: chat-type codes, the extra keys for conversation ID and chat type,
 * and message type codes split into a send range and a receive range.
 */
package com.misalin.scriptkill.ui.im.chat

object IMConstant {

    /**
     * 单聊
     */
    var CHATTYPE_SINGLE = 1

    /**
     * 群聊
     */
    var CHATTYPE_GROUP = 2

    /**
     * 聊天室
     */
    var CHATTYPE_CHATROOM = 3


    var EXTRA_CONVERSATION_ID: String = "conversationId"
    var EXTRA_CHAT_TYPE: String = "chatType"

    const val TYPE_TXT_SEND = 1
    const val TYPE_IMAGE_SEND = 2
    const val TYPE_VIDEO_SEND = 3
    const val TYPE_CUSTOM_SEND = 4

    /**
     * Each receive code is its send code plus 20, so text is 1 when sent and 21 when received.
     */
    const val TYPE_TXT_RECEIVE = 21
    const val TYPE_IMAGE_RECEIVE = 22
    const val TYPE_VIDEO_RECEIVE = 23
    const val TYPE_CUSTOM_RECEIVE = 24


}
