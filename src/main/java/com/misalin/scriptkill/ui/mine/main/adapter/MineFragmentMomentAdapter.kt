/*
 * Binds a list of Moment items to two row layouts: type 2 shows a game summary, and every other
 * type shows a picture post with a nine-image grid plus like and comment counters. Both layouts
 * share the text, date, location and more-button binding done after the type switch. Row taps are
 * forwarded through the nullable callback properties, with positions made relative to the data
 * list by subtracting header rows. Partial refreshes go through the payload overload, which
 * redraws only the like and/or comment views.
 */
package com.misalin.scriptkill.ui.mine.main.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.misalin.base.ext.clickThrottleFirst
import com.misalin.base.ext.loadImage
import com.misalin.base.util.DateUtil
import com.misalin.base.view.CollapsibleTextView
import com.misalin.scriptkill.R
import com.misalin.scriptkill.base.model.Album
import com.misalin.scriptkill.base.model.Moment
import com.misalin.scriptkill.view.nineGrid.NineGridView
import com.misalin.scriptkill.view.nineGrid.NineGridViewAdapter

/**
 * Starts with no data (null) and mixes in LoadMoreModule so the list can page further items.
 */
class MineFragmentMomentAdapter : BaseMultiItemQuickAdapter<Moment, BaseViewHolder>(null), LoadMoreModule {
    init {
        // Type 1 has no branch of its own in convert; it falls into the else branch with any
        // unregistered type.
        addItemType(1, R.layout.item_mine_post)
        addItemType(2, R.layout.item_mine_game)
    }

    /**
     * Receives the moment's picture list and the index of the tapped image.
     */
    var onImageItemClick: ((List<Album>, Int) -> Unit)? = null
    var onMoreClick: ((Int, Moment) -> Unit)? = null
    /**
     * Besides position and item, receives the row's root view.
     */
    var onCommentClick: ((View, Int, Moment) -> Unit)? = null
    var onLikeClick: ((Int, Moment) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: Moment) {
        when (holder.itemViewType) {
            2 -> {
                holder.getView<TextView>(R.id.tvScriptName).text = item.game?.script?.name
                holder.getView<ImageView>(R.id.ivCover)
                    .loadImage(context, item.game?.script?.cover)
                holder.getView<TextView>(R.id.tvDateTime).text = "${item.game?.showDate} ${item.game?.showTime}"
                holder.getView<TextView>(R.id.tvGameLocation).text =item.game?.shop?.fullName
                holder.getView<TextView>(R.id.viewNeed).text =
                    "Q ${item.game?.needMaleNum}男${item.game?.needFemaleNum}女"
            }
            else -> {
                val nineGrid = holder.getView<NineGridView>(R.id.nineGrid)
                // A fresh grid adapter is attached on every bind because holders are recycled, so
                // the grid always shows the current item's pictures.
                nineGrid.adapter = object : NineGridViewAdapter(
                    context,
                    item.pics
                ) {
                    override fun onImageItemClick(
                        context: Context,
                        nineGridView: NineGridView,
                        index: Int,
                        imageInfo: List<Album>
                    ) {
                        onImageItemClick?.invoke(item.pics, index)
                    }
                }

                holder.getView<View>(R.id.tvComment).clickThrottleFirst {
                    onCommentClick?.invoke(
                        holder.itemView,
                        holder.bindingAdapterPosition - headerLayoutCount,
                        item
                    )
                }
                holder.getView<View>(R.id.tvLike).clickThrottleFirst {
                    onLikeClick?.invoke(
                        holder.bindingAdapterPosition - headerLayoutCount,
                        item
                    )
                }
                updateLike(holder.getView(R.id.tvLike), item)
                updateComment(holder.getView(R.id.tvComment), item)
            }
        }
        // Bound for both types, so both layouts must contain tvText, tvMonth, tvDay, tvLocation
        // and ivMore.
        val tvText = holder.getView<CollapsibleTextView>(R.id.tvText)
        tvText.visibility = if (
            item.content.isNullOrEmpty()
        ) {
            View.GONE
        } else {
            View.VISIBLE
        }
        tvText.fullString = item.content
        // Forwards the click to the row, then sets the pressed state and clears it in a posted
        // runnable so the row shows brief touch feedback.
        tvText.clickThrottleFirst {
            // 调用父view的点击事件监听
            holder.itemView.performClick()
            holder.itemView.isPressed = true
            holder.itemView.post { holder.itemView.isPressed = false }
        }

        // Month is read at index 1 and day at index 2 of the returned list, each cast to Int.
        val dateToString = DateUtil.getYearMonthDayByStamp(item.published_time)


        val tvMonth = holder.getView<TextView>(R.id.tvMonth)
        val month = dateToString[1] as Int
        // Pads to two digits; e.g. month 3 gives "03月", month 11 gives "11月".
        tvMonth.text = "${if (month < 10) {
            "0"
        } else {
            ""
        }}${month}月"

        // Same padding for the day: 7 becomes "07".
        holder.getView<TextView>(R.id.tvDay).text =
            if ((dateToString[2] as Int) < 10) "0${dateToString[2]}" else "${dateToString[2]}"

        holder.getView<TextView>(R.id.tvLocation).text =
            item.position


        holder.getView<View>(R.id.ivMore).clickThrottleFirst {
            onMoreClick?.invoke(holder.bindingAdapterPosition - headerLayoutCount, item)
        }


    }

    /**
     * Each payload constant is checked separately, so one change can request several updates; only
     * the counter views are touched, and the grid and text are not rebound.
     */
    override fun convert(holder: BaseViewHolder, item: Moment, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        if (payloads.contains(PAYLOAD_UPDATE_COMMENT_LIKE)) {
            updateLike(holder.getView(R.id.tvLike), item)
            updateComment(holder.getView(R.id.tvComment), item)
        }

        if (payloads.contains(PAYLOAD_UPDATE_LIKE)) {
            updateLike(holder.getView(R.id.tvLike), item)
        }

        if (payloads.contains(PAYLOAD_UPDATE_COMMENT)) {
            updateComment(holder.getView(R.id.tvComment), item)
        }
    }

    private fun updateLike(likeView: TextView, data: Moment) {
        var likeNum = data.count.like_num
        val isLike = data.relation.is_like
        // A liked moment never shows zero: like_num 0 with is_like true displays 1, and the 1 is
        // written back into the model so later binds agree.
        if (isLike && likeNum <= 0) {
            likeNum = 1
            data.count.like_num = 1
        }
        likeView.text = likeNum.toString()
        val likeDrawable =
            ContextCompat.getDrawable(likeView.context, if (isLike) R.drawable.ic_heart_s else R.drawable.ic_heart)
        // setCompoundDrawables draws using the drawable's own bounds, so they must be set first or
        // the icon will not appear.
        likeDrawable?.setBounds(
            0,
            0,
            likeDrawable.minimumWidth,
            likeDrawable.minimumHeight
        )
        likeView.setCompoundDrawables(likeDrawable, null, null, null)
    }

    private fun updateComment(commentText: TextView, data: Moment) {
        commentText.text = data.count.comment_num.toString()
    }

    companion object {
        /**
         * Payload values passed with item-change notifications to pick which counters convert
         * redraws.
         */
        const val PAYLOAD_UPDATE_LIKE = 0
        const val PAYLOAD_UPDATE_COMMENT = 1
        const val PAYLOAD_UPDATE_COMMENT_LIKE = 2
    }
}
