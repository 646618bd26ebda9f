/*
 * Binds each ListItem by casting the row view to AdapterItemHomeScript and delegating to its
 * bindData, while LoadMoreModule adds load-more support to the BaseQuickAdapter.
 */
package com.misalin.scriptkill.ui.main.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.misalin.scriptkill.R
import com.misalin.scriptkill.ui.main.home.model.ListItem
import com.misalin.scriptkill.ui.main.home.view.AdapterItemHomeScript

/**
 * Description：首页剧本adapter
 */
class HomeScriptAdapter : BaseQuickAdapter<ListItem, BaseViewHolder>(R.layout.adapter_item_home_script) ,
    LoadMoreModule {
    /**
     * The cast requires the root view of adapter_item_home_script to be an AdapterItemHomeScript.
     */
    override fun convert(holder: BaseViewHolder, item: ListItem) {
        (holder.itemView as AdapterItemHomeScript).bindData(item)
    }

}
