/*
 * Binds shop search results into list rows. Each row shows a circle-cropped cover, the shop name,
 * the gaming_num count and the average_price inside fixed labels, and the full_name as a location
 * line. LoadMoreModule gives the adapter the paging footer that a host list drives.
 */
package com.misalin.scriptkill.ui.search.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.misalin.base.ext.ImageOptions
import com.misalin.base.ext.clickThrottleFirst
import com.misalin.base.ext.loadImage
import com.misalin.scriptkill.R
import com.misalin.scriptkill.ui.main.home.model.Shop
import com.misalin.scriptkill.ui.map.MapActivity
import com.misalin.scriptkill.ui.search.model.ShopSearchInfo

class ShopSearchAdapter : BaseQuickAdapter<ShopSearchInfo, BaseViewHolder>(R.layout.adapter_item_shop_search), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: ShopSearchInfo) {
        // Only the first cover is shown. With an empty cover_list, ivShopCover is cleared.
        if(item.cover_list.isNotEmpty()) {
            holder.itemView.findViewById<ImageView>(R.id.ivShopCover).loadImage(context = holder.itemView.context, url = item.cover_list[0].url, options = ImageOptions().apply { setCircleCrop(true) })
        } else {
            holder.itemView.findViewById<ImageView>(R.id.ivShopCover).setImageDrawable(null)
        }

        holder.itemView.findViewById<TextView>(R.id.tvShopName).text = item.name
        holder.itemView.findViewById<TextView>(R.id.tvNum).text = "在车：${item.count.gaming_num}人"
        holder.itemView.findViewById<TextView>(R.id.tvPrice).text = "${item.average_price}元起/人"

        holder.itemView.findViewById<TextView>(R.id.tvLocation).text = item.full_name
        // A throttled tap opens MapActivity with a Shop built from this item's shop_id, full_name,
        // address, latitude and longitude. An empty string is passed as the third argument.
        holder.itemView.findViewById<TextView>(R.id.tvLocation).clickThrottleFirst {
            MapActivity.start(holder.itemView.context, Shop(item.shop_id, item.full_name, "", item.address, item.latitude, item.longitude))
        }
    }
}
