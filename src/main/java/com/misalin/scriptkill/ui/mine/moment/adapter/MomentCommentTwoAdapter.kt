/*
 * Binds second-level comments of a moment into rows showing avatar, VIP markers, nickname with
 * optional reply target, content, time and like count. While collapsed only the first comment is
 * shown, and setting isExpand reveals all of them and redraws the list. Avatar and like taps are
 * throttled and passed to the nullable callbacks. A like-only payload lets callers refresh just
 * the like view without rebinding the whole row.
 */
package com.misalin.scriptkill.ui.mine.moment.adapter

import android.graphics.Color
import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.misalin.base.ext.ImageOptions
import com.misalin.base.ext.clickThrottleFirst
import com.misalin.base.ext.loadImage
import com.misalin.base.util.DateUtil
import com.misalin.scriptkill.R
import com.misalin.scriptkill.base.model.Comment
import kotlin.math.min

class MomentCommentTwoAdapter(comments: MutableList<Comment>) :
    BaseQuickAdapter<Comment, BaseViewHolder>(R.layout.item_moment_detail_comment_two, comments) {

    //是否展开
    var isExpand: Boolean = false
        set(value) {
            field = value
            // The item count depends on this flag, so the whole list is refreshed rather than
            // single items.
            notifyDataSetChanged()
        }


    override fun getDefItemCount(): Int {
        // Collapsed shows at most one row: three comments give 1 and no comments give 0, while
        // expanded gives all three.
        return if (isExpand) data.size else min(1, data.size)
    }

    //点击喜欢回调
    var onLikeClick: ((Int, Comment) -> Unit)? = null

    var onHeadImageClick: ((Comment.User) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: Comment) {
        //头像
        val headImg = holder.getView<ImageView>(R.id.ivHead)
        // Nothing is sent when the comment has no user.
        headImg.clickThrottleFirst {
            item.user?.let {
                onHeadImageClick?.invoke(it)
            }
        }
        headImg.loadImage(
            context = headImg.context,
            url = item.user?.header,
            options = ImageOptions().apply {
                placeholder = R.drawable.ic_head_default
                fallback = R.drawable.ic_head_default
                error = R.drawable.ic_head_default
            }
        )
        // bgVip is made INVISIBLE so it keeps its space, while both icons are made GONE.
        if (item.user?.v == true) {
            holder
                .getView<View>(R.id.bgVip).visibility = View.VISIBLE
            holder.getView<View>(R.id.ivVipIcon).visibility = View.VISIBLE
            holder.getView<View>(R.id.ivVipIconBottom).visibility = View.VISIBLE
        } else {
            holder.getView<View>(R.id.bgVip).visibility = View.INVISIBLE
            holder.getView<View>(R.id.ivVipIcon).visibility = View.GONE
            holder.getView<View>(R.id.ivVipIconBottom).visibility = View.GONE
        }
        //昵称
        val nickStr = SpannableStringBuilder(item.user?.nick.orEmpty())
        // Yields text such as "A 回复 B", with the reply label coloured blue.
        if (item.reply_user != null) {
            nickStr.append(
                " 回复 ",
                ForegroundColorSpan("#4D80EA".toColorInt()),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            nickStr.append(item.reply_user?.nick.orEmpty())
        }
        holder.setText(R.id.tvNick, nickStr)
        val commentContent = holder.getView<TextView>(R.id.tvCommentContent)
        commentContent.setText(item.content)
        // Flags are rebuilt from a fixed base on every bind, so a recycled row never keeps a
        // strike-through left by a deleted comment.
        var paintFlags = 0x01
        if (item.`is_del`== 1) {
            commentContent.setTextColor("#4D4D4D".toColorInt())
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            commentContent.setTextColor(Color.BLACK)
        }
        commentContent.paintFlags = paintFlags
        //评论时间
        holder.setText(R.id.tv_release_time, DateUtil.formatReadTime(item.published_time))
        //喜欢数量
        val likeView = holder.getView<TextView>(R.id.tvLike)
        updateLike(likeView, item)
        holder.getView<View>(R.id.tvLike).clickThrottleFirst {
            // The position is read when the tap happens, not when the row is bound, so it follows
            // later inserts or removals.
            onLikeClick?.invoke(holder.bindingAdapterPosition, item)
        }

    }

    override fun convert(holder: BaseViewHolder, item: Comment, payloads: List<Any>) {
        // For partial refreshes, the like view is redrawn only when the payload list holds
        // PAYLOAD_UPDATE_LIKE.
        super.convert(holder, item, payloads)
        //喜欢数量
        if (payloads.contains(PAYLOAD_UPDATE_LIKE)) {
            val likeView = holder.getView<TextView>(R.id.tvLike)
            updateLike(likeView, item)
        }
    }

    private fun updateLike(likeView: TextView, item: Comment) {
        // Zero or negative counts show no text, so 0 is blank while 5 shows "5".
        likeView.text = if (item.count.like_num <= 0) "" else item.count.like_num.toString()
        val isLike = item.relation.is_like
        var drawable =
            ContextCompat.getDrawable(
                likeView.context,
                if (isLike) R.drawable.ic_heart_s else R.drawable.ic_heart
            )
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first.
        if (drawable != null) drawable.setBounds(
            0,
            0,
            drawable!!.getMinimumWidth(),
            drawable!!.getMinimumHeight()
        );
        // The heart sits to the left of the count, and a missing drawable leaves that side empty.
        likeView.setCompoundDrawables(drawable, null, null, null);
    }

    companion object {
        const val PAYLOAD_UPDATE_LIKE = 0x00
    }

}
