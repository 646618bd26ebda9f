/*
 * Shows a list of days, each with its weekday and a month.day date, and fills a separate time list
 * for the day that is currently clicked. When the clicked row is bound, it builds a new
 * ShopSelectTimeAdapter from that day's time_list. It passes that adapter the stored shop, date
 * and time selection and installs it on timeRecyclerView. The empty view is shown only when that
 * list is empty. A time picked in the child is saved in mSelectDate and mSelectTime and passed on
 * through mSelectedListener, so the pick is kept when the user moves to another day and back.
 */
package com.misalin.scriptkill.ui.main.scriptshop.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.misalin.base.ext.clickThrottleFirst
import com.misalin.base.ext.newViewHolder
import com.misalin.base.listener.OnItemSelectedListener
import com.misalin.base.view.adapter.BaseAdapter
import com.misalin.scriptkill.R
import com.misalin.scriptkill.ui.main.scriptshop.model.RoomTime
import kotlinx.android.synthetic.main.adapter_item_shop_select_date.view.*

class ShopSelectDateAdapter(
    private var parentPos: Int,
    private val timeRecyclerView: RecyclerView,
    private val emptyView: View
) : BaseAdapter<RoomTime>(){
    // Position of the highlighted day. It starts at 0, so the first day's times load on the first
    // bind.
    var mClickDate = 0

    // Rebuilt on every bind of the clicked row, and only assigned when that day has a non-null
    // time_list.
    private lateinit var mTimeAdapter: ShopSelectTimeAdapter

    private var mSelectShop: Int = 0
    private var mSelectDate: Int = 0
    // -1 means no time has been picked yet. Together with mSelectDate, it records the last
    // confirmed pick, which can be on a different day than mClickDate.
    private var mSelectTime: Int = -1

    fun setSelectPos(selectShop: Int) {
        mSelectShop = selectShop
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return newViewHolder(
            R.layout.adapter_item_shop_select_date,
            parent,
            ViewHolder::class.java
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        holder.itemView.tvWeek.text = item.week

        // A value shaped a-b-c is shown as b.c. If it has fewer than three parts, tvDate is left
        // unchanged.
        val list = item.date.split("-")
        if (list != null && list.size > 2) {
            holder.itemView.tvDate.text = list[1] + "." + list[2]
        }

        if (position == mClickDate) {
            holder.itemView.tvWeek.setTextColor(holder.itemView.context.resources.getColor(R.color.color_ff7d1a))

            // Show the empty view only when the day has a time list with no entries
            emptyView.alpha = if (getItem(position).time_list?.isEmpty() == true) 1f else 0f

            item.time_list?.let {
                mTimeAdapter = ShopSelectTimeAdapter(parentPos, position)
                mTimeAdapter.setSelectPos(mSelectShop, mSelectDate)
                // The stored time is restored only when the pick was made on this day. On any
                // other day the child keeps -1, so nothing is checked.
                if (mSelectDate == mClickDate) {
                    mTimeAdapter.setSelectTime(mSelectTime)
                }
                timeRecyclerView.layoutManager = LinearLayoutManager(timeRecyclerView.context)
                timeRecyclerView.adapter = mTimeAdapter
                mTimeAdapter.setData(it)
                mTimeAdapter.setSelectedListener(object : OnItemSelectedListener{
                    override fun onItemSelect(parentPosition: Int, clickPosition: Int, childPosition: Int) {
                        // The pick is recorded here so that a later rebind of this day passes it
                        // back to the new child adapter.
                        mSelectDate = clickPosition
                        mSelectTime = childPosition
                        mSelectedListener?.onItemSelect(parentPosition, clickPosition, childPosition)
                    }

                })
            }
        } else {
            holder.itemView.tvWeek.setTextColor(holder.itemView.context.resources.getColor(R.color.black))
        }

        // Clicking the day that is already selected does nothing.
        holder.itemView.clickThrottleFirst {
            if (position != mClickDate) {
                val existingPos = mClickDate
                mClickDate = position

                // Both rows are rebound. The old row turns black, and the new row is highlighted
                // and rebuilds the time list for its day.
                notifyItemChanged(existingPos)
                notifyItemChanged(mClickDate)
            }
        }
    }

}
