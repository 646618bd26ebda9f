/*
 * Shows a list of user covers with one selected position. Each row's drawing and click handling is
 * delegated to AdapterItemUserCover, and clicks are reported back by position.
 */
package com.misalin.scriptkill.ui.main.home.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.misalin.base.ext.newViewHolder
import com.misalin.base.view.adapter.BaseAdapter
import com.misalin.scriptkill.R
import com.misalin.scriptkill.ui.main.home.model.UserListItem
import com.misalin.scriptkill.ui.main.home.view.AdapterItemUserCover

class UserCoverAdapter(private val onClick:(clickPos:Int) -> Unit) : BaseAdapter<UserListItem>() {

    /**
     * Starts at 0, so the first cover is selected until select replaces the position and rebinds
     * every row.
     */
    private var mSelectPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return newViewHolder(R.layout.adapter_item_user_cover, parent, ViewHolder::class.java)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as AdapterItemUserCover).bindData(getItem(position) ,position == mSelectPosition){onClick.invoke(position)}
    }

    fun select(selectPosition: Int) {
        mSelectPosition = selectPosition
        notifyDataSetChanged()
    }
}
