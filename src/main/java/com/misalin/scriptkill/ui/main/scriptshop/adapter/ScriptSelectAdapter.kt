/*
 * Binds `Script` rows into a paged list that can work as a single-choice picker. When `select` is
 * true each row shows a radio button and hides the in-progress label; otherwise the radio is
 * hidden and a count of active games may appear. The chosen row is held only in `mSelectPos`. Both
 * `setSelectPos` and a radio change update it and redraw every row, so only the matching row stays
 * checked. Tapping anywhere on a row opens the script detail screen.
 */
package com.misalin.scriptkill.ui.main.scriptshop.adapter

import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.misalin.base.ext.clickThrottleFirst
import com.misalin.base.ext.formatStr
import com.misalin.base.listener.OnItemSelectedListener
import com.misalin.scriptkill.R
import com.misalin.scriptkill.ui.main.scriptshop.ScriptDetailActivity
import com.misalin.scriptkill.ui.main.scriptshop.model.Script

/**
 * 剧本选择适配器
 */
class ScriptSelectAdapter(val select: Boolean, val maxSize: Int = -1) : BaseQuickAdapter<Script, BaseViewHolder>(R.layout.adapter_item_script_select), LoadMoreModule {

    private var mListener: OnItemSelectedListener? = null

    private var mSelectPos = -1

    fun setListener(listener: OnItemSelectedListener) {
        mListener = listener
    }

    /**
     * Lets callers preselect a row from outside; the full redraw clears any previously checked
     * radio.
     */
    fun setSelectPos(position: Int) {
        mSelectPos = position

        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: Script) {
        // The position is looked up from the item, not the holder, and serves as the key compared
        // against `mSelectPos`.
        val position = getItemPosition(item)

        holder.itemView.findViewById<TextView>(R.id.tvName).text = item.name

        // The old listener is detached before `isChecked` is set, so binding cannot fire it and
        // trigger a redraw while the list is still binding.
        holder.itemView.findViewById<RadioButton>(R.id.checkState).setOnCheckedChangeListener(null)
        holder.itemView.findViewById<RadioButton>(R.id.checkState).isChecked = mSelectPos == position
        holder.itemView.findViewById<TextView>(R.id.tvNum).text = "${item.male_num}男${item.female_num}女"
        // With 3 male, 2 female, 4 hours and grade "A", this reads "5人/4小时/A".
        holder.itemView.findViewById<TextView>(R.id.tvDurationGrade).text = "${item.male_num + item.female_num}人/${item.need_duration}小时/${item.grade_name}"

        Glide.with(holder.itemView).load(item.cover)
            .into(holder.itemView.findViewById<ImageView>(R.id.ivScriptCover))

        item.desc?.let {
            holder.itemView.findViewById<TextView>(R.id.tvDesc).formatStr(it)
        }

        holder.itemView.findViewById<RadioButton>(R.id.checkState).visibility =
            if (select) View.VISIBLE else View.INVISIBLE

        if (select) {
            holder.itemView.findViewById<TextView>(R.id.tvGaming).visibility = View.GONE
        } else {
            // A null `count` or null `gaming_num` counts as 0, so the label stays hidden.
            if ((item.count?.gaming_num ?: 0) > 0) {
                holder.itemView.findViewById<TextView>(R.id.tvGaming).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.tvGaming).text = "${item.count?.gaming_num}车在拼"
            } else {
                holder.itemView.findViewById<TextView>(R.id.tvGaming).visibility = View.GONE
            }
        }

        // Records this row, tells the listener, then redraws everything so the other rows uncheck.
        holder.itemView.findViewById<RadioButton>(R.id.checkState).setOnCheckedChangeListener { _, _ ->
            //当前选择
            mSelectPos = position

            //刷新其他条目（取消其余状态）
            mListener?.onItemSelect(position)
            notifyDataSetChanged()
        }

        // A throttled tap sets checked explicitly, so a new selection passes through the change
        // listener above.
        holder.itemView.findViewById<RadioButton>(R.id.checkState).clickThrottleFirst {
            holder.itemView.findViewById<RadioButton>(R.id.checkState).isChecked = true
        }

        holder.itemView.clickThrottleFirst {
            ScriptDetailActivity.start(holder.itemView.context, item.script_id)
        }
    }

    override fun getItemCount(): Int {
        // A `maxSize` of -1 means no cap; otherwise at most 6 rows show, e.g. 10 loaded gives 6
        // and 4 loaded gives 4.
        return if (maxSize == -1) super.getItemCount() else 6.coerceAtMost(super.getItemCount())
    }
}
