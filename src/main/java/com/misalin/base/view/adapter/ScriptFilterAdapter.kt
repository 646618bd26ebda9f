/*
 * Renders a single-selection list of filter chips whose items may be strings, integer counts, or
 * BusinessDistrict, Children or Topic objects. whiteMode picks one of two color and background
 * selector sets. mSelect holds the selected position. A click moves the selection, calls onClick
 * and redraws every row.
 */
package com.misalin.base.view.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.misalin.base.R
import com.misalin.base.ext.clickThrottleFirst
import com.misalin.base.ext.newViewHolder
import com.misalin.base.util.getDp
import com.misalin.base.view.model.BusinessDistrict
import com.misalin.base.view.model.Children
import com.misalin.base.view.model.Topic

class ScriptFilterAdapter(
    private val whiteMode: Boolean = true,
    private val marginRight: Float = 0f,
    private val marginBottom: Float = 0f,
    private val onClick: ((Int) -> Unit)?
) : BaseAdapter<Any>() {
    /**
     * Starts at 0, so the first item shows as selected until setSelect or a click changes it.
     */
    private var mSelect: Int = 0
    fun setSelect(selectPos: Int) {
        this.mSelect = selectPos
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return newViewHolder(
            R.layout.adapter_item_script_filter,
            parent,
            BaseAdapter.ViewHolder::class.java
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val tvItem = holder.itemView.findViewById<TextView>(R.id.tvItem)
        if (whiteMode) {
            tvItem.setTextColor(
                holder.itemView.resources.getColorStateList(
                    R.color.selector_color_script_filter_item
                )
            )
            tvItem.background =
                holder.itemView.resources.getDrawable(R.drawable.bg_selector_script_filter_item)
        } else {
            tvItem.setTextColor(
                holder.itemView.resources.getColorStateList(
                    R.color.selector_color_home_filter_item
                )
            )
            tvItem.background =
                holder.itemView.resources.getDrawable(R.drawable.bg_selector_home_filter_item)

        }
        (tvItem.layoutParams as RecyclerView.LayoutParams).rightMargin = marginRight.getDp().toInt()
        (tvItem.layoutParams as RecyclerView.LayoutParams).bottomMargin =
            marginBottom.getDp().toInt()
        // The selected chip is shown through the disabled state of its color and background
        // selectors.
        tvItem.isEnabled = position != mSelect
        val item = getItem(position)
        var t = when (item) {
            is String -> item
            is Int -> when (item) {
                0 -> "不限"
                4 -> "<=4人"
                10 -> ">=10人"
                else -> "${item}人"
            }
            is BusinessDistrict -> item.name
            is Children -> item.name
            is Topic -> item.name
            else -> ""
        }
        if (getItem(position) is Int) {
            tvItem.text = t
        } else {
            // Non-number labels of five or more characters keep their first four characters plus
            // an ellipsis, so "ABCDEF" becomes "ABCD...". Count labels are never shortened.
            if (t.length >= 5) {
                t = t.substring(0, 4) + "..."
            }
            tvItem.text = t
        }
        holder.itemView.clickThrottleFirst {
            // The listener captures the bind-time position. The full refresh afterwards re-enables
            // the old chip and disables the new one.
            mSelect = position
            onClick?.invoke(position)
            notifyDataSetChanged()
        }
    }
}
