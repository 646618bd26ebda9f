/*
 * Base RecyclerView adapter that keeps items in a private list, which subclasses read through
 * getItem and data. setData either replaces the list or appends to it, then sends the matching
 * change notice.
 */
package com.misalin.base.view.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.misalin.base.listener.OnItemSelectedListener

/**
 * Desc：通用adapter
 */
abstract class BaseAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val mData: MutableList<T> = mutableListOf()
    var mSelectedListener: OnItemSelectedListener? = null
    override fun getItemCount(): Int = mData.size


    fun setData(data: List<T>) {
        setData(data, true)
    }

    fun setData(data: List<T>, isRefresh: Boolean) {
        if (isRefresh) {
            this.mData.clear()
        }
        this.mData.addAll(data)
        if (isRefresh) {
            notifyDataSetChanged()
        } else {
            // The appended block starts at the old size. For example, with 3 items and 2 added the
            // size becomes 5, so positions 3 and 4 are reported as inserted.
            notifyItemRangeInserted(mData.size - data.size, data.size)
        }
    }

    fun setSelectedListener(listener: OnItemSelectedListener) {
        this.mSelectedListener = listener
    }

    fun getItem(position: Int) = mData[position]
    val data: List<T> get() = mData

    fun mDataIsEmpty(): Boolean {
        return mData.isEmpty()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
