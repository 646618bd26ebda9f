/*
 * Binds group members, given as EMUserInfo items, into rows with an avatar, a name and an
 * add-friend button. Avatar style comes from JSON in each item's ext field. Whether the button
 * shows comes from usersRelation, which setRelation replaces and notifyItemRelation updates one
 * user at a time. Avatar or name taps open the member's page, a row tap opens a single chat only
 * while the button is hidden, and button taps go to the item click listener.
 */
package com.misalin.scriptkill.ui.im.contact.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hyphenate.chat.EMUserInfo
import com.misalin.base.ext.clickThrottleFirst
import com.misalin.scriptkill.R
import com.misalin.scriptkill.base.model.UserRelation
import com.misalin.scriptkill.ui.discovery.UserMainPageActivity
import com.misalin.scriptkill.ui.im.IMHelper
import com.misalin.scriptkill.ui.im.chat.IMConstant
import com.misalin.scriptkill.util.UserManager
import com.misalin.scriptkill.view.HeadViewMiddle
import org.json.JSONObject

class GroupContactAdapter : BaseQuickAdapter<EMUserInfo, BaseViewHolder>(R.layout.adapter_item_group_contact) {

    private var usersRelation = ArrayList<UserRelation>()

    fun setRelation(usersRelation: ArrayList<UserRelation>) {
        // Keeps the caller's list itself, not a copy, so later changes to it show on the next
        // bind.
        this.usersRelation = usersRelation
        notifyDataSetChanged()
    }
    /**
     * Overwrites the relation of the entry with the same user_id, or appends it when none matches;
     * either way only the given position is rebound, so it must be that user's row.
     */
    fun notifyItemRelation(relation: UserRelation, position: Int){
        var isUpdate = false
        for (item in usersRelation){
            if (item.user_id == relation.user_id){
                item.user_relation = relation.user_relation
                isUpdate = true
                notifyItemChanged(position)
                break
            }
        }
        if (!isUpdate){
            usersRelation.add(relation)
            notifyItemChanged(position)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: EMUserInfo) {
        // Both flags keep their defaults when ext is null, empty or lacks the key; a v of 1 sets
        // the flag passed to setHead, and a type of 2 picks the yellow default head.
        var isLvXiong = false
        var userType = 0
        if (item.ext != null && !TextUtils.isEmpty(item.ext)){
            val extendJson = JSONObject(item.ext)
            if (extendJson.has("v")) {
                val v = extendJson.optInt("v")
                isLvXiong = v == 1
            }
            if (extendJson.has("type")) {
                userType = extendJson.optInt("type")
            }
        }

        // Falls back to the user id when there is no nickname.
        holder.itemView.findViewById<TextView>(R.id.tvName).text =
            if (TextUtils.isEmpty(item.nickName)) item.userId else item.nickName

        when(userType){
            2 -> {
                val ivAvatar = holder.itemView.findViewById<HeadViewMiddle>(R.id.ivAvatar)
                ivAvatar.setHead(item.avatarUrl,isLvXiong, false, R.drawable.ic_head_yellow)
            }
            else -> {
                //客服账号
                if(TextUtils.equals("1000", item.userId) || TextUtils.equals("1099", item.userId)){
                    val ivAvatar = holder.itemView.findViewById<HeadViewMiddle>(R.id.ivAvatar)
                    ivAvatar.setHead(item.avatarUrl,isLvXiong, false, R.drawable.ic_head_gray)
                    holder.itemView.findViewById<TextView>(R.id.tvName).text = "Qorvi客服"
                }else{
                    val ivAvatar = holder.itemView.findViewById<HeadViewMiddle>(R.id.ivAvatar)
                    ivAvatar.setHead(item.avatarUrl,isLvXiong)
                }
            }
        }

        holder.itemView.findViewById<HeadViewMiddle>(R.id.ivAvatar).clickThrottleFirst {
            if( item.userId != UserManager.currentUser?.user_id){
                UserMainPageActivity.start(holder.itemView.context, item.userId)
            }
        }
        // Name taps reuse the avatar's handler, so both open the same page.
        holder.itemView.findViewById<TextView>(R.id.tvName).clickThrottleFirst {
            holder.itemView.findViewById<HeadViewMiddle>(R.id.ivAvatar).performClick()
        }

        holder.itemView.findViewById<ImageView>(R.id.ivAddFriend).apply {
            // Reset first because rows are recycled; it shows only when a relation for this user
            // exists, the user is not the signed-in IM user, and user_relation is 0.
            setVisibility(View.GONE)
            for(relation in usersRelation){
                if (relation.user_id == item.userId && IMHelper.getInstance().getEMClient().currentUser != relation.user_id){
                    setVisibility(if(relation.user_relation != 0) View.GONE else View.VISIBLE)
                    break
                }
            }
        }

        holder.itemView.clickThrottleFirst {
            //加好友按钮已隐藏
            if(holder.itemView.findViewById<ImageView>(R.id.ivAddFriend).visibility == View.GONE){
                if( item.userId != UserManager.currentUser?.user_id){
                    IMHelper.getInstance().startChatActivity(holder.itemView.context,item.userId,IMConstant.CHATTYPE_SINGLE)
                }
            }
        }

        holder.itemView.findViewById<ImageView>(R.id.ivAddFriend).clickThrottleFirst {
            // Passes the button as the clicked view and finds the position from the item, not from
            // the holder.
            getOnItemClickListener()?.onItemClick(this,holder.itemView.findViewById<ImageView>(R.id.ivAddFriend),getItemPosition(item))
        }
    }
}
