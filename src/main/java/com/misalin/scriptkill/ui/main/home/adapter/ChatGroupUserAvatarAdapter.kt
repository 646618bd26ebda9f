/*
 * Shows a row of user covers with one position marked as selected and a cover image in one of two
 * fixed sizes. select and setSize only store state and call notifyDataSetChanged, so each row
 * picks up both the selection and the size on its next bind. A click on a row is passed back to
 * the caller as that row's position.
 */
package com.misalin.scriptkill.ui.main.home.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.misalin.base.ext.getDp2px
import com.misalin.base.ext.newViewHolder
import com.misalin.base.view.adapter.BaseAdapter
import com.misalin.scriptkill.R
import com.misalin.scriptkill.ui.main.home.model.UserListItem
import com.misalin.scriptkill.ui.main.home.view.AdapterItemUserCover

class ChatGroupUserAvatarAdapter (private val onClick:(clickPos:Int) -> Unit) : BaseAdapter<UserListItem>() {

    /**
     * Starts at 0, so the first item shows as selected until select is called.
     */
    private var mSelectPosition = 0
    private var bigSize = true

    fun setSize(big:Boolean){
        bigSize = big
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return newViewHolder(R.layout.adapter_item_chat_user_cover, parent, ViewHolder::class.java)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Both branches write the edited params back to the cover view so the new width and height
        // take effect: getDp2px(32f) when bigSize is true, otherwise getDp2px(20f).
        with(holder.itemView.findViewById<ShapeableImageView>(R.id.iv_user_cover).layoutParams){
            if (bigSize){
                height = getDp2px(32f)
                width = getDp2px(32f)
                holder.itemView.findViewById<ShapeableImageView>(R.id.iv_user_cover).layoutParams = this
            }
            else{
                height = getDp2px(20f)
                width = getDp2px(20f)
                holder.itemView.findViewById<ShapeableImageView>(R.id.iv_user_cover).layoutParams = this
            }
        }
        (holder.itemView as AdapterItemUserCover).bindData(getItem(position) ,position == mSelectPosition){onClick.invoke(position)}
    }

    fun select(selectPosition: Int) {
        mSelectPosition = selectPosition
        notifyDataSetChanged()
    }

}
