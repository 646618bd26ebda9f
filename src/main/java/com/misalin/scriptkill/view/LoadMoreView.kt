/*
 * Supplies the footer used by the list library's load-more module. getRootView inflates
 * view_load_more. The four getters return the child views the library switches between for
 * loading, complete, end and failed states. Those ids must exist in that layout.
 */
package com.misalin.scriptkill.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.misalin.scriptkill.R
import com.misalin.scriptkill.databinding.ViewLoadMoreBinding

/**
 * The app's load-more footer (view_load_more) for every BRVAH list.
 */
class LoadMoreView : BaseLoadMoreView() {

    /**
     * attachToRoot is false because the adapter adds the footer itself.
     */
    override fun getRootView(parent: ViewGroup): View =
        ViewLoadMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false).root

    override fun getLoadingView(holder: BaseViewHolder): View =
        holder.getView(R.id.load_more_loading_view)

    override fun getLoadComplete(holder: BaseViewHolder): View =
        holder.getView(R.id.load_more_load_complete_view)

    override fun getLoadEndView(holder: BaseViewHolder): View =
        holder.getView(R.id.load_more_load_end_view)

    override fun getLoadFailView(holder: BaseViewHolder): View =
        holder.getView(R.id.load_more_load_fail_view)
}
