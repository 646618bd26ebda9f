/*
 * Binds each UserSearchInfo row: an optional horizontal album strip, a circle-cropped avatar with
 * a default placeholder, the nickname, the description and the game_num count. Tapping the avatar
 * or the nickname opens that user's main page, unless the row belongs to UserManager's current
 * user. LoadMoreModule supplies the paging footer that UserSearchFragment drives.
 */
package com.misalin.scriptkill.ui.search.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.misalin.base.ext.ImageOptions
import com.misalin.base.ext.clickThrottleFirst
import com.misalin.base.ext.loadImage
import com.misalin.scriptkill.R
import com.misalin.scriptkill.ui.discovery.UserMainPageActivity
import com.misalin.scriptkill.ui.search.model.UserSearchInfo
import com.misalin.scriptkill.util.UserManager

class UserSearchAdapter : BaseQuickAdapter<UserSearchInfo, BaseViewHolder>(R.layout.adapter_item_user_search), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: UserSearchInfo) {
        // Visibility is set in both branches because row views are recycled. A null or empty
        // album_list hides the strip. Otherwise a new horizontal layout manager and a fresh
        // UserSearchAlbumAdapter are attached on every bind, so a reused row never keeps another
        // user's pictures.
        if(item.album_list.isNullOrEmpty()) {
            holder.itemView.findViewById<RecyclerView>(R.id.rlAlbum).visibility = View.GONE
        } else {
            holder.itemView.findViewById<RecyclerView>(R.id.rlAlbum).visibility = View.VISIBLE
            holder.itemView.findViewById<RecyclerView>(R.id.rlAlbum).layoutManager = LinearLayoutManager(
                holder.itemView.context, LinearLayoutManager.HORIZONTAL, false
            )

            holder.itemView.findViewById<RecyclerView>(R.id.rlAlbum).adapter = UserSearchAlbumAdapter().apply {
                setList(item.album_list)
            }
        }

        //用户头像
        holder.itemView.findViewById<ImageView>(R.id.ivAvatar).loadImage(context = holder.itemView.context,
            url = item.header,
            options = ImageOptions().apply {
                setPlaceholder(R.drawable.ic_head_default)
                setCircleCrop(true)
            })
        holder.itemView.findViewById<ImageView>(R.id.ivAvatar).clickThrottleFirst {
            // A tap on the current user's own row does nothing.
            if(item.user_id != UserManager.currentUser?.user_id) {
                UserMainPageActivity.start(holder.itemView.context, item.user_id)
            }
        }

        //用户昵称
        holder.itemView.findViewById<TextView>(R.id.tvName).text = item.nick
        holder.itemView.findViewById<TextView>(R.id.tvName).clickThrottleFirst {
            // The nickname forwards its tap to the avatar, so both views share the same navigation
            // and the same self-check.
            holder.itemView.findViewById<ImageView>(R.id.ivAvatar).performClick()
        }

        //用户描述
        holder.itemView.findViewById<TextView>(R.id.tvDes).text = item.desc

        //拼车次数
        holder.itemView.findViewById<TextView>(R.id.tvCount).text = "拼车次数：${item.game_num}"
    }
}
