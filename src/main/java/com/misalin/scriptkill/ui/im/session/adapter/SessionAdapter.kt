package com.misalin.scriptkill.ui.im.session.adapter

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.hyphenate.chat.EMConversation
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMImageMessageBody
import com.hyphenate.chat.EMTextMessageBody
import com.hyphenate.chat.EMUserInfo
import com.misalin.base.ext.clickThrottleFirst
import com.misalin.base.ext.newViewHolder
import com.misalin.base.view.adapter.BaseAdapter
import com.misalin.scriptkill.R
import com.misalin.scriptkill.databinding.ItemSessionBinding
import com.misalin.scriptkill.ui.im.IMHelper
import com.misalin.scriptkill.ui.im.session.viewmodel.SessionViewModel
import com.misalin.scriptkill.ui.main.game.model.ChatGroupGameDetailInfo
import org.json.JSONObject

/**
 * One row per conversation: the peer (or the group's game), the last message, its time, the
 * unread count (a dot for a muted group) and the mute icon; the row slides to show delete.
 */
class SessionAdapter : BaseAdapter<EMConversation>() {

    private var usersInfo: Map<String, EMUserInfo> = HashMap()
    private var groupsInfo: Map<String, ChatGroupGameDetailInfo> = HashMap()

    fun updateUsersInfo(usersInfo: Map<String, EMUserInfo>) {
        this.usersInfo = usersInfo
        notifyDataSetChanged()
    }

    fun updateGroupsInfo(groupsInfo: Map<String, ChatGroupGameDetailInfo>) {
        this.groupsInfo = groupsInfo
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        newViewHolder(R.layout.item_session, parent, BaseAdapter.ViewHolder::class.java)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        val vb = ItemSessionBinding.bind(holder.itemView)
        val id = item.conversationId()
        val isGroup = item.type == EMConversation.EMConversationType.GroupChat
        if (isGroup) {
            val info = groupsInfo[id]
            vb.tvName.text = info?.game?.title ?: id
            vb.ivAvatar.setHead(info?.script?.cover, false)
        } else {
            val user = usersInfo[id]
            vb.tvName.text = if (TextUtils.isEmpty(user?.nickName)) id else user?.nickName
            val ext = user?.ext
            vb.ivAvatar.setHead(user?.avatarUrl, !TextUtils.isEmpty(ext) && JSONObject(ext!!).optInt("v") == 1)
        }
        val messages = SessionViewModel.visibleMessages(item)
        val last = messages.last()
        vb.tvContent.text = when (val body = last.body) {
            is EMTextMessageBody -> body.message
            is EMImageMessageBody -> "[图片]"
            is EMCustomMessageBody -> body.params["content"]?.replace("{1}", body.params["nick"] ?: "")
            else -> ""
        }
        vb.tvTime.text = TimeUtils.millis2String(last.msgTime, TimeUtils.getSafeDateFormat("MM-dd HH:mm"))
        // 免打扰的群只显示小红点
        val muted = isGroup && IMHelper.getInstance().getEMGroupManager().getGroup(id)?.isMsgBlocked == true
        val unread = messages.count { it.isUnread }
        vb.ivMute.visibility = if (muted) View.VISIBLE else View.GONE
        vb.tvUnreadPoint.visibility = if (muted && unread > 0) View.VISIBLE else View.GONE
        vb.tvUnreadNotice.visibility = if (!muted && unread > 0) View.VISIBLE else View.GONE
        vb.tvUnreadNotice.text = if (unread > 99) "99+" else unread.toString()
        holder.itemView.clickThrottleFirst {
            mSelectedListener?.onItemClick(holder.bindingAdapterPosition)
        }
        vb.tvDelete.clickThrottleFirst {
            mSelectedListener?.onItemDeleteClick(holder.bindingAdapterPosition)
        }
    }
}
