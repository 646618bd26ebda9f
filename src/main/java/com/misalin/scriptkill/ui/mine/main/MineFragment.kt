/*
 * Drives the user's own profile screen: a profile header, an album strip added as the list header,
 * and a paged list of the user's moments. MineViewModel publishes users, albums, moment pages,
 * deletions and errors through LiveData, and observe() pushes each into the views, the adapter,
 * the refresh layout and the skeleton. Taps in the adapter and header call back into the view
 * model (like, delete, upload, load more) or open other screens. EventBus handlers let other
 * screens replace the user header or the album strip, or put a newly published moment at the top.
 * The fragment advances the moment page counter itself after each list emission.
 */
package com.misalin.scriptkill.ui.mine.main

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import com.misalin.base.common.BaseVmActivity
import com.misalin.base.common.BaseVmFragment
import com.misalin.base.ext.clickThrottleFirst
import com.misalin.base.ext.loadImage
import com.misalin.base.ext.toastCenter
import com.misalin.base.util.DialogUtil
import com.misalin.base.util.Event
import com.misalin.base.view.skeleton.Skeleton
import com.misalin.base.view.skeleton.SkeletonScreen
import com.misalin.scriptkill.R
import com.misalin.scriptkill.base.model.Album
import com.misalin.scriptkill.base.model.Moment
import com.misalin.scriptkill.databinding.FragmentMineBinding
import com.misalin.scriptkill.databinding.HeaderMineBinding
import com.misalin.scriptkill.databinding.ViewMineHeadUploadPhotoBinding
import com.misalin.scriptkill.ui.login.LoginActivity
import com.misalin.scriptkill.ui.main.game.GameDetailActivity
import com.misalin.scriptkill.ui.mine.edit.MineInfoEditFragment
import com.misalin.scriptkill.ui.mine.feedback.FeedbackActivity
import com.misalin.scriptkill.ui.mine.game.MyGameActivity
import com.misalin.scriptkill.ui.mine.head.HeadImagePreviewActivity
import com.misalin.scriptkill.ui.mine.main.adapter.MineFragmentMomentAdapter
import com.misalin.scriptkill.ui.mine.main.viewModel.MineViewModel
import com.misalin.scriptkill.ui.mine.member.MemberInfoActivity
import com.misalin.scriptkill.ui.mine.member.OpenMemberActivity
import com.misalin.scriptkill.ui.mine.myAlbums.AlbumAllActivity
import com.misalin.scriptkill.ui.mine.myAlbums.CheckAlbumActivity
import com.misalin.scriptkill.ui.mine.settings.SettingActivity
import com.misalin.scriptkill.util.EVENT_PUBLISH_MOMENT
import com.misalin.scriptkill.util.EVENT_REFRESH_ALBUM
import com.misalin.scriptkill.util.EVENT_UPDATE_USER
import com.misalin.scriptkill.util.RequestUtils
import com.misalin.scriptkill.util.User
import com.misalin.scriptkill.util.UserManager
import com.misalin.scriptkill.util.launcher.MomentDetailLauncher
import com.misalin.scriptkill.util.launcher.SelectPhotoLauncher
import com.misalin.scriptkill.view.FilterShapedImageView
import com.misalin.scriptkill.view.picker.PickerUtil
import com.misalin.scriptkill.view.picker.SharePopup
import com.umeng.socialize.bean.SHARE_MEDIA
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe

class MineFragment : BaseVmFragment<MineViewModel, FragmentMineBinding>() {
    /**
     * Placeholder rows drawn over the moment list until the first list or error emission hides
     * them; being lazy and reading vb, it must not be touched before the view binding exists.
     */
    private val skeletonScreen: SkeletonScreen by lazy {
        Skeleton.bind(vb.recyclerView)
            .load(R.layout.item_mine_post_skeleton)
            .frozen(false)
            .adapter(momentAdapter)
            .build()
    }
    private val selectAlbumLauncher = SelectPhotoLauncher(this)
    private val momentDetailLauncher = MomentDetailLauncher(this)
    /**
     * Album list behind the header strip; every assignment rebuilds the strip's child views
     * through headerPhotoView, so it should only be set once the view exists, as from
     * albumListLiveData or onRefreshAlbum.
     */
    var photos: List<Album> = emptyList()
        set(value) {
            field = value
            // Empty list: show a single upload placeholder that lets the user pick up to 9 photos
            // and passes them to uploadFiles; a null pick result uploads nothing.
            if (value.isEmpty()) {
                headerPhotoView.llPhotos.visibility = View.VISIBLE
                headerPhotoView.tvPhotoHint.visibility = View.VISIBLE
                val noPhotoBinding = ViewMineHeadUploadPhotoBinding.inflate(
                    LayoutInflater.from(
                        requireContext()
                    ),
                    headerPhotoView.llPhotoContainer,
                    false
                )

                // Clearing before adding keeps exactly one placeholder when empty lists arrive
                // repeatedly.
                headerPhotoView.llPhotoContainer.removeAllViews()
                val btnUpload = noPhotoBinding.btnUpload
                btnUpload.setOnClickListener {
                    selectAlbumLauncher.launchMulti(9) {
                        it?.also { viewModel.uploadFiles(requireContext(), it) }
                    }
                }
                headerPhotoView.llPhotoContainer.addView(noPhotoBinding.root)
            } else {
                // Non-empty list: at most the first five albums become 61.5dp square thumbnails
                // with 6dp corners and 4dp margins, so 12 albums show entries 0 to 4.
                headerPhotoView.llPhotoContainer.removeAllViews()
                headerPhotoView.tvPhotoHint.visibility = View.GONE

                val size = ConvertUtils.dp2px(61.5F)
                value.take(5).forEachIndexed { index, album ->

                    val iv = FilterShapedImageView(requireContext()).apply {
                        strokeColor = ColorStateList.valueOf(Color.parseColor("#979797"))
                        strokeWidth = 1f
                        scaleType = ImageView.ScaleType.CENTER_CROP

                        shapeAppearanceModel = ShapeAppearanceModel.builder()
                            .apply {
                                setAllCornerSizes(ConvertUtils.dp2px(6f).toFloat())
                                setAllCorners(RoundedCornerTreatment())
                            }.build()

                        layoutParams = LinearLayout.LayoutParams(size, size).apply {
                            ConvertUtils.dp2px(4f).also { setMargins(it, it, it, it) }
                        }
                        loadImage(context = this@MineFragment.context, process = album.url)

                        // take(5) keeps order, so index is also the position in the full photos
                        // list handed to the viewer by onImageClick.
                        setOnClickListener { onImageClick(index) }

                    }
                    headerPhotoView.llPhotoContainer.addView(iv)
                }
            }

        }

    /**
     * Inflated against the recycler view without attaching it, then installed as the adapter
     * header in initView.
     */
    private val headerPhotoView by lazy {
        HeaderMineBinding.inflate(LayoutInflater.from(requireContext()), vb.recyclerView, false)
    }
    private val momentAdapter: MineFragmentMomentAdapter by lazy {
        MineFragmentMomentAdapter().apply {
            onImageItemClick = { list, position ->
                CheckAlbumActivity.start(
                    requireContext(),
                    list,
                    position
                )
            }
            // The action sheet lists share, delete and cancel; index 0 opens the share picker, 1
            // asks for confirmation before deleting, and 2 matches no branch, so cancel does
            // nothing.
            onMoreClick = { position, moment ->
                DialogUtil.showBottomAction2(
                    context,
                    listOf("分享", "删除", "取消")
                ) {
                    when (it) {
                        0 -> {
                            PickerUtil.showShareDialog(
                                requireContext(), object : SharePopup.EventListener {
                                    override fun onShareMediaClick(media: SHARE_MEDIA) {
                                        // The loading dialog stays up until the share callback
                                        // runs dismissLoading.
                                        showLoading("获取分享内容...")
                                        moment.share(requireActivity(), media) {
                                            dismissLoading()
                                        }
                                    }

                                    override fun onAccusationClick() {
                                        "举报".toastCenter()
                                    }

                                }
                            )
                        }
                        1 -> {
                            DialogUtil.showConfirmCancel(
                                requireContext(),
                                "是否确定删除？",
                                "确定"
                            ) {
                                // The position goes along so delMomentLiveData can later report
                                // which row removeAt should drop.
                                viewModel.delMyMoment(position, moment)
                            }
                        }
                    }
                }
            }
            onCommentClick = { _, it, _ ->
                toMomentDetail(it)
            }

            // Sends the like request and toggles the local model at once, then rebinds only that
            // row with the like payload; adapter positions include header rows, so data index 2
            // with one header rebinds position 3.
            onLikeClick = { index, momentModel ->
                viewModel.likeMoment(momentModel)
                momentModel.setLike()
                notifyItemChanged(index + headerLayoutCount, MineFragmentMomentAdapter.PAYLOAD_UPDATE_LIKE)
            }
            loadMoreModule.setOnLoadMoreListener {
                viewModel.loadMyMoments()
            }
            // Load-more fires while six items still remain below the visible ones, so the next
            // page is usually requested before the user reaches the end.
            loadMoreModule.preLoadNumber = 6
            // Type 2 items open the game detail when a gameId exists, and a missing gameId does
            // nothing; every other type opens the moment detail.
            setOnItemClickListener { _, _, position ->
                if (getItem(position).type == 2) {
                    getItem(position).game?.gameId?.also { GameDetailActivity.start(requireContext(), it) }
                } else {
                    toMomentDetail(position)
                }
            }
        }
    }

    /**
     * Drops taps that arrive within 600 ms of the last accepted one, then opens the detail screen;
     * a non-null result copies the like state and the comment and like counts back into the item
     * and rebinds its row with payload 2.
     */
    private fun toMomentDetail(position: Int) {
        if (System.currentTimeMillis() - lastClickTime < 600) return else lastClickTime =
            System.currentTimeMillis()

        momentDetailLauncher.launch(momentAdapter.getItem(position).moment_id) {
            it?.also { it ->
                momentAdapter.getItem(position).also { item ->
                    item.relation.is_like = it.isLike
                    item.count.also { count ->
                        count.comment_num = it.commentCount
                        count.like_num = it.likeCount
                    }
                    momentAdapter.notifyItemChanged(
                        position + momentAdapter.headerLayoutCount,
                        2
                    )
                }

            }
        }
    }

    /**
     * Time of the last accepted tap, shared by the comment-click and item-click paths into
     * toMomentDetail.
     */
    private var lastClickTime = 0L
    private fun onImageClick(pos: Int) {

        CheckAlbumActivity.start(requireContext(), photos, pos, true)
    }

    /**
     * A null user leaves every field as it was.
     */
    private fun refreshUserInfo(user: User?) {
        if (user == null) return

        vb.headView.setHead(user.header, user.v, false)
        if (user.v) {
            vb.ivVip.setImageResource(R.drawable.ic_vip_on)
        } else {
            vb.ivVip.setImageResource(R.drawable.ic_vip_off)
        }

        vb.tvArea.text = user.city
        // The text before the first '-' is read as the birth year and subtracted from the current
        // calendar year; if it does not parse, the previous age text stays.
        user.birthday?.substringBefore("-")?.toIntOrNull()?.also {
            vb.tvGenderAge.text =
                (Calendar.getInstance().get(Calendar.YEAR) - it).toString()
        }
        vb.tvGenderAge.compoundDrawablePadding = 5
        var drawable: Drawable? = null
        // Sex 1 picks the male icon and 2 the female one; any other value leaves no icon.
        when (user.sex) {
            1 -> ContextCompat.getDrawable(requireContext(), R.drawable.ic_male)?.also { drawable = it }

            2 -> ContextCompat.getDrawable(requireContext(), R.drawable.ic_famale)
                ?.also { drawable = it }
        }
        // Bounds must be set explicitly because setCompoundDrawables uses the drawable's current
        // bounds rather than its intrinsic size.
        drawable?.setBounds(0, 0, drawable!!.minimumWidth, drawable!!.minimumHeight)

        // The badge background is tinted one color for sex 2 and another for every other value.
        vb.tvGenderAge.setCompoundDrawables(drawable, null, null, null)
        (vb.tvGenderAge.background as GradientDrawable)
            .setColor(
                if (user.sex == 2) Color.parseColor("#FBA0BF") else Color.parseColor("#25D2EC")
            )
        vb.tvEmotion.text =
            user.getEmotionStr()
        vb.tvDesc.text = user.desc
        vb.tvDesc.isSelected = true
        vb.tvPinInfo.text = "拼车次数：${user.game_num}  逃跑率：${user.game_f_rate}%"
        vb.tvNick.text = user.nick
    }

    override fun initView() {
        // Placeholders appear before any data, and the first emission on momentListLiveData or
        // errorLiveData hides them.
        skeletonScreen.show()
        // Pull-to-refresh reloads both the user and the lists; finishRefresh comes from
        // refreshResultLiveData, or from errorLiveData on failure.
        vb.refreshLayout.setOnRefreshListener {
            viewModel.refreshUserInfo()
            viewModel.refreshData()
        }
        // Removing headers first stops a second initView run from adding the album header twice.
        momentAdapter.removeAllHeaderView()
        momentAdapter.addHeaderView(headerPhotoView.root)
        vb.ivEdit.clickThrottleFirst {
            // Editing needs a signed-in user; otherwise the login screen opens and nothing else
            // happens.
            if (!UserManager.isLogin) {
                LoginActivity.start(requireContext())
                return@clickThrottleFirst
            }
            MineInfoEditFragment.newInstance().show(childFragmentManager, "")
        }
        vb.ivSetting.clickThrottleFirst { SettingActivity.start(requireContext()) }
        vb.ivFeedback.clickThrottleFirst { FeedbackActivity.start(requireContext()) }
        vb.ivMyPinben.clickThrottleFirst { MyGameActivity.start(requireContext()) }
        headerPhotoView.llPhotos.clickThrottleFirst { AlbumAllActivity.start(requireContext()) }
        vb.headView.clickThrottleFirst { HeadImagePreviewActivity.start(requireContext(),UserManager.currentUser?.header) }
        vb.ivVip.clickThrottleFirst {
            vipClick()
        }

    }

    /**
     * Fetches a fresh copy of the current user, then opens the member info screen when its v flag
     * is set and the open-membership screen otherwise.
     */
    private fun vipClick() {
        lifecycleScope.launch(Dispatchers.Main) {
            val c = context

            runCatching {
                // The loading dialog is shown and dismissed only when the host context is a
                // BaseVmActivity.
                if (c is BaseVmActivity<*, *>) {
                    c.showLoading()
                }
                var user = RequestUtils.requestUser(UserManager.currentUser?.user_id)
                // The fetched user is given the token and hx_pwd of the stored user before it is
                // saved, so saving does not drop them.
                user.token = UserManager.currentUser?.token
                user.hx_pwd = UserManager.currentUser?.hx_pwd
                UserManager.saveUser(user)
                user
            }.onSuccess {
                if (c is BaseVmActivity<*, *>) {
                    c.dismissLoading()
                }
                if (it.v) {
                    MemberInfoActivity.start(requireContext())
                } else {
                    OpenMemberActivity.start(requireContext())
                }
            }.onFailure {
                if (c is BaseVmActivity<*, *>) {
                    c.dismissLoading()
                }
                "获取用户信息失败".toastCenter()
            }
        }
    }

    override fun initData() {
        // Moments and albums load once here, while onResume reloads the user profile each time the
        // fragment comes back.
        viewModel.refreshData()
    }

    override fun onResume() {
        super.onResume()
        viewModel.refreshUserInfo()
    }

    override fun observe() {
        super.observe()
        // The emitted value is ignored; the header is always redrawn from UserManager.currentUser.
        viewModel.userLiveData.observe(this, Observer {
            refreshUserInfo(UserManager.currentUser)
        })
        viewModel.refreshResultLiveData.observe(this, Observer {
            vb.refreshLayout.finishRefresh()
        })
        viewModel.albumListLiveData.observe(this, Observer {
            photos = it

        })
        viewModel.momentListLiveData.observe(this, Observer {
            skeletonScreen.hide(vb.recyclerView)
            // Page 1 replaces the list, and an empty first page shows the empty layout below the
            // header; later pages are appended.
            if (viewModel.currentMomentPage == 1) {
                momentAdapter.setList(it)
                if (it.isEmpty()) {
                    momentAdapter.headerWithEmptyEnable = true
                    momentAdapter.setEmptyView(R.layout.layout_empty)
                }
            } else {
                momentAdapter.addData(it)
            }
            // An empty page ends load-more; any other page re-enables it for the next request.
            if (it.isEmpty())
                momentAdapter.loadMoreModule.loadMoreEnd()
            else
                momentAdapter.loadMoreModule.loadMoreComplete()
            // The counter advances after every emission, empty ones too, so after page 1 arrives
            // the next loadMyMoments sees page 2.
            viewModel.currentMomentPage++
        })

        viewModel.delMomentLiveData.observe(this, Observer {
            momentAdapter.removeAt(it)
            "删除成功".toastCenter()
        })
        // Failure hides the placeholders, marks the refresh as failed, and fails load-more only
        // when a load-more request is in flight.
        viewModel.errorLiveData.observe(this, Observer {
            skeletonScreen.hide(vb.recyclerView)
            vb.refreshLayout.finishRefresh(false)
            if (momentAdapter.loadMoreModule.isLoading) momentAdapter.loadMoreModule.loadMoreFail()
        })
    }

    /**
     * EventBus matches handlers by the raw Event class, so all three handlers receive every Event
     * post, and each one filters by code.
     */
    @Subscribe
    fun onEvent(event: Event<User>) {
        if (event.code == EVENT_UPDATE_USER) {
            refreshUserInfo(event.data)
            viewModel.refreshData()
        }
    }

    @Subscribe
    fun onRefreshAlbum(event: Event<List<Album>>) {

        if (event.code == EVENT_REFRESH_ALBUM) {
            // A null payload leaves the strip unchanged.
            event.data?.also { photos = it }
        }
    }

    @Subscribe
    fun onRefreshMoment(event: Event<Moment>) {
        if (event.code == EVENT_PUBLISH_MOMENT) {
            event.data?.also {
                // The new moment goes in at data index 0, and the app bar expands without
                // animation so it is visible at the top.
                momentAdapter.addData(0, it)
                vb.appBar.setExpanded(true, false)
                vb.recyclerView.scrollToPosition(0)
            }
        }
    }

    override fun registerEventBus() = true

    companion object {
        @JvmStatic
        fun newInstance() = MineFragment()
    }
}
