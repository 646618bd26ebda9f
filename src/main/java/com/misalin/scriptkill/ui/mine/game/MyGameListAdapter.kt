/*
 * Binds each MyGameModel to an item_my_game row: images are loaded with the owning activity, and
 * texts come from the item, its script, shop and relation. Implementing LoadMoreModule gives the
 * adapter the loadMoreModule that MyGameActivity drives for paging.
 */
package com.misalin.scriptkill.ui.mine.game

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.misalin.base.ext.loadImage
import com.misalin.scriptkill.R

class MyGameListAdapter(val activity: MyGameActivity) :
    BaseQuickAdapter<MyGameModel, BaseViewHolder>(R.layout.item_my_game), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: MyGameModel) {
        // The activity is passed to loadImage for every image in the row.
        holder.getView<ImageView>(R.id.ivHead).loadImage(null, activity, null, item.script.cover)
        holder.setText(R.id.tvGameName, item.title)
        holder.setText(R.id.tvDate, item.showDate)
        holder.setText(R.id.tvTime, item.showTime)
        // Only the first entry of userList is shown; with an empty list these views are
        // cleared.
        item.userList.firstOrNull()?.let {
            holder.getView<ImageView>(R.id.ivCover).loadImage(null, activity, null, it.gameCover)
            holder.setText(R.id.tvUserName, it.nick)
            // For example, gameNum 5 and gameFRate 20 render as "拼本5次 | 跳车率：20%".
            holder.setText(R.id.tvInfo, "拼本${it.gameNum}次 | 跳车率：${it.gameFRate}%")
        } ?: run {
            holder.setImageDrawable(R.id.ivCover, null)
            holder.setText(R.id.tvUserName, "")
            holder.setText(R.id.tvInfo, "")
        }
        holder.setText(R.id.tvAddress, item.shop.address)
        // relation is nullable, and a null relation passes null as the status text.
        holder.setText(R.id.tvStatus, item.relation?.userGameRelationInfo)
    }

}
