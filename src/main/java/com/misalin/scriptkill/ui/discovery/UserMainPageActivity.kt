/*
 * Shows a user's profile page with a header of user info and photo wall, a paged list of moments,
 * and a bottom bar for adding a friend or starting a chat. The user id comes from the intent extra
 * or a deep-link query parameter and is stored on the view model. The view model then loads info,
 * album and moments, and each result comes back through a LiveData observed in observe. Paging
 * state lives in viewModel.currentMomentPage, which this activity advances after every delivered
 * page. A skeleton covers the list until the first page arrives, and EventBus album events refresh
 * the photo wall.
 */
package com.misalin.scriptkill.ui.discovery

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.misalin.base.common.BaseVmActivity
import com.misalin.base.ext.clickThrottleFirst
import com.misalin.base.ext.toastCenter
import com.misalin.base.util.DialogUtil
import com.misalin.base.util.Event
import com.misalin.base.view.skeleton.Skeleton
import com.misalin.base.view.skeleton.SkeletonScreen
import com.misalin.scriptkill.R
import com.misalin.scriptkill.base.model.Album
import com.misalin.scriptkill.base.model.Moment
import com.misalin.scriptkill.databinding.ActivityUserMainPageBinding
import com.misalin.scriptkill.ui.discovery.viewModel.UserMainPageViewModel
import com.misalin.scriptkill.ui.im.IMHelper
import com.misalin.scriptkill.ui.im.chat.IMConstant
import com.misalin.scriptkill.ui.mine.main.adapter.MineFragmentMomentAdapter
import com.misalin.scriptkill.ui.mine.myAlbums.CheckAlbumActivity
import com.misalin.scriptkill.util.EVENT_REFRESH_ALBUM
import com.misalin.scriptkill.util.RequestUtils
import com.misalin.scriptkill.util.ShareUtil
import com.misalin.scriptkill.util.User
import com.misalin.scriptkill.util.UserManager
import com.misalin.scriptkill.util.launcher.MomentDetailLauncher
import com.misalin.scriptkill.view.picker.PickerUtil
import com.misalin.scriptkill.view.picker.SharePopup
import com.umeng.socialize.bean.SHARE_MEDIA
import org.greenrobot.eventbus.Subscribe

class UserMainPageActivity :
    BaseVmActivity<UserMainPageViewModel, ActivityUserMainPageBinding>() {

    companion object {

        const val USER_ID = "user_id"

        /**
         * userId may be null here; initData then falls back to the launching URI's query parameter
         * and finishes the page if both are empty.
         */
        fun start(context: Context, userId: String?) {
            context.startActivity(Intent(context, UserMainPageActivity::class.java).also {
                it.putExtra(USER_ID, userId)
            })
        }
    }

    /**
     * The skeleton wraps the RecyclerView with momentAdapter as the real adapter; it is first used
     * when initView shows it and is hidden on the first moment page.
     */
    private val skeletonScreen: SkeletonScreen by lazy {
        Skeleton.bind(vb.recyclerView)
            .load(R.layout.item_mine_post_skeleton).frozen(false)
            .adapter(momentAdapter)
            .build()
    }

    /**
     * 圈子动态列表Adapter
     */
    private val momentAdapter: MineFragmentMomentAdapter by lazy {
        MineFragmentMomentAdapter().apply {

            // 更多操作：分享、删除或举报动态
            onMoreClick = { position, moment ->
                val items = if (viewModel.userId == UserManager.currentUser?.user_id) {
                    listOf("分享", "删除", "取消")
                } else {
                    listOf("分享", "举报", "取消")
                }
                DialogUtil.showBottomAction2(context, items) {
                    // The action is chosen by matching the tapped label's text, so the labels
                    // above and these branches must stay identical.
                    when (items[it]) {
                        "举报" -> toastCenter("举报动态")
                        "分享" -> {
                            share(moment)
                        }
                        "删除" -> viewModel.delMyMoment(moment)
                    }
                }
            }

            // 加载更多
            loadMoreModule.setOnLoadMoreListener {
                // The next page comes back through momentListLiveData, where it is appended and
                // the page counter advances.
                viewModel.loadUserMoments()
            }

            // 图片点击
            onImageItemClick = { photoModels, index ->
                CheckAlbumActivity.start(this@UserMainPageActivity, photoModels, index)
            }

            // 进入动态详情
            setOnItemClickListener { _, _, position ->
                momentDetailLauncher.launch(getItem(position).moment_id) {
                    // When the detail screen returns, its like state and counts are copied into
                    // the cached item, and only the like/comment views are rebound through the
                    // payload.
                    getItem(position).also { moment ->
                        moment.relation.is_like = it.isLike
                        moment.count.comment_num = it.commentCount
                        moment.count.like_num = it.likeCount
                        notifyItemChanged(position, MineFragmentMomentAdapter.PAYLOAD_UPDATE_COMMENT_LIKE)
                    }
                }
            }

            // 动态点赞
            onLikeClick = { position, moment ->
                viewModel.likeMoment(moment)
                moment.setLike()
                notifyItemChanged(position, MineFragmentMomentAdapter.PAYLOAD_UPDATE_LIKE)
            }

            // 动态评论
            onCommentClick = { _, position, _ ->
                this@UserMainPageActivity.momentDetailLauncher.launch(getItem(position).moment_id) {
                    // This is the same write-back as the item click, so opening details from the
                    // comment button keeps the list in sync too.
                    getItem(position).also { moment ->
                        moment.relation.is_like = it.isLike
                        moment.count.comment_num = it.commentCount
                        moment.count.like_num = it.likeCount
                        notifyItemChanged(position, MineFragmentMomentAdapter.PAYLOAD_UPDATE_COMMENT_LIKE)
                    }
                }
            }
        }
    }

    /**
     * Created as a plain field and shared by both the item-click and comment-click handlers.
     */
    private val momentDetailLauncher = MomentDetailLauncher(this)

    /**
     * initData may call finish when no user id is found, so it runs last, after the views and
     * listeners are set up.
     */
    override fun init(savedInstanceState: Bundle?) {
        initView()
        initListener()
        initData()
    }

    private fun initView() {
        skeletonScreen.show()
    }

    private fun initListener() {
        vb.ivShare.clickThrottleFirst {
            PickerUtil.showShareDialog(this, object : SharePopup.EventListener {
                override fun onShareMediaClick(media: SHARE_MEDIA) {
                    // Sharing does nothing until the user's share info has loaded; the loading
                    // dialog is dismissed by ShareUtil's callback.
                    viewModel.userShareInfoLiveData.value?.let {
                        showLoading("获取分享内容...")
                        ShareUtil.share(this@UserMainPageActivity, it, media) {
                            dismissLoading()
                        }
                    }
                }

                override fun onAccusationClick() {
                    toastCenter("举报")
                }
            })
        }
    }

    private fun initData() {
        // The extra wins; a null or empty extra falls back to the URI query with the same key,
        // e.g. ?user_id=42 yields "42".
        var userId = intent.getStringExtra(USER_ID)
        if (TextUtils.isEmpty(userId)) {
            userId = intent.data?.getQueryParameter(USER_ID)
        }
        // Null is turned into "" so that the single isEmpty check below covers both missing cases.
        viewModel.userId = userId ?: ""
        if (viewModel.userId.isEmpty()) {
            toastCenter("获取用户信息失败~")
            finish()
            return
        }
        vb.llBottomAction.run {
            // With no logged-in user, currentUser?.user_id is null and cannot equal a non-empty
            // id, so the bar stays visible.
            visibility = if (viewModel.userId == UserManager.currentUser?.user_id) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

        viewModel.loadUserInfo()
        viewModel.loadUserAlbum()
        viewModel.loadUserMoments()
    }

    override fun observe() {
        super.observe()
        viewModel.errorLiveData.observe(this) {
            // Only a pending load-more is marked failed; other errors leave the list untouched
            // here.
            if (momentAdapter.loadMoreModule.isLoading) momentAdapter.loadMoreModule.loadMoreFail()
        }
        viewModel.userInfoLiveData.observe(this) {
            vb.mineHeadView.refreshUserInfo(it)
            // Bottom-bar handlers are rebound every time user info is delivered.
            refreshBottomAction(it)
        }
        // 刷新照片墙
        viewModel.albumListLiveData.observe(this) {
            vb.mineHeadView.photos = it
        }

        viewModel.delMomentLiveData.observe(this) {
            momentAdapter.remove(it)
        }

        viewModel.momentListLiveData.observe(this) {
            skeletonScreen.hide()
            // Page 1 replaces the list and later pages append. For example, the first emission
            // calls setList and moves the page to 2, and the next load-more appends and moves it
            // to 3.
            if (viewModel.currentMomentPage == 1) {
                momentAdapter.setList(it)
            } else {
                momentAdapter.addData(it)
            }
            // An empty page ends load-more, but the counter below is still incremented.
            if (it.isEmpty()) {
                momentAdapter.loadMoreModule.loadMoreEnd()
            } else {
                momentAdapter.loadMoreModule.loadMoreComplete()
            }

            // The empty state is based on all loaded items, not just this page.
            if (momentAdapter.data.isEmpty()) {
                vb.emptyErrorView.empty()
            } else {
                vb.emptyErrorView.success()
            }
            // This increment is what moves paging forward; the view model's next loadUserMoments
            // depends on it.
            viewModel.currentMomentPage++
        }
    }

    /**
     * 刷新底部操作栏
     */
    private fun refreshBottomAction(user: User) {
        // 已经是好友了
        val relation = user.relation
        // A null relation or any value other than 1 leaves the button as it is; this code only
        // hides it and never shows it again.
        if (relation != null && relation.user_relation == 1) {
            vb.btnAddFriend.visibility = View.GONE
        }
        // 添加好友
        vb.btnAddFriend.setOnClickListener {
            // Uses the page's userId from the view model, not the user's own user_id.
            RequestUtils.friendAsk(this, viewModel.userId)
        }
        // 私聊
        vb.btnChat.setOnClickListener {
            // No chat opens when user_id is null.
            user.user_id?.let { it1 ->
                IMHelper.getInstance()
                    .startChatActivity(
                        this,
                        it1,
                        IMConstant.CHATTYPE_SINGLE
                    )
            }
        }
    }

    /**
     * Used from a moment's more menu; the moment builds its own share content, and the callback
     * dismisses the loading dialog.
     */
    fun share(moment: Moment) {
        PickerUtil.showShareDialog(this, object : SharePopup.EventListener {
            override fun onShareMediaClick(media: SHARE_MEDIA) {
                showLoading("获取分享内容...")
                moment.share(this@UserMainPageActivity, media) { dismissLoading() }
            }

            override fun onAccusationClick() {
                toastCenter("举报")
            }
        })
    }

    /**
     * Returning true subscribes this activity so that onRefreshAlbum receives events.
     */
    override fun registerEventBus(): Boolean = true

    @Subscribe
    fun onRefreshAlbum(event: Event<List<Album>>) {
        // Only EVENT_REFRESH_ALBUM is handled; null data leaves the photo wall unchanged.
        when (event.code) {
            EVENT_REFRESH_ALBUM -> {
                event.data?.let { vb.mineHeadView.photos = it }
            }
        }
    }
}
