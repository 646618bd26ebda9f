/*
 * Shows one moment with its pictures, author, like and comment counts, and a paged two-level
 * comment list, and handles liking, commenting, replying, deleting and sharing. init runs initView
 * (skeleton, emoji popup, click handlers) and then initData, which reads the moment id and asks
 * the view model for the detail. observe connects the view model's LiveData: each detail emission
 * redraws the header and requests a comment page, and each page fills or extends the adapter and
 * advances currentMomentOnePage. viewModel.commentParam is the shared reply target; comment clicks
 * set it, and a send or a result clears it. On back, the current moment is returned as the
 * activity result.
 */
package com.misalin.scriptkill.ui.mine.moment

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.misalin.base.common.BaseVmActivity
import com.misalin.base.ext.clickThrottleFirst
import com.misalin.base.ext.getDefaultImageOptions
import com.misalin.base.ext.loadImage
import com.misalin.base.ext.lllog
import com.misalin.base.ext.requireNotNull
import com.misalin.base.ext.toastCenter
import com.misalin.base.util.DateUtil
import com.misalin.base.util.DialogUtil
import com.misalin.base.util.delayDo
import com.misalin.base.util.focusAndShowKeyboard
import com.misalin.base.view.skeleton.Skeleton
import com.misalin.scriptkill.R
import com.misalin.scriptkill.base.model.Album
import com.misalin.scriptkill.base.model.Comment
import com.misalin.scriptkill.base.model.Moment
import com.misalin.scriptkill.databinding.ActivityMomentDetailBinding
import com.misalin.scriptkill.ui.discovery.UserMainPageActivity
import com.misalin.scriptkill.ui.im.IMHelper
import com.misalin.scriptkill.ui.im.chat.IMConstant
import com.misalin.scriptkill.ui.login.LoginActivity
import com.misalin.scriptkill.ui.mine.moment.adapter.MomentCommentOneAdapter
import com.misalin.scriptkill.ui.mine.moment.adapter.MomentCommentTwoAdapter
import com.misalin.scriptkill.ui.mine.myAlbums.CheckAlbumActivity
import com.misalin.scriptkill.util.RequestUtils
import com.misalin.scriptkill.util.UserManager
import com.misalin.scriptkill.util.launcher.MomentDetailLauncher
import com.misalin.scriptkill.view.nineGrid.NineGridView
import com.misalin.scriptkill.view.nineGrid.NineGridViewAdapter
import com.misalin.scriptkill.view.picker.PickerUtil
import com.misalin.scriptkill.view.picker.SharePopup
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.vanniktech.emoji.EmojiPopup
import com.vanniktech.emoji.NoRecentEmoji

class MomentDetailActivity : BaseVmActivity<MomentDetailViewModel, ActivityMomentDetailBinding>() {

    /**
     * Shimmer placeholder laid over viewMoment; initView shows it and refreshMomentDetailUi hides
     * it once a detail arrives.
     */
    private val skeletonScreen by lazy {
        Skeleton.bind(vb.viewMoment)
            .load(R.layout.item_mine_post_skeleton)
            .shimmer(true)
            .build()
    }

    private val commentOneAdapter by lazy {
        MomentCommentOneAdapter().apply {
            // position is the first-level row; position2 is the index inside that row's nested
            // list, or negative for a first-level comment. The like request is sent, then the item
            // is updated locally and only its like area is redrawn through the payload.
            onLikeClick = onLikeClick@{ position, position2, item ->
                // 若评论被删除
                if (item.is_del == 1) {
                    toastCenter("该评论已删除")
                    return@onLikeClick
                }
                viewModel.likeComment(item)
                item.setLike()
                // A second-level comment lives in the nested rvComment2 of row position, so that
                // nested adapter is the one notified.
                if (position2 < 0) {
                    notifyItemChanged(position, MomentCommentOneAdapter.PAYLOAD_UPDATE_LIKE)
                } else {
                    val rvComment2 = getViewByPosition(position, R.id.rvComment2) as RecyclerView
                    rvComment2.adapter?.notifyItemChanged(position2, MomentCommentTwoAdapter.PAYLOAD_UPDATE_LIKE)
                }
            }
            setOnItemClickListener { _, _, position ->
                // 点击可以回复评论
                val item = getItem(position)
                clickOneComment(item, position)
            }
            onHeadImageClick = { user ->
                headImageClick(user)
            }

            // The deleted check uses the comment that was actually long-pressed, the child when
            // there is one, before the action dialog opens.
            commentLongClick = { position, item, itemPosition, childItem ->
                checkDel(childItem ?: item) {
                    showCommentActionDialog(position, item, itemPosition, childItem)
                }
            }
            // 点击二级评论回复
            onSecondCommentClick = { position, item, childPosition, childItem ->
                clickTwoComment(item, position, childItem, childPosition)
            }
            // Each load-more asks for currentMomentOnePage; the commentListLiveData observer
            // advances that page after each delivered result.
            loadMoreModule.setOnLoadMoreListener {
                viewModel.requestMomentCommentOne()
            }
        }
    }

    private fun headImageClick(user: Comment.User) {
        UserMainPageActivity.start(this, user.user_id)
    }

    /**
     * Sets a first-level reply target and keeps its row position so the addComment result can be
     * put into that row's child_list. The hint text matters: btnSend treats only the default hint
     * as a reply to the moment.
     */
    private fun clickOneComment(item: Comment, position: Int) {
        checkDel(item) {
            // 点击可以回复评论
            viewModel.commentParam = MomentDetailViewModel.CommentParam(
                replyType = MomentDetailViewModel.CommentParam.ReplyType.REPLY_COMMENT,
                commentId = item.comment_id,
                commentPosition = position
            )
            vb.etComment.hint = "回复" + item.user?.nick + ":"

            // 弹出键盘
            vb.etComment.focusAndShowKeyboard()
        }
    }

    /**
     * A second-level reply still targets the parent comment's id and row, and also keeps the
     * replied comment's id and user; that user is later copied into the new comment's reply_user.
     */
    private fun clickTwoComment(item: Comment, position: Int, childItem: Comment, childPosition: Int) {
        checkDel(childItem) {
            // 点击可以回复评论
            viewModel.commentParam = MomentDetailViewModel.CommentParam(
                replyType = MomentDetailViewModel.CommentParam.ReplyType.REPLY_COMMENT_TWO,
                commentId = item.comment_id,
                commentPosition = position,
                replyCommentId = childItem.comment_id,
                replyUser = childItem.user
            )
            vb.etComment.hint = "回复" + childItem.user?.nick + ":"

            // 弹出键盘
            vb.etComment.focusAndShowKeyboard()
        }
    }

    /**
     * Runs invoke only when is_del is not 1; a deleted comment just gets a toast.
     */
    private fun checkDel(comment: Comment, invoke: () -> Unit) {
        // 若评论被删除
        if (comment.is_del == 1) {
            toastCenter("该评论已删除")
            return
        }
        invoke()
    }


    /**
     * position is the parent row; itemPosition is the child index and only means something when
     * childItem is non-null.
     */
    private fun showCommentActionDialog(
        position: Int,
        item: Comment,
        itemPosition: Int,
        childItem: Comment?
    ) {
        val comment = (childItem ?: item)

        // 1.是否是自己的评论，2.是否是自己的动态，任一成立可删除
        val selectList = mutableListOf<String>("回复")
        // Delete is offered when the current user wrote the comment or owns the moment; "回复" is
        // always the first entry.
        if (comment.user?.user_id == UserManager.currentUser?.user_id
            || viewModel.momentDetailLiveData.value?.user?.user_id == UserManager.currentUser?.user_id
        ) {
            selectList.add("删除")
        }

        DialogUtil.showBottomAction(
            this@MomentDetailActivity,
            selectList,
            0
        ) { position1 ->
            when (selectList[position1]) {
                "回复" -> {
                    if (childItem == null) {
                        clickOneComment(item, position)
                        // The keyboard is requested again 500 ms later, on top of the request
                        // clickOneComment already makes.
                        delayDo(500) {
                            vb.etComment.focusAndShowKeyboard()
                        }
                    } else {
                        clickTwoComment(item, position, childItem, itemPosition)
                        delayDo(500) {
                            vb.etComment.focusAndShowKeyboard()
                        }
                    }
                }
                "删除" -> {
                    if (childItem != null) {
                        // Once the delete result arrives, the comment is marked is_del = 1 and its
                        // row redrawn; the row stays in the list and the comment count is left as
                        // it is.
                        viewModel.commentDel(childItem.comment_id).observe(this@MomentDetailActivity) {
                            childItem.is_del = 1
                            // A safe cast here: if the parent row's view is not found, the nested
                            // list is simply not refreshed.
                            val rvComment2 = commentOneAdapter.getViewByPosition(position, R.id.rvComment2) as? RecyclerView
                            (rvComment2?.adapter as? BaseQuickAdapter<*, *>)?.notifyItemChanged(itemPosition)
                        }
                    } else {
                        viewModel.commentDel(item.comment_id).observe(this@MomentDetailActivity) {
                            item.is_del = 1
                            commentOneAdapter.notifyItemChanged(position)
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds count to the moment's comment number, clamps at zero and writes both labels. Example: 2
     * plus 1 gives 3, shown as "（3）" and "3"; 0 minus 1 clamps to 0 and both labels go blank.
     */
    private fun addCommentCount(count: Int) {
        var count2 = viewModel.moment?.count?.comment_num ?: 0
        count2 += count
        if (count2 < 0)
            count2 = 0

        viewModel.moment?.count?.comment_num = count2

        if (count2 <= 0) {
            vb.tvCommentCount.setText("")
            vb.tvComment.setText("")
        } else {
            vb.tvCommentCount.setText("（${count2}）")
            vb.tvComment.setText(count2.toString())
        }
    }

    /**
     * Assigned in initEmojiPopup, which initView runs before any click handler can toggle it.
     */
    private lateinit var emojiPopup: EmojiPopup

    private fun initEmojiPopup() {
        emojiPopup = EmojiPopup.Builder.fromRootView(vb.root)
            .setOnEmojiBackspaceClickListener {
                // 点击了 ⌫ 图标时调用此侦听器
            }
            .setOnEmojiClickListener { _, _ ->
                // 单击表情符号时调用此侦听器
            }
            .setOnEmojiPopupShownListener {
                // 显示表情时调用此侦听器
            }
            .setOnSoftKeyboardOpenListener { keyBoardHeight ->
                // 当键盘弹出时调用此侦听器
                lllog("setOnSoftKeyboardOpenListener")
            }
            .setOnEmojiPopupDismissListener {
                lllog("setOnEmojiPopupDismissListener")
            }
            .setOnSoftKeyboardCloseListener {
                // Closing the keyboard throws away the draft and restores the default hint, so the
                // next send counts as a reply to the moment even though commentParam is only
                // cleared at send time.
                lllog("Closed soft keyboard")
                vb.etComment.setText("")
                vb.etComment.hint = "说点好听的"
                vb.etComment.clearFocus()
            }
            .setKeyboardAnimationStyle(R.style.emoji_fade_animation_style)
            .setRecentEmoji(NoRecentEmoji) // 不保存最近使用的表情
            .build(vb.etComment)

    }

    /**
     * Views and the adapter are set up before the detail request, so its result has an adapter and
     * skeleton to work with.
     */
    override fun init(savedInstanceState: Bundle?) {
        initView()
        initData()
    }

    private fun initData() {
        // The id comes from the start extra; when that is missing or empty, it falls back to the
        // query parameter of the same name in the intent's data URI.
        var momentId = intent.getStringExtra(MOMENT_ID)
        if (momentId.isNullOrEmpty()) {
            val data = intent.data
            momentId = data?.getQueryParameter(MOMENT_ID)
        }
        viewModel.momentId = requireNotNull(momentId) { "获取动态失败" }
        // Only the detail is requested here; the first comment page is requested by the detail
        // observer.
        viewModel.requestMomentDetail()
    }

    private fun initView() {
        // 骨架屏
        skeletonScreen.show()

        // 初始化表情管理
        initEmojiPopup()

        vb.ivEmoji.clickThrottleFirst {
            emojiPopup.toggle()
        }
        vb.rvComment.adapter = commentOneAdapter

        vb.ivMomentMore.clickThrottleFirst {
            // Sharing needs a loaded detail; before then the value is null and the click does
            // nothing.
            viewModel.momentDetailLiveData.value?.let { share(it) }
        }

        vb.btnSend.clickThrottleFirst {
            // The default hint means no comment was picked, so the reply target is dropped. The
            // addCommentLiveData observer ignores a result if commentParam is null when it
            // arrives.
            if (vb.etComment.hint.toString() == "说点好听的") {
                viewModel.commentParam = null
            }
            // A signed-out user is sent to login and the typed text stays in the field.
            if (UserManager.isLogin) {
                viewModel.addComment(vb.etComment.text.toString())
            } else {
                toastCenter("请先登录")
                LoginActivity.start(this@MomentDetailActivity)
            }
        }

        vb.ivHead.setOnClickListener {
            val momentUser = viewModel.moment?.user
            UserMainPageActivity.start(this@MomentDetailActivity, momentUser?.user_id)
        }

        // The like request is sent, then the count and heart are redrawn from the locally updated
        // moment. Before the detail loads, moment is null and the label shows "0".
        vb.tvLike.clickThrottleFirst {
            viewModel.likeMoment()
            viewModel.moment?.setLike()
            val likeNum = viewModel.moment?.count?.like_num ?: 0
            vb.tvLike.text = likeNum.toString()

            //添加左边的爱心
            val drawLike: Drawable? = ContextCompat.getDrawable(
                this, if (viewModel.moment?.relation?.is_like == true)
                    R.drawable.ic_heart_s else
                    R.drawable.ic_heart
            )
            // setCompoundDrawables draws nothing sized without bounds, so they are set from the
            // drawable's minimum size.
            drawLike?.setBounds(0, 0, drawLike.minimumWidth, drawLike.minimumHeight)
            vb.tvLike.setCompoundDrawables(drawLike, null, null, null)
        }

        vb.etComment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Only the icon changes: text that is blank after trimming, such as "  ", shows the
            // normal icon, but the button stays clickable.
            override fun afterTextChanged(s: Editable?) {
                if (s?.trim().isNullOrEmpty())
                    vb.btnSend.setImageResource(R.drawable.ic_send_normal)
                else
                    vb.btnSend.setImageResource(R.drawable.ic_send_enable)
            }
        })


    }

    /**
     * A loading dialog covers the time moment.share needs to prepare content and is dismissed in
     * its callback; the report entry only shows a toast.
     */
    private fun share(moment: Moment) {
        PickerUtil.showShareDialog(this, object : SharePopup.EventListener {
            override fun onShareMediaClick(media: SHARE_MEDIA) {
                showLoading("获取分享内容...")
                moment.share(this@MomentDetailActivity, media) {
                    dismissLoading()
                }
            }

            override fun onAccusationClick() {
                toastCenter("举报")
            }

        })
    }

    override fun observe() {
        super.observe()
        // If a load-more was in progress, it is marked failed so the list footer can retry.
        viewModel.errorLiveData.observe(this) {
            if (commentOneAdapter.loadMoreModule.isLoading) commentOneAdapter.loadMoreModule.loadMoreFail()
        }

        viewModel.momentDetailLiveData.observe(this) {
            // 若获取到动态信息，则停止骨架屏动画
            refreshMomentDetailUi(it)

            // Every emission of the detail, not just the first, requests another comment page.
            // An empty list starts again from page 1.
            if (commentOneAdapter.data.isEmpty()) {
                viewModel.currentMomentOnePage = 1
            }
            viewModel.requestMomentCommentOne()
        }

        // LiveData hands its stored value to a new observer. Skipping the exact object already
        // present before observing stops a page from being added twice and the page number from
        // advancing twice.
        val previousComments = viewModel.commentListLiveData.value
        viewModel.commentListLiveData.observe(this) {
            if (previousComments != null && it === previousComments) return@observe
            // 刷新列表
            if (viewModel.currentMomentOnePage == 1) {
                commentOneAdapter.setList(it.list)
                if (it.list.isEmpty()) {
                    commentOneAdapter.setEmptyView(R.layout.layout_empty)
                }
            } else {
                commentOneAdapter.addData(it.list)
            }

            // end_flag stops further load-more calls; otherwise the footer goes back to idle for
            // the next page.
            if (it.end_flag) {
                commentOneAdapter.loadMoreModule.loadMoreEnd()
            } else {
                commentOneAdapter.loadMoreModule.loadMoreComplete()
            }

            viewModel.currentMomentOnePage++
        }

        viewModel.addCommentLiveData.observe(this) {
            // 更新对应的列表
            val commentParam = viewModel.commentParam ?: return@observe
            // The count goes up by one for every accepted result, whatever the reply type.
            addCommentCount(1)
            when (commentParam.replyType) {
                MomentDetailViewModel.CommentParam.ReplyType.REPLY_MOMENT -> {

                    // A new first-level comment goes to the top of the list.
                    commentOneAdapter.addData(0, it)
                }
                MomentDetailViewModel.CommentParam.ReplyType.REPLY_COMMENT -> {
                    // The reply is put at the head of the parent's child_list, which is created if
                    // it is null, and the parent row is found by the position saved in
                    // commentParam.
                    val list= commentOneAdapter.data.getOrNull(commentParam.commentPosition)?.child_list?:ArrayList()
                    list.add(0, it)
                    commentOneAdapter.data.getOrNull(commentParam.commentPosition)?.child_list=list
                    commentOneAdapter.notifyItemChanged(commentParam.commentPosition)
                }
                MomentDetailViewModel.CommentParam.ReplyType.REPLY_COMMENT_TWO -> {
                    // The saved replyUser is copied onto the new comment before it is inserted.
                    it.reply_user=commentParam.replyUser
                    val list= commentOneAdapter.data.getOrNull(commentParam.commentPosition)?.child_list?:ArrayList()
                    list.add(0, it)
                    commentOneAdapter.data.getOrNull(commentParam.commentPosition)?.child_list=list
                    commentOneAdapter.notifyItemChanged(commentParam.commentPosition)

                }
                else -> {}
            }

            // After success the reply target is cleared, the emoji popup closed, the input emptied
            // and unfocused, and viewComment shown.
            toastCenter("评论成功！")
            viewModel.commentParam = null
            emojiPopup.dismiss()
            vb.etComment.setText("")
            vb.etComment.clearFocus()
            vb.viewComment.visibility = View.VISIBLE

        }
    }

    /**
     * Runs on every detail emission: it hides the skeleton and redraws every header part from
     * moment.
     */
    private fun refreshMomentDetailUi(moment: Moment) {
        skeletonScreen.hide()

        // 添加动态图片
        vb.nineGrid.adapter = object : NineGridViewAdapter(this@MomentDetailActivity,
            moment.pics) {
            // Tapping a picture opens CheckAlbumActivity with the full picture list and the tapped
            // index.
            override fun onImageItemClick(
                context: Context?,
                nineGridView: NineGridView?,
                index: Int,
                imageInfo: MutableList<Album>
            ) {
                CheckAlbumActivity.start(
                    this@MomentDetailActivity,
                    imageInfo,
                    index,
                    false
                )
            }
        }

        // 填充内容信息
        vb.tvText.text = moment.content
        // The text view is hidden when content is null or empty.
        if (moment.content.isNullOrEmpty()) {
            vb.tvText.isVisible = false
        }

        // 地址时间信息
        val address: String? = moment.position
        val publish_time: String = DateUtil.formatReadTime(moment.published_time)
        // Location and time are joined as "A | time" when position is not blank; otherwise only
        // the time is shown.
        vb.tvLocationTime.text = if (address.isNullOrBlank()) publish_time
        else "$address | $publish_time"

        // 是否是VIP用户
        val user = moment.user
        // bgVip uses INVISIBLE and keeps its layout space, while the two icons use GONE and give
        // it up.
        if (user?.v == true) {
            vb.bgVip.visibility = View.VISIBLE
            vb.ivVipIcon.visibility = View.VISIBLE
            vb.ivVipIconBottom.visibility = View.VISIBLE
        } else {
            vb.bgVip.visibility = View.INVISIBLE
            vb.ivVipIcon.visibility = View.GONE
            vb.ivVipIconBottom.visibility = View.GONE
        }
        //非自己上传动态,好友绑定关系添加好友
        vb.btnAddFriend.isVisible = moment.user?.user_id != UserManager.currentUser?.user_id
        // user_relation 1 counts as a friend: a 66dp button with the chat icon opens a single
        // chat. Any other value gives a 53dp add-friend button that sends a friend request.
        val isFriend = moment.user?.relation?.user_relation == 1
        val layoutParams = vb.btnAddFriend.layoutParams
        layoutParams.width = ConvertUtils.dp2px(if (isFriend) 66f else 53f)
        vb.btnAddFriend.layoutParams = layoutParams
        vb.btnAddFriend.setImageResource(if (isFriend) R.drawable.ic_private_chat else R.drawable.ic_friend_add)
        vb.btnAddFriend.setOnClickListener {
            if (!isFriend) {
                RequestUtils.friendAsk(this@MomentDetailActivity, moment.user?.user_id)
            } else {
                user?.let {
                    // The chat only opens when the author has a non-null user_id.
                    it.user_id?.apply {
                        IMHelper.getInstance()
                            .startChatActivity(this@MomentDetailActivity, this,
                                IMConstant.CHATTYPE_SINGLE)
                    }
                }
            }
        }
        // 头像
        vb.ivHead.loadImage(context = this, mUrl = user?.header, options = getDefaultImageOptions().apply {
            setCircleCrop(true)
            placeholder = R.drawable.ic_head_default
            error = R.drawable.ic_head_default
            fallback = R.drawable.ic_head_default
        })
        // 用户信息
        vb.tvNick.text = user?.nick
        // The view is hidden when there is no author. sex 1 gets the male icon, 2 the female icon,
        // and any other value no icon.
        vb.tvUserGenderAge.apply {
            if (user == null) {
                visibility = View.GONE
            } else {
                text = user.getAge()
                val drawInSex: Drawable? = when (user.sex) {
                    1 -> {
                        ContextCompat.getDrawable(this.context, R.drawable.ic_male)
                    }
                    2 -> {
                        ContextCompat.getDrawable(this.context, R.drawable.ic_famale)
                    }
                    else -> null
                }
                drawInSex?.setBounds(0, 0, drawInSex.minimumWidth, drawInSex.minimumHeight)
                // This padding is 5 raw pixels, not dp.
                compoundDrawablePadding = 5
                this.setCompoundDrawables(drawInSex, null, null, null)
                visibility = View.VISIBLE
            }
        }


        // 点赞信息
        var isLike = moment.relation.is_like
        var likeNum = moment.count.like_num
        // A liked moment never shows fewer than one like: is_like true with like_num 0 writes 1 to
        // the model and shows "1".
        if (isLike && likeNum <= 0) {
            moment.count.like_num = 1
            likeNum = 1
        }
        vb.tvLike.text = likeNum.toString()

        //添加左边的爱心
        val drawLike: Drawable? = ContextCompat.getDrawable(
            this, if (isLike) R.drawable.ic_heart_s else R.drawable.ic_heart
        )
        drawLike?.setBounds(0, 0, drawLike.minimumWidth, drawLike.minimumHeight)
        vb.tvLike.setCompoundDrawables(drawLike, null, null, null)

        // 评论信息
        val commentNum = moment.count.comment_num
        vb.tvComment.text = commentNum.toString()
        if (commentNum <= 0) {
            vb.tvCommentCount.text = ""
        } else {
            vb.tvCommentCount.text = "（$commentNum）"
        }

        // The adapter gets the author's id, or "" when there is no author.
        commentOneAdapter.momentUserId = moment.user?.user_id ?: ""
    }


    /**
     * The window resizes for the keyboard, and the keyboard starts hidden.
     */
    override fun getKeyboardMode(): Int =
        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are passed on to UMShareAPI so share flows started from this screen receive
        // them.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        /**
         * Used both as the intent extra key and as the query parameter name that initData reads.
         */
        const val MOMENT_ID = "moment_id"
        fun start(context: Context, momentId: String) {
            val intent = Intent(context, MomentDetailActivity::class.java)
            intent.putExtra(MOMENT_ID, momentId)
            context.startActivity(intent)
        }
    }

    override fun onBackPressed() {
        // The result carries the moment, with its local like and comment-count changes, as
        // MomentParams under "key_moment_param", or null if no detail was loaded. It is set before
        // super.onBackPressed finishes the activity.
        val i = Intent()
        i.putExtra("key_moment_param", viewModel.moment?.let { MomentDetailLauncher.MomentParams(it) } as Parcelable?)
        setResult(RESULT_OK, i)
        super.onBackPressed()
    }
}
