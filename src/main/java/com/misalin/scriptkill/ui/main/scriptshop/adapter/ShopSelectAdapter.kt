/*
 * Shows shop cards, each holding its own horizontal date list driven by a `ShopSelectDateAdapter`
 * built for that row's position. The selection spans three indices kept here: shop, date and time
 * slot. When a date adapter reports a pick, the shop index moves, the previously selected shop row
 * is redrawn, and the three values are forwarded to `mSelectedListener`. Tapping a card reports
 * `onItemClick`. Tapping the address opens the map screen with a `Shop` built from the card's
 * fields.
 */
package com.misalin.scriptkill.ui.main.scriptshop.adapter

import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.misalin.base.ext.clickThrottleFirst
import com.misalin.base.ext.ImageOptions
import com.misalin.base.ext.loadImage
import com.misalin.base.ext.newViewHolder
import com.misalin.base.listener.OnItemSelectedListener
import com.misalin.base.view.adapter.BaseAdapter
import com.misalin.scriptkill.R
import com.misalin.scriptkill.ui.main.home.model.Shop
import com.misalin.scriptkill.ui.main.scriptshop.model.ScriptShop
import com.misalin.scriptkill.ui.map.MapActivity

/**
 * 店铺门店空闲时间选择
 */
class ShopSelectAdapter : BaseAdapter<ScriptShop>() {

    /**
     * This is reassigned on every bind, so it refers to the most recently bound row's adapter.
     * Each row's date list keeps its own instance through `RecyclerView.adapter`.
     */
    private lateinit var mDateAdapter: ShopSelectDateAdapter

    /**
     * Starts at shop 0 and date 0; a time of -1 means no slot is chosen yet.
     */
    var mSelectShop = 0
    var mSelectDate = 0
    var mSelectTime = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return newViewHolder(R.layout.adapter_item_shop_select, parent, BaseAdapter.ViewHolder::class.java)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // When there are no covers an empty URL is passed.
        holder.itemView.findViewById<ImageView>(R.id.ivShopCover).loadImage(
            context = holder.itemView.context,
            url = if (item.cover_list.isNotEmpty()) item.cover_list[0].url else "",
            options = ImageOptions().also {
                it.circleCrop = true
            })
        if (item.cover_list.isNotEmpty()) {
            Glide.with(holder.itemView).load(item.cover_list[0].url).circleCrop()
                .into(holder.itemView.findViewById<ImageView>(R.id.ivShopCover))
        }

        holder.itemView.findViewById<TextView>(R.id.tvShopName).text = item.name
        holder.itemView.findViewById<TextView>(R.id.tvPrive).text = "${item.average_price}元起/人"

        val stars =
            holder.itemView.findViewById<RatingBar>(R.id.ratingBar).progressDrawable as LayerDrawable
        // The cast assumes a `LayerDrawable` with at least three layers; otherwise the cast or the
        // index access throws.
        stars.getDrawable(2).setColorFilter(
            holder.itemView.resources.getColor(R.color.color_ffe255),
            PorterDuff.Mode.SRC_ATOP
        )
        holder.itemView.findViewById<RatingBar>(R.id.ratingBar).rating = item.score
        holder.itemView.findViewById<TextView>(R.id.tvLocation).text = item.address
        holder.itemView.findViewById<TextView>(R.id.tvScore).text = item.score.toString()

        // The row position goes in so that callbacks can name which shop they came from.
        mDateAdapter = ShopSelectDateAdapter(
            position,
            holder.itemView.findViewById<RecyclerView>(R.id.timeRecyclerView),
            holder.itemView.findViewById<View>(R.id.tvEmpty)
        )
        // When `room_time_list` is null, no date list, data or selection listener is set up for
        // this row.
        item.room_time_list?.let { data ->
            mDateAdapter.setSelectPos(mSelectShop)

            holder.itemView.findViewById<RecyclerView>(R.id.dateRecyclerView).layoutManager =
                LinearLayoutManager(holder.itemView.context, RecyclerView.HORIZONTAL, false)
            holder.itemView.findViewById<RecyclerView>(R.id.dateRecyclerView).adapter = mDateAdapter
            mDateAdapter.setData(data)

            mDateAdapter.setSelectedListener(object : OnItemSelectedListener {
                override fun onItemSelect(parentPos: Int, pos: Int, childPos: Int) {
                    // For example, with `mSelectShop` at 0 and a pick of date 1, slot 3 in shop 2,
                    // row 0 is redrawn and the values become 2, 1 and 3. A pick within the same
                    // shop skips the redraw.
                    if (parentPos != mSelectShop) {
                        val tempShop = mSelectShop
                        mSelectShop = parentPos
                        notifyItemChanged(tempShop)
                    }
                    mSelectDate = pos
                    mSelectTime = childPos

                    // The outer listener receives the same three indices the date adapter
                    // reported.
                    mSelectedListener?.onItemSelect(parentPos, pos, childPos)
                }
            })
        }

        // The position reported here is the one captured when the row was bound.
        holder.itemView.setOnClickListener {
            mSelectedListener?.onItemClick(position)
        }

        // The map receives `full_name` rather than the `name` shown on the card.
        holder.itemView.findViewById<TextView>(R.id.tvLocation).clickThrottleFirst {
            MapActivity.start(holder.itemView.context, Shop(
                item.shop_id,
                item.full_name,
                item.phone,
                item.address,
                item.latitude,
                item.longitude,
            ))
        }
    }
}
