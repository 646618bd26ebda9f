package com.misalin.scriptkill.util

import android.content.Context
import com.hyphenate.chat.EMOptions
import com.hyphenate.easeui.EaseIM
import com.misalin.base.util.SpUtil
import com.misalin.scriptkill.ui.im.ConversationData
import com.misalin.scriptkill.ui.im.ConversationDataList

/**
 * IM start-up and the per-conversation time records: a conversation's messages sent before its
 * recorded time (the user joined or left the game) are not shown.
 */
object ImUtil {

    private const val KEY_CONVERSATION_TIME = "key_conversation_time"

    fun init(context: Context) {
        // EaseIM initialises the IM client too.
        EaseIM.getInstance().init(context, EMOptions())
    }

    /** 0 when nothing was recorded for the conversation. */
    fun getConversationTime(conversationId: String): Long =
        records().list.firstOrNull { it.conversationId == conversationId }?.limitTime ?: 0

    fun putConversationTime(conversationId: String?, time: Long) {
        if (conversationId == null) return
        val records = records()
        records.list.removeAll { it.conversationId == conversationId }
        records.list.add(ConversationData(conversationId, time))
        SpUtil.put(KEY_CONVERSATION_TIME, records)
    }

    private fun records(): ConversationDataList =
        SpUtil.get(KEY_CONVERSATION_TIME, ConversationDataList(ArrayList()))
}
