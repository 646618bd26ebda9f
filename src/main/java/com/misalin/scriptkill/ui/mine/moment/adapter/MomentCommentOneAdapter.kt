/*
 * Binds each top-level comment of a moment into a list row that holds a nested list of its
 * replies. convert fills in the avatar, VIP badges, the moment-author marker, the content style,
 * the time and the like state. It then builds a MomentCommentTwoAdapter for the row's replies and
 * passes their like, click and long-click events outward, tagged with the row's position. The
 * payload overload of convert refreshes only the like view when a change is notified with
 * PAYLOAD_UPDATE_LIKE, without rebinding the whole row.
 */
package com.misalin.scriptkill.ui.mine.moment.adapter

import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.misalin.base.ext.ImageOptions
import com.misalin.base.ext.clickThrottleFirst
import com.misalin.base.ext.loadImage
import com.misalin.base.util.DateUtil
import com.misalin.scriptkill.R
import com.misalin.scriptkill.base.model.Comment

class MomentCommentOneAdapter :
    BaseQuickAdapter<Comment, BaseViewHolder>(R.layout.item_moment_detail_comment_one),
    LoadMoreModule {

    companion object {
        /**
         * Matched with payloads.contains, so notifying an item change with this value reruns only
         * updateLike for that row.
         */
        const val PAYLOAD_UPDATE_LIKE = 0
    }

    /**
     * Arguments are the top-level row position, the reply position (-1 when the top-level comment
     * itself was liked), and the liked comment.
     */
    var onLikeClick: ((Int, Int, Comment) -> Unit)? = null

    //动态的userId
    var momentUserId = ""

    //子评论点击回调，参数一是一级评论的位置，参数二是一级评论对象，参数三是二级评论的位置，参数四是二级评论对象
    var onSecondCommentClick: ((Int, Comment, Int, Comment) -> Unit)? = null

    //评论的长按事件，参数一是一级评论的位置，参数二是一级评论对象，参数三是二级评论数组的位置(-1代表就是自己是一级评论)，参数四是二级评论对象
    var commentLongClick: ((Int, Comment, Int, Comment?) -> Unit)? = null

    var onHeadImageClick: ((Comment.User) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: Comment) {
        val ivHead = holder.getView<ImageView>(R.id.ivHead)
        // Clicks on an avatar whose comment has no user do nothing.
        ivHead.clickThrottleFirst{
            item.user?.let {
                onHeadImageClick?.invoke(it)
            }
        }
        ivHead.loadImage(context = ivHead.context, url = item.user?.header, options = ImageOptions().apply {
            setPlaceholder(R.drawable.ic_head_default)
            setFallback(R.drawable.ic_head_default)
            setError(R.drawable.ic_head_default)

        })
        //vip
        if (item.user?.v == true) {
            holder.getView<View>(R.id.bgVip).visibility = View.VISIBLE
            holder.getView<View>(R.id.ivVipIcon).visibility = View.VISIBLE
            holder.getView<View>(R.id.ivVipIconBottom).visibility = View.VISIBLE
        } else {
            // bgVip becomes INVISIBLE so it keeps its layout space, while the icons collapse with
            // GONE. Both branches set all three views because recycled rows keep the state from
            // their previous bind.
            holder.getView<View>(R.id.bgVip).visibility = View.INVISIBLE
            holder.getView<View>(R.id.ivVipIcon).visibility = View.GONE
            holder.getView<View>(R.id.ivVipIconBottom).visibility = View.GONE
        }
        holder.setText(R.id.tvNick, item.user?.nick)
        holder.getView<View>(R.id.viewLz).visibility = if (item.user?.user_id == momentUserId
        ) View.VISIBLE else View.GONE

        val tvCommentContent = holder.getView<TextView>(R.id.tvCommentContent)
        tvCommentContent.text = item.content
        // A deleted comment is greyed and struck through. Assigning paintFlags replaces every
        // flag, so both branches add anti-aliasing back, and the else branch clears a strike left
        // over from a recycled row.
        if (item.is_del == 1) {
            tvCommentContent.setTextColor(Color.parseColor("#4D4D4D"))
            tvCommentContent.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        } else {
            tvCommentContent.setTextColor(Color.BLACK)
            tvCommentContent.paintFlags = Paint.ANTI_ALIAS_FLAG
        }

        holder.setText(R.id.tvCommentContent, item.content)
        holder.setText(R.id.tvTime, DateUtil.formatReadTime(item.published_time))
        //点赞
        val tvLike = holder.getView<TextView>(R.id.tvLike)
        updateLike(tvLike, item)
        tvLike.clickThrottleFirst{
            // bindingAdapterPosition is read at click time, not at bind time, so it follows rows
            // that moved after binding.
            onLikeClick?.invoke(holder.bindingAdapterPosition, -1, item)
        }

        //二级评论
        val comment2Adapter = MomentCommentTwoAdapter(item.child_list ?: ArrayList())
        comment2Adapter.onLikeClick = { positionTwo, commentTwo ->
            onLikeClick?.invoke(holder.bindingAdapterPosition, positionTwo, commentTwo)
        }
        // This is copied at bind time, unlike the other callbacks, which are read when the event
        // fires, so a handler assigned later reaches replies only after a rebind.
        comment2Adapter.onHeadImageClick = onHeadImageClick
        comment2Adapter.setOnItemClickListener { adapter, view, position ->
            onSecondCommentClick?.invoke(
                holder.bindingAdapterPosition,
                item,
                position,
                comment2Adapter.getItem(position)
            )
        }
        comment2Adapter.setOnItemLongClickListener { adapter, view, position ->
            commentLongClick?.invoke(holder.bindingAdapterPosition, item, position, comment2Adapter.getItem(position))
            // Returning true consumes the long press, so no click fires after it.
            true
        }
        // The values -1 and null mark a long press on the top-level comment itself rather than on
        // one of its replies.
        holder.itemView.setOnLongClickListener {
            commentLongClick?.invoke(holder.bindingAdapterPosition, item, -1, null)
            true
        }
        holder.getView<RecyclerView>(R.id.rvComment2).adapter = comment2Adapter

        val tvExpandComments = holder.getView<TextView>(R.id.tvExpandComments)
        tvExpandComments.visibility =
            if (item.child_list != null && item.child_list!!.size > 1) View.VISIBLE else View.GONE
        item.child_list?.let {
            tvExpandComments.text = "展开${it.size - 1}条评论"
        }
        tvExpandComments.clickThrottleFirst{
            // Expanding is one-way here: the button hides itself and nothing in this row shows it
            // again until the next bind.
            comment2Adapter.isExpand = true
            tvExpandComments.visibility = View.GONE
        }

    }

    override fun convert(holder: BaseViewHolder, item: Comment, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        if (payloads.contains(PAYLOAD_UPDATE_LIKE)) {
            updateLike(holder.getView<TextView>(R.id.tvLike), item)
        }

    }

    private fun updateLike(tvLike: TextView, item: Comment) {
        // A count of zero or below leaves the text empty, so only the heart icon shows.
        tvLike.text = if (item.count.like_num <= 0) "" else "${item.count.like_num}"
        val isLike = item.relation.is_like
        val drawable: Drawable? = ContextCompat.getDrawable(
            tvLike.context,
            if (isLike) com.misalin.scriptkill.R.drawable.ic_heart_s else com.misalin.scriptkill.R.drawable.ic_heart
        )
        // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set
        // to the drawable's minimum size first.
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        tvLike.setCompoundDrawables(drawable, null, null, null)
    }

}
