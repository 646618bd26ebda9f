/*
 * Shows contacts in one RecyclerView with up to four row kinds: a request title, one row per
 * pending request from friendAskList, a friends title, and one row per friend from the base data.
 * Positions map to those sources by arithmetic on the request count, so getItemCount,
 * getItemViewType, getFriendItem and onBindViewHolder must agree on one layout. Taps go out
 * through mSelectedListener.
 */
package com.misalin.scriptkill.ui.im.contact.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.misalin.base.ext.clickThrottleFirst
import com.misalin.base.ext.newViewHolder
import com.misalin.base.view.adapter.BaseAdapter
import com.misalin.scriptkill.R
import com.misalin.scriptkill.base.model.FriendInfo
import com.misalin.scriptkill.view.HeadViewMiddle

class ContactAdapter : BaseAdapter<FriendInfo>() {

    /**
     * View type codes: 1 request title, 2 request row, 3 friends title, 4 friend row; titles 1 and
     * 3 share one layout.
     */
    private val type_1 = 1
    private val type_2 = 2
    private val type_3 = 3
    private val type_4 = 4

    /**
     * Pending friend requests, kept apart from the base data; their count shifts every friend
     * row's position.
     */
    private var friendAskList = ArrayList<FriendInfo>()

    /**
     * Copies the entries into its own list, so later changes to the caller's list are not seen,
     * then rebinds all rows.
     */
    fun setList(friendAskList: List<FriendInfo>) {
        this.friendAskList.apply {
            clear()
            addAll(friendAskList)
        }
        notifyDataSetChanged()
    }

    fun getFriendItem(pos: Int): FriendInfo {
        // Skips the request title, the requests and the friends title: with 2 requests, position 4
        // gives index 0; with none, position 1 gives index 0.
        return getItem(pos - if(friendAskList.isNotEmpty()) friendAskList.size + 2 else 1)
    }

    /**
     * A section and its title count only when the section is non-empty; 2 requests and 3 friends
     * give 3 + 4 = 7 rows, and two empty lists give 0.
     */
    override fun getItemCount(): Int {
        var count = 0
        if (friendAskList.isNotEmpty()) {
            count += friendAskList.size + 1
        }
        if (data.isNotEmpty()) {
            count += 1 + data.size
        }
        return count
    }

    /**
     * With 2 requests, 0 is type 1, 1 and 2 are type 2, 3 is type 3 and 4 onward is type 4.
     */
    override fun getItemViewType(position: Int): Int {
        if (friendAskList.isNotEmpty()) {
            if (position == 0) {
                return type_1
            } else if (position <= friendAskList.size) {
                return type_2
            } else if (position == friendAskList.size + 1) {
                return type_3
            }
        } else if (position == 0) {
            return type_3
        }
        return type_4
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == type_1 || viewType == type_3) {
            newViewHolder(R.layout.item_contact_title, parent, BaseAdapter.ViewHolder::class.java)
        } else if (viewType == type_2) {
            newViewHolder(R.layout.item_contact_ask, parent, BaseAdapter.ViewHolder::class.java)
        } else {
            newViewHolder(R.layout.item_contact, parent, BaseAdapter.ViewHolder::class.java)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.apply {
            val ivHead = findViewById<HeadViewMiddle>(R.id.ivHead)
            val tvNick = findViewById<TextView>(R.id.tvNick)
            val type = getItemViewType(position)
            //新朋友title
            if (type == type_1) {
                findViewById<TextView>(R.id.tvTitle).text = "新的好友"
            }
            //所有朋友title
            else if (type == type_3) {
                findViewById<TextView>(R.id.tvTitle).text = "所有好友"
            }
            //添加好友请求
            else if (type == type_2) {
                // Request rows start at position 1, just after their title.
                val item = friendAskList[position - 1]
                //绑定
                ivHead.setHead(item.header, false)
                tvNick.text = item.nick
                findViewById<TextView>(R.id.tvContact).text = item.ask_info
                //事件处理
                val ivAgree = findViewById<ImageView>(R.id.ivAgree)
                ivAgree.clickThrottleFirst {
                    mSelectedListener?.onAddFriendAgree(item.user_id,position)
                }
                val ivIgnore = findViewById<ImageView>(R.id.ivIgnore)
                ivIgnore.clickThrottleFirst {
                    mSelectedListener?.onAddFriendIgnore(item.user_id,position)
                }
            }
            //已有朋友
            else if (type == type_4){
                val item = getItem(position - if (friendAskList.isNotEmpty()) 2 + friendAskList.size else 1)
                ivHead.setHead(item.header, item.v == 1)
                tvNick.text = item.nick
                //事件处理
                this.clickThrottleFirst {
                    // The adapter position still includes the title and request rows;
                    // getFriendItem turns it into a data item.
                    mSelectedListener?.onItemClick(holder.bindingAdapterPosition)
                }
                val tvDelete = findViewById<TextView>(R.id.tvDelete)
                tvDelete.clickThrottleFirst {
                    mSelectedListener?.onItemDeleteClick(holder.bindingAdapterPosition)
                }
            }
        }
    }
}
