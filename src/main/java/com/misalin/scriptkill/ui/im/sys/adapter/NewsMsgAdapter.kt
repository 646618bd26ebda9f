/*
 * Fills one row of a paged notification list from a NewsMsgInfo, which carries a sender, a title,
 * a time, and an optional moment or comment. convert sets the shared header fields first, then
 * chooses an icon and body text by the numeric type. It resets the three action buttons each time
 * and shows them again only for type 5. There, button taps go to the OnItemSelectedListener given
 * to the constructor, passing the user id and the row's current position.
 */
package com.misalin.scriptkill.ui.im.sys.adapter

import android.view.View
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.misalin.base.ext.ImageOptions
import com.misalin.base.ext.clickThrottleFirst
import com.misalin.base.ext.dp2px
import com.misalin.base.ext.loadImage
import com.misalin.base.listener.OnItemSelectedListener
import com.misalin.scriptkill.R
import com.misalin.scriptkill.ui.discovery.UserMainPageActivity
import com.misalin.scriptkill.ui.im.IMHelper
import com.misalin.scriptkill.ui.im.chat.IMConstant
import com.misalin.scriptkill.ui.im.sys.model.NewsMsgInfo
import com.misalin.scriptkill.ui.mine.moment.MomentDetailActivity
import com.misalin.scriptkill.util.UserManager
import kotlinx.android.synthetic.main.adapter_item_news_msg.view.*

class NewsMsgAdapter(
    private val selectListener: OnItemSelectedListener
) : BaseQuickAdapter<NewsMsgInfo, BaseViewHolder>(R.layout.adapter_item_news_msg),
    LoadMoreModule {


    // Called for each bind of a reused row, so every view whose state depends on the item must be
    // set on every path; stale visibility or listeners from an earlier item would otherwise show
    // through.
    override fun convert(holder: BaseViewHolder, item: NewsMsgInfo) {
        holder.itemView.ivAvatar.setHead(item.user.header, item.user.v == 1)
        holder.itemView.tvName.text = item.user.nick
        holder.itemView.tvTitle.text = item.title
        // op_time is scaled by 1000 before formatting, so it is treated as seconds; for example 90
        // becomes 90000 ms. Only month, day, hour and minute are shown.
        holder.itemView.tvTime.text = TimeUtils.millis2String(
            item.op_time * 1000,
            TimeUtils.getSafeDateFormat("MM-dd HH:mm")
        )
        // A missing moment, null pics and an empty list all lead to the text branch. Otherwise the
        // first picture replaces the text, and any further pictures are not shown.
        if (item.moment?.pics.isNullOrEmpty()) {
            holder.itemView.tvContent.visibility = View.VISIBLE
            holder.itemView.ivImage.visibility = View.GONE
        } else {
            holder.itemView.tvContent.visibility = View.GONE
            holder.itemView.ivImage.visibility = View.VISIBLE
            // The non-null assertions hold here because the else branch is taken only when moment
            // and a non-empty pics list both exist.
            holder.itemView.ivImage.loadImage(
                context = holder.itemView.context,
                url = item.moment!!.pics!![0].url,
                options = ImageOptions().apply {
                    cornersRadius = 4f.dp2px
                    centerCrop = true
                }
            )
        }
        // The row opens the moment detail only when the item has a moment id; comment-only items
        // without a moment do nothing on tap. Type 5 below sets its own row click.
        holder.itemView.clickThrottleFirst {
            item.moment?.moment_id?.let {
                MomentDetailActivity.start(holder.itemView.context, it)
            }
        }
        // All three buttons start hidden so a recycled row that last showed a friend request does
        // not keep its buttons.
        holder.itemView.tvChat.visibility = View.GONE
        holder.itemView.tvIgnore.visibility = View.GONE
        holder.itemView.tvAgree.visibility = View.GONE



       // Each case sets a small icon to the left of the title and picks the body text. Cases 1 and
       // 3 take it from the moment, and cases 2 and 4 from the comment.
       when (item.type) {
            1 -> {
                //点赞
                val evaDrawable = holder.itemView.resources.getDrawable(R.drawable.ic_price_small)
                // setCompoundDrawables draws using the drawable's own bounds, so these are set to
                // its intrinsic minimum size; without them the icon would have zero size.
                evaDrawable?.setBounds(
                    0,
                    0,
                    evaDrawable.minimumWidth,
                    evaDrawable.minimumHeight
                )
                holder.itemView.tvTitle.setCompoundDrawables(
                    evaDrawable,
                    null,
                    null,
                    null
                )

                holder.itemView.tvContent.text = item.moment?.content
            }
            2 -> {
                //评论点赞
                val evaDrawable = holder.itemView.resources.getDrawable(R.drawable.ic_price_small)
                evaDrawable?.setBounds(
                    0,
                    0,
                    evaDrawable.minimumWidth,
                    evaDrawable.minimumHeight
                )
                holder.itemView.tvTitle.setCompoundDrawables(
                    evaDrawable,
                    null,
                    null,
                    null
                )
                holder.itemView.tvContent.text = item.comment?.content
            }
            3 -> {
                //评论
                val evaDrawable = holder.itemView.resources.getDrawable(R.drawable.ic_comment_small)
                evaDrawable?.setBounds(
                    0,
                    0,
                    evaDrawable.minimumWidth,
                    evaDrawable.minimumHeight
                )
                holder.itemView.tvTitle.setCompoundDrawables(
                    evaDrawable,
                    null,
                    null,
                    null
                )
                holder.itemView.tvContent.text = item.moment?.content

            }
            4 -> {
                //回复评论
                val evaDrawable = holder.itemView.resources.getDrawable(R.drawable.ic_comment_small)
                evaDrawable?.setBounds(
                    0,
                    0,
                    evaDrawable.minimumWidth,
                    evaDrawable.minimumHeight
                )
                holder.itemView.tvTitle.setCompoundDrawables(
                    evaDrawable,
                    null,
                    null,
                    null
                )
                holder.itemView.tvContent.text = item.comment?.content
            }
            5 -> {
                // A friend request has no moment to open, so tapping the row acts like tapping the
                // avatar and leads to the sender's page.
                holder.itemView.clickThrottleFirst {
                    holder.itemView.ivAvatar.performClick()
                }

                //好友申请
                val evaDrawable =
                    holder.itemView.resources.getDrawable(R.drawable.ic_add_friend_small)
                evaDrawable?.setBounds(
                    0,
                    0,
                    evaDrawable.minimumWidth,
                    evaDrawable.minimumHeight
                )
                holder.itemView.tvTitle.setCompoundDrawables(
                    evaDrawable,
                    null,
                    null,
                    null
                )

                // The body text is hidden for requests; an attached picture would still show from
                // the check above.
                holder.itemView.tvContent.visibility = View.GONE
                holder.itemView.tvChat.clickThrottleFirst {
                    IMHelper.getInstance().startChatActivity(
                        holder.itemView.context,
                        item.user.user_id,
                        IMConstant.CHATTYPE_SINGLE
                    )
                }
                holder.itemView.tvAgree.clickThrottleFirst {
                    // The position is looked up when the tap happens, not when the row is bound,
                    // so it stays correct after other items are removed or inserted.
                    selectListener.onAddFriendAgree(item.user.user_id, getItemPosition(item))
                }
                holder.itemView.tvIgnore.clickThrottleFirst {
                    selectListener.onAddFriendIgnore(item.user.user_id, getItemPosition(item))
                }

                // A relation with user_relation 1 shows only the chat button; a null relation or
                // any other value shows agree and ignore instead.
                if (item.user.relation != null && item.user.relation!!.user_relation == 1) {
                    holder.itemView.tvChat.visibility = View.VISIBLE
                    holder.itemView.tvIgnore.visibility = View.GONE
                    holder.itemView.tvAgree.visibility = View.GONE
                } else {
                    holder.itemView.tvChat.visibility = View.GONE
                    holder.itemView.tvIgnore.visibility = View.VISIBLE
                    holder.itemView.tvAgree.visibility = View.VISIBLE
                }
            }
        }
        holder.itemView.ivAvatar.clickThrottleFirst {
            // Tapping one's own avatar opens nothing; any other sender's id opens that user's main
            // page.
            if (item.user.user_id != UserManager.currentUser?.user_id)
                UserMainPageActivity.start(
                    holder.itemView.context,
                    item.user.user_id
                )
        }
        // The name forwards to the avatar so both share the same profile rule.
        holder.itemView.tvName.clickThrottleFirst {
            holder.itemView.ivAvatar.performClick()
        }
    }
}
