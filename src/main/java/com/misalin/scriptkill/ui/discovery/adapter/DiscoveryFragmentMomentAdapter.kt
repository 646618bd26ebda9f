/*
 * Binds discovery-feed moments to RecyclerView rows, where each moment is shown either as a
 * regular post or as a game invitation. The two-argument convert fills the type-specific part of a
 * row, then the header, follow button, text, gender/age badge and "more" menu that both kinds
 * share. The payload overload redraws only the like and comment counters, using the same helpers
 * as a full bind. User actions are not handled here; they are passed back through nullable
 * callback properties that the owner assigns, and a callback that is left null makes that action
 * do nothing.
 */
package com.misalin.scriptkill.ui.discovery.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.misalin.base.ext.clickThrottleFirst
import com.misalin.base.ext.getDefaultImageOptions
import com.misalin.base.ext.loadImage
import com.misalin.base.util.DateUtil
import com.misalin.base.util.DialogUtil
import com.misalin.base.view.CollapsibleTextView
import com.misalin.scriptkill.R
import com.misalin.scriptkill.base.model.Album
import com.misalin.scriptkill.base.model.Moment
import com.misalin.scriptkill.util.User
import com.misalin.scriptkill.util.UserManager
import com.misalin.scriptkill.view.nineGrid.NineGridView
import com.misalin.scriptkill.view.nineGrid.NineGridViewAdapter

/**
 * The load-more module enables paging, so the owner can append more moments at the end of the
 * list.
 */
class DiscoveryFragmentMomentAdapter : BaseMultiItemQuickAdapter<Moment, BaseViewHolder>(),
    LoadMoreModule {
    companion object {
        /**
         * Partial-refresh keys for notifyItemChanged, read by the payload overload of convert.
         */
        const val PAYLOAD_UPDATE_LIKE = 0
        const val PAYLOAD_UPDATE_COMMENT = 1
        const val PAYLOAD_UPDATE_COMMENT_LIKE = 2
    }

    init {
        // The moment's item type picks the layout: type 1 is a post and type 2 is a game card.
        addItemType(1, R.layout.item_discovery_post)
        addItemType(2, R.layout.item_discovery_game)
    }

    override fun convert(holder: BaseViewHolder, item: Moment) {
        // Only type 2 gets the game layout fields; every other type is bound as a post.
        if (holder.itemViewType == 2) {
            holder.getView<TextView>(R.id.tv_title).text = item.game?.script?.name
            holder.getView<ImageView>(R.id.ivCover)
                .loadImage(context = context, url = item.game?.script?.cover)
            holder.getView<TextView>(R.id.tvDateTime).text =
                item.game?.showDate + " " + item.game?.showTime
            holder.getView<TextView>(R.id.tvGameLocation).text = item.game?.shop?.fullName

            holder.getView<TextView>(R.id.viewNeed).text =
                "Q ${item.game?.needMaleNum}男${item.game?.needFemaleNum}女"
        } else {
            // A new grid adapter is built on each bind, and its click reports the moment's own
            // picture list and the tapped index, not the imageInfo argument.
            holder.getView<NineGridView>(R.id.nineGrid).adapter =
                object : NineGridViewAdapter(context, item.pics) {
                    override fun onImageItemClick(
                        context: Context, nineGridView: NineGridView,
                        index: Int, imageInfo: List<Album>
                    ) {
                        this@DiscoveryFragmentMomentAdapter.onImageItemClick?.invoke(item.pics, index)
                    }
                }
            val location = item.position
            val time = DateUtil.formatReadTime(item.published_time)

            holder.getView<TextView>(R.id.tvLocationTime).apply {
                // For example, position "Park" gives "Park | <time>", while a null or blank
                // position shows only the formatted time.
                text = if (location.isNullOrBlank())
                    time
                else {
                    "$location | $time"
                }
            }

            holder.getView<View>(R.id.tvComment).clickThrottleFirst {
                // The comment callback gets the binding position minus one, while the like
                // callback below gets the unchanged position.
                onCommentClick?.invoke(holder.itemView, holder.bindingAdapterPosition - 1, item)
            }
            holder.getView<View>(R.id.tvLike).clickThrottleFirst {
                onLikeClick?.invoke(holder.bindingAdapterPosition, item)
            }
            updateLike(holder.getView(R.id.tvLike), item)
            updateComment(holder.getView(R.id.tvComment), item)
        }
        // Handle follow button visibility and size
        val btnAddFriend = holder.getView<ImageView>(R.id.btnAddFriend)
        val userDetail = item.user
        val isFollowed = userDetail?.relation?.user_relation == 1
        // The button is hidden when the poster's id equals the current user's id, including when
        // both ids are null.
        btnAddFriend.isVisible = userDetail?.user_id != UserManager.currentUser?.user_id
        val layoutParams=btnAddFriend.layoutParams
        // A followed user gets the wider 66dp chat button, and anyone else gets the 53dp
        // add-friend button.
        layoutParams.width= if (isFollowed) ConvertUtils.dp2px(66f) else ConvertUtils.dp2px(53f)
        btnAddFriend.layoutParams=layoutParams
        // Set button icon based on follow status
        btnAddFriend.setImageResource(if (isFollowed) R.drawable.ic_private_chat else R.drawable.ic_friend_add)
        // Click listener for chat / add-friend actions
        btnAddFriend.setOnClickListener {
            // isFollowed is captured at bind time, so the callback sees the relation as it was
            // when the row was last bound.
            userChatAction?.invoke(isFollowed, item.user)
        }

        val tvText = holder.getView<CollapsibleTextView>(R.id.tvText).apply {
            isVisible = !item.content.isNullOrEmpty()
            setFullString(item.content)
            // Tapping the collapsible text forwards the tap to the row and marks it pressed, so
            // the row reacts as if it had been tapped directly.
            clickThrottleFirst {
                holder.itemView.performClick()
                holder.itemView.isPressed = true
            }
        }
        val user = item.user
        val headIv = holder.getView<ImageView>(R.id.ivHead)
        headIv.loadImage(
            context = headIv.context,
            url = user?.header,
            default = getDefaultImageOptions().apply {
                circleCrop = true
                placeholder = R.drawable.ic_head_default
                fallback = R.drawable.ic_head_default
                error = R.drawable.ic_head_default
            })
        headIv.clickThrottleFirst {
            item.user?.let { it1 ->
                onHeadClick?.invoke(it1)
            }
        }
        // When the user is not a VIP, bgVip becomes INVISIBLE so it keeps its space, while both
        // icons become GONE.
        if (user?.v == true) {
            holder.getView<View>(R.id.bgVip).visibility = View.VISIBLE
            holder.getView<View>(R.id.ivVipIcon).visibility = View.VISIBLE
            holder.getView<View>(R.id.ivVipIconBottom).visibility = View.VISIBLE
        } else {
            holder.getView<View>(R.id.bgVip).visibility = View.INVISIBLE
            holder.getView<View>(R.id.ivVipIcon).visibility = View.GONE
            holder.getView<View>(R.id.ivVipIconBottom).visibility = View.GONE
        }
        holder.getView<TextView>(R.id.tvNick).text = user?.nick
        val tvUserGenderAge = holder.getView<TextView>(R.id.tvUserGenderAge)
        if (user == null) {
            tvUserGenderAge.isVisible = false
        } else {
            tvUserGenderAge.text = user.getAge()
            // Only sex 1 counts as male; sex 2 or any other value gets the pink background, and a
            // value other than 1 or 2 also shows no icon.
            val isMale = user.sex == 1
            val drawable = when (user.sex) {
                1 -> ContextCompat.getDrawable(tvUserGenderAge.context, R.drawable.ic_male)
                2 -> ContextCompat.getDrawable(tvUserGenderAge.context, R.drawable.ic_famale)
                else -> null
            }
            // 设置边界，确保图标完整显示
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            tvUserGenderAge.compoundDrawablePadding = 5
            tvUserGenderAge.setCompoundDrawables(drawable, null, null, null)

            // The badge's background must be a GradientDrawable in the layout, or this cast
            // throws.
            val background = tvUserGenderAge.background as GradientDrawable
            background.setColor(if (isMale) Color.parseColor("#25D2EC") else Color.parseColor("#FBA0BF"))
            tvUserGenderAge.isVisible = true
        }
        holder.getView<View>(R.id.ivMore).clickThrottleFirst {
            // A moment with no user id, or one from another user, offers Share and Report; the
            // current user's own moment offers Share and Delete.
            val data = if (user?.user_id == null) {
                arrayListOf("分享", "举报")
            } else {
                if (user.user_id == UserManager.currentUser?.user_id) {
                    arrayListOf("分享", "删除")
                } else {
                    arrayListOf("分享", "举报")
                }
            }
            // "取消" matches no branch of the when below, so picking it only closes the sheet.
            data.add("取消")
            DialogUtil.showBottomAction2(context, data) { position ->
                when (data[position]) {
                    "举报" -> {
                        onReportClick?.invoke(item)
                    }

                    "分享" -> {
                        onShareClick?.invoke(item)
                    }

                    "删除" -> {
                        onDeleteClick?.invoke(item)
                    }
                }
            }
        }
    }

    /**
     * Handles partial refreshes. For example, payloads [0, 1] redraw both counters, just as
     * payload 2 does.
     */
    override fun convert(holder: BaseViewHolder, item: Moment, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        // Payload 2 refreshes both the like and the comment count, while 0 and 1 each refresh only
        // one.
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

    // 点赞点击按钮的回调
    var onLikeClick: ((Int, Moment) -> Unit)? = null

    // 点击评论按钮的回调
    var onCommentClick: ((View, Int, Moment) -> Unit)? = null

    // 点击分享按钮的回调
    var onShareClick: ((Moment) -> Unit)? = null

    // 点击删除按钮的回调
    var onDeleteClick: ((Moment) -> Unit)? = null

    // 点击举报按钮的回调
    var onReportClick: ((Moment) -> Unit)? = null
    /**
     * Called with whether the poster was followed when the row was bound, plus the poster, who may
     * be null.
     */
    var userChatAction: ((Boolean, User?) -> Unit)? = null

    // 点击头像的回调
    var onHeadClick: ((User) -> Unit)? = null
    /**
     * Receives the moment's full picture list and the index of the tapped image.
     */
    var onImageItemClick: ((List<Album>, Int) -> Unit)? = null

    /**
     * Shows the like count, with a filled heart when relation.is_like is true and an outline heart
     * otherwise.
     */
    private fun updateLike(likeView: TextView, momentModel: Moment) {
        likeView.text = "${momentModel.count.like_num}"
        val select = momentModel.relation.is_like
        val likeIcon =
            if (select) R.drawable.ic_heart_s else R.drawable.ic_heart
        val drawable = ContextCompat.getDrawable(likeView.context, likeIcon)
        // 设置边界，确保图标完整显示
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        // setCompoundDrawables uses the bounds already set on the drawable, which is why they are
        // assigned just before this call.
        likeView.setCompoundDrawables(drawable, null, null, null)
    }

    /**
     * Only the count text changes; the comment icon stays as the layout defines it.
     */
    private fun updateComment(commentText: TextView, momentModel: Moment) {
        commentText.text = "${momentModel.count.comment_num}"
    }

}
