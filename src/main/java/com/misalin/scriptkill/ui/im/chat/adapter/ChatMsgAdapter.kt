/*
 * Renders a list of chat messages, choosing a layout and binding logic from each message's
 * direction (sent or received) and body type. getItemViewType produces the type codes,
 * onCreateViewHolder inflates a layout for each code, and onBindViewHolder fills in the avatar,
 * the message content and either the send status (sent rows) or the sender label (received rows).
 * Sender display data comes from the shared usersInfo map, filled by updateUsersInfo and looked up
 * by each message's sender id. Calling setAdmin before updateUsersInfo lets the "admin" entry be
 * stored under the real admin id.
 */
package com.misalin.scriptkill.ui.im.chat.adapter

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMImageMessageBody
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody
import com.hyphenate.chat.EMUserInfo
import com.misalin.base.ext.ImageOptions
import com.misalin.base.ext.getDp2px
import com.misalin.base.ext.loadImage
import com.misalin.base.ext.newViewHolder
import com.misalin.base.view.adapter.BaseAdapter
import com.misalin.scriptkill.R
import com.misalin.scriptkill.ui.discovery.UserMainPageActivity
import com.misalin.scriptkill.ui.im.chat.IMConstant
import com.misalin.scriptkill.view.HeadViewMiddle

import org.json.JSONObject

class ChatMsgAdapter : BaseAdapter<EMMessage>() {

    /**
     * Sender id to profile cache; entries are only ever added, never replaced or removed.
     */
    private val usersInfo = hashMapOf<String, EMUserInfo>()

    /**
     * Empty means no admin is known, so an incoming "admin" entry is stored under the literal key
     * "admin".
     */
    private var adminId = ""

    fun setAdmin(adminId: String) {
        this.adminId = adminId
    }

    /**
     * Merges only keys not already cached, so a refreshed profile for a known user is ignored; for
     * example after setAdmin("u42"), {"admin": A, "u1": B} is stored as {"u42": A, "u1": B}. The
     * whole list is then redrawn so visible rows pick up the new names and avatars.
     */
    fun updateUsersInfo(usersInfo: HashMap<String, EMUserInfo>) {
        usersInfo.keys.forEach { key ->
            if (!this@ChatMsgAdapter.usersInfo.containsKey(key)) {
                val userInfo = usersInfo.get(key) ?: return@forEach
                // The presence check above uses the incoming key "admin", while the store here
                // uses adminId.
                if (TextUtils.equals("admin", key) && !TextUtils.isEmpty(adminId)) {
                    this@ChatMsgAdapter.usersInfo[adminId] = userInfo
                } else {
                    this@ChatMsgAdapter.usersInfo[key] = userInfo
                }
            }
        }
        // A full refresh is used because any row may belong to one of the newly added senders.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // Custom messages reuse the plain text layouts, since their content is rendered as a
        // single string in tvTxt.
        return when (viewType) {
            IMConstant.TYPE_TXT_SEND -> {
                newViewHolder(R.layout.adapter_item_text_send, parent, BaseAdapter.ViewHolder::class.java)
            }

            IMConstant.TYPE_IMAGE_SEND -> {
                newViewHolder(R.layout.adapter_item_img_send, parent, BaseAdapter.ViewHolder::class.java)
            }

            IMConstant.TYPE_CUSTOM_SEND -> {
                newViewHolder(R.layout.adapter_item_text_send, parent, BaseAdapter.ViewHolder::class.java)
            }

            IMConstant.TYPE_TXT_RECEIVE -> {
                newViewHolder(R.layout.adapter_item_text_receive, parent, BaseAdapter.ViewHolder::class.java)
            }

            IMConstant.TYPE_IMAGE_RECEIVE -> {
                newViewHolder(R.layout.adapter_item_img_receive, parent, BaseAdapter.ViewHolder::class.java)
            }

            IMConstant.TYPE_CUSTOM_RECEIVE -> {
                newViewHolder(R.layout.adapter_item_text_receive, parent, BaseAdapter.ViewHolder::class.java)
            }

            else -> {
                newViewHolder(R.layout.adapter_item_text_receive, parent, BaseAdapter.ViewHolder::class.java)
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        val data = getItem(position)
        // Null when the sender has not been merged yet; everything below then falls back to
        // defaults or the raw sender id.
        val userInfo = usersInfo.get(data.from)

        var role = 0
        var onlyLook = false
        val ext = userInfo?.ext
        if (userInfo != null && ext != null) {
            if (!TextUtils.isEmpty(ext)) {
                // The ext JSON drives the avatar style: "v" equal to 1 sets onlyLook, and "type"
                // gives the role. For example, {"v":1,"type":2} gives onlyLook true and role 2.
                val chatUserExt = JSONObject(ext)
                onlyLook = chatUserExt.has("v") && chatUserExt.optInt("v") == 1
                role = if (chatUserExt.has("type")) chatUserExt.optInt("type") else 0
            }
        }
        // A sender id of exactly "admin" gets the same avatar treatment as role 2, whatever its
        // ext says.
        var viewRole = role
        if (TextUtils.equals("admin", data.from)) {
            viewRole = 2
        }

        // Role 2 takes priority over the user id checks, so such a sender gets the yellow default
        // head even if its id also matches below.
        if (viewRole == 2) {
            holder.itemView.findViewById<HeadViewMiddle>(R.id.header)
                .setHead(
                    userInfo?.avatarUrl,
                    false,
                    false,
                    R.drawable.ic_head_yellow
                )
        } else if (TextUtils.equals("1000", userInfo?.userId) ||
            TextUtils.equals("1099", userInfo?.userId)
        ) {
            holder.itemView.findViewById<HeadViewMiddle>(R.id.header)
                .setHead(
                    userInfo?.avatarUrl,
                    false,
                    false,
                    R.drawable.ic_head_gray
                )
        } else {
            // Only this branch passes onlyLook; the two special cases above fix that flag to
            // false.
            holder.itemView.findViewById<HeadViewMiddle>(R.id.header)
                .setHead(
                    userInfo?.avatarUrl,
                    onlyLook
                )
        }

        // The literal codes match the list in the comment on getItemViewType. A type outside these
        // pairs binds only the avatar.
        when (getItemViewType(position)) {
            1, 21 -> {
                val tvTxt = holder.itemView.findViewById<TextView>(R.id.tvTxt)
                var msg: String? = ""
                val body = data.body
                if (body is EMTextMessageBody) {
                    msg = body.message
                }
                tvTxt.text = msg
            }

            2,
            22,
            -> {
                val body = data.body
                if (body is EMImageMessageBody) {
                    val ivImg = holder.itemView.findViewById<ImageView>(R.id.iv_image)
                    // Loads the locally stored thumbnail rather than the full image, with corners
                    // rounded by 10dp converted to pixels.
                    ivImg.loadImage(
                        context = holder.itemView.context,
                        uri = body.thumbnailLocalUri(),
                        options = ImageOptions()
                            .apply {
                                cornersRadius = getDp2px(10f)
                            }
                    )
                }
            }

            4, 24 -> {
                val tvTxt = holder.itemView.findViewById<TextView>(R.id.tvTxt)
                val body = data.body
                if (body is EMCustomMessageBody) {
                    val customMessage = body
                    val params = customMessage.params
                    // Event "3" shows content as is; "1" and "2" substitute the nick into the
                    // "{1}" placeholder of content. If nick or content is missing, the result is
                    // null and the text view is cleared.
                    val message = when (customMessage.event()) {
                        "3" -> {
                            params["content"]
                        }

                        "1", "2" -> {
                            val user = params["user_id"]
                            val nickName = params["nick"]
                            nickName?.let { nick -> params["content"]?.replace("{1}", nick) }
                        }

                        else -> {
                            // Unknown events show every parameter as "key value" pairs joined with
                            // no separator, in the map's iteration order. For example, a then x
                            // and b then y gives "a xb y".
                            var msg = ""
                            params.forEach {
                                msg += "${it.key} ${it.value}"
                            }
                            msg
                        }
                    }
                    tvTxt.text = message
                }
            }
        }
        // Only sent rows have the sending spinner and failure icon, so these views are looked up
        // only for the send types.
        if (getItemViewType(position) == IMConstant.TYPE_TXT_SEND
            || getItemViewType(position) == IMConstant.TYPE_IMAGE_SEND
            || getItemViewType(position) == IMConstant.TYPE_CUSTOM_SEND
        ) {
            val pbSending = holder.itemView.findViewById<View>(R.id.pbSending)
            val ivSendFail = holder.itemView.findViewById<View>(R.id.ivSendFail)
            // CREATE and INPROGRESS both count as still sending. SUCCESS hides both indicators so
            // a recycled row does not keep an old state.
            when (data.status()) {
                EMMessage.Status.CREATE, EMMessage.Status.INPROGRESS -> {
                    pbSending.visibility = View.VISIBLE
                    ivSendFail.visibility = View.INVISIBLE
                }

                EMMessage.Status.FAIL -> {
                    pbSending.visibility = View.INVISIBLE
                    ivSendFail.visibility = View.VISIBLE
                }

                EMMessage.Status.SUCCESS -> {
                    pbSending.visibility = View.INVISIBLE
                    ivSendFail.visibility = View.INVISIBLE
                }
            }
        }
        if (getItemViewType(position) == IMConstant.TYPE_TXT_RECEIVE
            || getItemViewType(position) == IMConstant.TYPE_IMAGE_RECEIVE
            || getItemViewType(position) == IMConstant.TYPE_CUSTOM_RECEIVE
        ) {
            val tvUserId = holder.itemView.findViewById<TextView>(R.id.tvUserId)
            // Holders are recycled, so any previous profile click handler is cleared before the
            // branches below decide whether to set a new one.
            holder.itemView.findViewById<HeadViewMiddle>(R.id.header).setOnClickListener(null)
            // The label is chosen in priority order: admin hides it, the two special ids get a
            // fixed support label, a known nickname is shown, and otherwise the raw sender id is
            // shown.
            if (TextUtils.equals("admin", data.from)) {
                tvUserId.visibility = View.GONE
            } else if (
                TextUtils.equals("1000", userInfo?.userId) ||
                TextUtils.equals("1099", userInfo?.userId)
            ) {
                tvUserId.text = "Acme客服"
                tvUserId.visibility = View.VISIBLE
            } else if (!TextUtils.isEmpty(userInfo?.nickName)) {
                tvUserId.text = userInfo?.nickName
                tvUserId.visibility = View.VISIBLE
                // Only senders with a nickname get a tappable avatar, which opens their main page
                // using the message's sender id.
                holder.itemView.findViewById<HeadViewMiddle>(R.id.header)
                    .setOnClickListener {
                        UserMainPageActivity.start(
                            holder.itemView.context,
                            data.from
                        )
                    }
            } else {
                tvUserId.text = data.from
                tvUserId.visibility = View.VISIBLE
            }
        }
    }

    // Sent messages: 1 text, 2 image, 4 custom; received: 21 text, 22 image, 24 custom
    override fun getItemViewType(position: Int): Int {
        val messages = getItem(position)
        // Types other than text, image and custom fall through to the base adapter's view type in
        // both directions.
        if (messages.direct() == EMMessage.Direct.SEND) {
            return when (messages.type) {
                EMMessage.Type.TXT -> IMConstant.TYPE_TXT_SEND
                EMMessage.Type.IMAGE -> IMConstant.TYPE_IMAGE_SEND
                EMMessage.Type.CUSTOM -> IMConstant.TYPE_CUSTOM_SEND
                else -> super.getItemViewType(position)
            }
        } else {
            return when (messages.type) {
                EMMessage.Type.TXT -> IMConstant.TYPE_TXT_RECEIVE
                EMMessage.Type.IMAGE -> IMConstant.TYPE_IMAGE_RECEIVE
                EMMessage.Type.CUSTOM -> IMConstant.TYPE_CUSTOM_RECEIVE
                else -> super.getItemViewType(position)
            }
        }
    }

}
