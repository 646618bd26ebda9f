/*
 * Binds each joined user of a game into a small card showing their cover with 6 dp rounded
 * corners, their nickname and a line with play count and rate. Taps go to the selected listener
 * inherited from BaseAdapter, together with the bound position.
 */
package com.misalin.scriptkill.ui.main.scriptshop.adapter

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.misalin.base.ext.ImageOptions
import com.misalin.base.ext.clickThrottleFirst
import com.misalin.base.ext.getDp2px
import com.misalin.base.ext.loadImage
import com.misalin.base.ext.newViewHolder
import com.misalin.base.view.adapter.BaseAdapter
import com.misalin.scriptkill.R
import com.misalin.scriptkill.ui.main.home.model.UserListItem

class  ScriptGameUserAdapter : BaseAdapter<UserListItem>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return newViewHolder(R.layout.adapter_item_script_game_user, parent, ViewHolder::class.java)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        holder.itemView.findViewById<ImageView>(R.id.ivUserCover)
            .loadImage(context = holder.itemView.context, url = item.game_cover, options = ImageOptions().apply {
                centerCrop = true
                cornersRadius = getDp2px(6F)
            })
        holder.itemView.findViewById<TextView>(R.id.tvUserNick).text = item.nick
        holder.itemView.findViewById<TextView>(R.id.tv_user_play_info).text =
            String.format("拼本%d次 | 跳车率：%d", item.game_num, item.game_f_rate)
        // If no listener has been set, the safe call makes a tap do nothing.
        holder.itemView.clickThrottleFirst {
            mSelectedListener?.onItemClick(position)
        }
    }
}
