/*
 * Builds a strip of days counted forward from today, each labelled with its weekday and month.day
 * text. The highlighted day is held either as a position or as a Calendar, and each setter clears
 * the other so that only one of them can match. A click selects by position and hands that day's
 * Calendar back to the caller.
 */
package com.misalin.scriptkill.ui.main.home.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.misalin.base.ext.clickThrottleFirst
import com.misalin.base.ext.newViewHolder
import com.misalin.base.util.DateUtil
import com.misalin.base.view.adapter.BaseAdapter
import com.misalin.scriptkill.R
import java.util.Calendar

class HomeDateAdapter (private val onClick:((calendar:Calendar) -> Unit)?) : BaseAdapter<Int>() {

    /**
     * -1 matches no position, so nothing is highlighted by index until setSelect(Int) or a click
     * sets it.
     */
    private var mSelect = -1
    private var mSelectCalendar:Calendar? = null

    fun setSelect(selectPos:Int){
        mSelect = selectPos
        mSelectCalendar = null
        notifyDataSetChanged()
    }

    fun setSelect(selectCalendar:Calendar){
        mSelectCalendar = selectCalendar
        mSelect = -1
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return newViewHolder(R.layout.adapter_item_home_date, parent, ViewHolder::class.java)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Each bind starts from the current time and adds position days, so position 0 is today
        // and month and year roll over as needed: if today is January 31, position 1 becomes
        // February 1 and shows "2.1".
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_MONTH,position)

        val week = calendar.get(Calendar.DAY_OF_WEEK)
        holder.itemView.findViewById<TextView>(R.id.tvWeek).text = DateUtil.getWeekString(week)

        // Calendar.MONTH is zero-based
        val month = (calendar.get(Calendar.MONTH) + 1).toString()
        val day = calendar.get(Calendar.DAY_OF_MONTH).toString()
        holder.itemView.findViewById<TextView>(R.id.tvDate).text = "$month.$day"

        // The highlighted day gets black text and is disabled, and every other day gets
        // color_white_40 text and stays enabled.
        holder.itemView.isEnabled = if (position == mSelect) {
            holder.itemView.findViewById<TextView>(R.id.tvDate).setTextColor(holder.itemView.resources.getColor(R.color.black))
            holder.itemView.findViewById<TextView>(R.id.tvWeek).setTextColor(holder.itemView.resources.getColor(R.color.black))
            false
        }else if (mSelectCalendar?.let { it.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) && it.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR) } == true){
            holder.itemView.findViewById<TextView>(R.id.tvDate).setTextColor(holder.itemView.resources.getColor(R.color.black))
            holder.itemView.findViewById<TextView>(R.id.tvWeek).setTextColor(holder.itemView.resources.getColor(R.color.black))
            false
        }else {
            holder.itemView.findViewById<TextView>(R.id.tvDate).setTextColor(holder.itemView.resources.getColor(R.color.color_white_40))
            holder.itemView.findViewById<TextView>(R.id.tvWeek).setTextColor(holder.itemView.resources.getColor(R.color.color_white_40))
            true
        }

        holder.itemView.clickThrottleFirst {
            mSelect = position
            mSelectCalendar = null
            // The Calendar passed on is the one built during this bind, so it carries the time of
            // day at which the row was bound.
            onClick?.invoke(calendar)
            notifyDataSetChanged()
        }
    }

}
