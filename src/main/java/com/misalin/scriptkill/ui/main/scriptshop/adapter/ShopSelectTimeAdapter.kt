/*
 * Shows one day's time slots, each with its time, a per-person price, an availability label and a
 * radio button. A slot is checked only when the stored shop and date match this adapter's
 * parentPos and pos, its row is the stored time, and it is not full. Checking a slot rebinds the
 * previously checked row so it clears, stores the new row, and reports parentPos, pos and the row
 * to mSelectedListener. Unchecking a slot reports nothing.
 */
package com.misalin.scriptkill.ui.main.scriptshop.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.misalin.base.ext.newViewHolder
import com.misalin.base.view.adapter.BaseAdapter
import com.misalin.scriptkill.R
import com.misalin.scriptkill.ui.main.scriptshop.model.Time
import kotlinx.android.synthetic.main.adapter_item_shop_select_time.view.*

class ShopSelectTimeAdapter(
    private var parentPos: Int,
    private var pos: Int
) : BaseAdapter<Time>(){
    // The caller sets these, and they are compared with parentPos and pos to decide whether this
    // list holds the selection.
    private var mSelectShop: Int = 0
    private var mSelectDate: Int = 0
    private var mSelectTime: Int = -1

    // Neither setter refreshes the list, so both must be called before setData for the first bind
    // to show them.
    fun setSelectPos(selectShop: Int, selectData: Int) {
        mSelectShop = selectShop
        mSelectDate = selectData
    }

    fun setSelectTime(selectTime: Int) {
        mSelectTime = selectTime
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return newViewHolder(
            R.layout.adapter_item_shop_select_time,
            parent,
            ViewHolder::class.java
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        holder.itemView.tvTime.text = item.time
        holder.itemView.tvPrice.text = "￥" + item.platform_price + "元/人"

        // A slot counts as full only when is_full is exactly 1. It then gets a disabled button and
        // the gray label; any other value gets the enabled orange label.
        if (item.is_full == 1) {
            holder.itemView.rbSelect.isEnabled = false
            holder.itemView.tvSate.text = "已满"
            holder.itemView.tvSate.setTextColor(holder.itemView.resources.getColor(R.color.color_b6b6b6))
        } else {
            holder.itemView.rbSelect.isEnabled = true
            holder.itemView.tvSate.text = "可拼场"
            holder.itemView.tvSate.setTextColor(holder.itemView.resources.getColor(R.color.color_ff7d1a))
        }

        // Detach the listener before restoring the checked state so rebinding doesn't fire it
        holder.itemView.rbSelect.setOnCheckedChangeListener(null)
        // Example: mSelectShop 0 and parentPos 0, mSelectDate 2 and pos 2, and mSelectTime 1. Row
        // 1 shows checked unless it is full, and every other row is cleared.
        holder.itemView.rbSelect.isChecked = if (mSelectShop == parentPos
            && mSelectDate == pos
            && position == mSelectTime
            && item.is_full != 1
        ) true else false

        holder.itemView.rbSelect.setOnCheckedChangeListener { compoundButton, isCheck ->
            if (isCheck) {
                // Example: if row 1 is checked and row 3 is tapped, row 1's rebind runs after
                // mSelectTime has become 3, so row 1 binds unchecked.
                if (mSelectTime != position) {
                    notifyItemChanged(mSelectTime)
                    mSelectTime = position
                }

                // This also fires when the row that is already stored is checked again.
                mSelectedListener?.onItemSelect(
                    parentPos,
                    pos,
                    position
                )
            }
        }
    }
}
