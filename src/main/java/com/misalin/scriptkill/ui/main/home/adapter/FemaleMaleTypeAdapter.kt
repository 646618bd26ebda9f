/*
 * Renders a row of slots as a count picker. The first mSelect positions show the selected icon and
 * their one-based number, and the rest stay empty. The female flag, fixed at construction, only
 * chooses the background and icon set. A click on a slot sets the count to that slot's position
 * plus one, reports it and redraws every slot, while setSelect sets the count from outside without
 * calling onClick.
 */
package com.misalin.scriptkill.ui.main.home.adapter

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.misalin.base.ext.clickThrottleFirst
import com.misalin.base.ext.newViewHolder
import com.misalin.base.view.adapter.BaseAdapter
import com.misalin.scriptkill.R

class FemaleMaleTypeAdapter (private val female: Boolean = true,
                             private val onClick:((clickPos:Int) -> Unit)?) : BaseAdapter<Int>() {

    /**
     * Holds a count of filled slots, not an index, so 0 leaves every slot empty.
     */
    private var mSelect = 0

    fun setSelect(selectPos:Int){
        mSelect = selectPos
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return newViewHolder(R.layout.item_female_male_type, parent, ViewHolder::class.java)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val ivIcon = holder.itemView.findViewById<ImageView>(R.id.ivIcon)
        val tvNum = holder.itemView.findViewById<TextView>(R.id.tvNum)

        if (female){
            ivIcon.background = holder.itemView.resources.getDrawable(R.drawable.bg_female_def)
            // A slot is filled when its position is below the count, so with mSelect 2 only
            // positions 0 and 1 are filled.
            if (position < mSelect){
                ivIcon.setImageResource(R.drawable.ic_female_selected)
                tvNum.text = (position + 1).toString()
            } else {
                ivIcon.setImageResource(0)
                tvNum.text = ""
            }
        }else{
            ivIcon.background = holder.itemView.resources.getDrawable(R.drawable.bg_male_def)
            if (position < mSelect){
                ivIcon.setImageResource(R.drawable.ic_male_selected)
                tvNum.text = (position + 1).toString()
            } else {
                ivIcon.setImageResource(0)
                tvNum.text = ""
            }
        }

        holder.itemView.clickThrottleFirst {
            // Clicking position 2 gives mSelect 3, so positions 0, 1 and 2 are filled and numbered
            // 1 to 3, and 3 is passed to onClick.
            mSelect = position + 1
            onClick?.invoke(mSelect)
            notifyDataSetChanged()
        }
    }

}
