/*
 * Shows a two-tab feed of moments under a banner header, with a skeleton placeholder,
 * pull-to-refresh and paged load-more. A tab change, a pull, or a publish event calls refreshData,
 * which resets the page to 1 and asks the view model for data; on the first tab it first tries a
 * location. Results come back through momentListLiveData: page 1 replaces the list, later pages
 * are appended, and currentMomentPage is then increased. Item callbacks lead to detail screens,
 * chat, login, the share dialog and a delete confirmation.
 */
package com.misalin.scriptkill.ui.discovery

import android.Manifest
import android.widget.ImageView
import android.widget.RadioButton
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.permissionx.guolindev.PermissionX
import com.misalin.base.common.BaseVmFragment
import com.misalin.base.common.BaseWebViewActivity
import com.misalin.base.ext.format
import com.misalin.base.ext.loadImage
import com.misalin.base.ext.toastCenter
import com.misalin.base.util.DialogUtil
import com.misalin.base.util.Event
import com.misalin.base.view.skeleton.Skeleton
import com.misalin.scriptkill.R
import com.misalin.scriptkill.base.model.Moment
import com.misalin.scriptkill.databinding.FragmentDiscoveryMainBinding
import com.misalin.scriptkill.ui.discovery.adapter.DiscoveryFragmentMomentAdapter
import com.misalin.scriptkill.ui.discovery.model.Banners
import com.misalin.scriptkill.ui.discovery.viewModel.DiscoveryMainViewModel
import com.misalin.scriptkill.ui.im.IMHelper
import com.misalin.scriptkill.ui.im.chat.IMConstant
import com.misalin.scriptkill.ui.login.LoginActivity
import com.misalin.scriptkill.ui.main.game.GameDetailActivity
import com.misalin.scriptkill.ui.mine.moment.repository.MomentRepository
import com.misalin.scriptkill.ui.mine.myAlbums.CheckAlbumActivity
import com.misalin.scriptkill.util.EVENT_PUBLISH_MOMENT
import com.misalin.scriptkill.util.LocationUtil
import com.misalin.scriptkill.util.RequestUtils
import com.misalin.scriptkill.util.UserManager
import com.misalin.scriptkill.util.launcher.MomentDetailLauncher
import com.misalin.scriptkill.view.picker.PickerUtil
import com.misalin.scriptkill.view.picker.SharePopup
import com.umeng.socialize.bean.SHARE_MEDIA
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.RectangleIndicator
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe

class DiscoveryMainFragment :
    BaseVmFragment<DiscoveryMainViewModel, FragmentDiscoveryMainBinding>() {

    companion object {
        fun newInstance() = DiscoveryMainFragment()
    }

    /**
     * Time of the last accepted tap that opened a moment detail, used by toMomentDetail to drop
     * rapid repeat taps.
     */
    private var lastClickTime = 0L

    /**
     * Built lazily on the first refreshData call, after binding exists; it references
     * momentAdapter, so building it also creates the adapter and the banner header.
     */
    private val skeletonScreen by lazy {
        Skeleton.bind(vb.recyclerView)
            .load(R.layout.item_mine_post_skeleton)
            .frozen(false)
            .adapter(momentAdapter)
            .build()
    }
    private val momentDetailLauncher = MomentDetailLauncher(this)

    private val banner by lazy { bannerView.findViewById<Banner<Banners, BannerImageAdapter<Banners>>>(R.id.banner) }
    /**
     * Inflated against the recycler view without attaching, because the adapter adds it as a
     * header. It starts with an empty adapter and stays hidden until the banner observer gets a
     * non-empty list.
     */
    private val bannerView by lazy {
        layoutInflater.inflate(
            R.layout.banner_discovery_main,
            vb.recyclerView, false
        ).apply {
            findViewById<Banner<Banners, BannerImageAdapter<Banners>>>(R.id.banner).setAdapter(object : BannerImageAdapter<Banners>(listOf()) {
                override fun onBindView(
                    holder: BannerImageHolder,
                    data: Banners,
                    position: Int,
                    size: Int
                ) {
                    (holder.itemView as ImageView).loadImage(url = data.picUrl)
                }
            }).addBannerLifecycleObserver(this@DiscoveryMainFragment)
                .setOnBannerListener { data, position ->
                    if ((data as Banners).redirectType == 1 && data.url.isNotBlank()) {
                        // Only redirectType 1 with a non-blank url opens a web page; any other
                        // banner tap does nothing.
                        BaseWebViewActivity.start(requireContext(), data.url)
                    }
                }.setIndicator(RectangleIndicator(requireContext()))

            this.isVisible = false
        }
    }

    private val momentAdapter by lazy {
        DiscoveryFragmentMomentAdapter().apply {
            setHeaderView(bannerView)
            onImageItemClick = { photoModels, position ->
                CheckAlbumActivity.start(
                    requireContext(),
                    photoModels,
                    position
                )
            }
            onShareClick = { share(it) }
            onReportClick = { toastCenter("点击了举报") }
            // A non-friend gets a friend request; for a friend, a single chat opens only when
            // user_id is not null.
            userChatAction = { isFriend, model ->
                if (!isFriend) {
                    RequestUtils.friendAsk(this@DiscoveryMainFragment, model?.user_id)
                } else {
                    model?.user_id?.let {
                        IMHelper.getInstance()
                            .startChatActivity(
                                requireContext(),
                                it,
                                IMConstant.CHATTYPE_SINGLE
                            )
                    }
                }
            }
            onDeleteClick = { deleteMoment(it) }
            onCommentClick = { _, position, _ -> toMomentDetail(position) }
            // Optimistic like: the request is sent, the local moment toggles at once, and the row
            // is rebound with a payload so only the like part redraws.
            onLikeClick = { position, moment ->
                if (UserManager.isLogin) {
                    viewModel.likeMoment(moment)
                    moment.setLike()
                    this.notifyItemChanged(position, DiscoveryFragmentMomentAdapter.PAYLOAD_UPDATE_LIKE)
                } else {
                    toastCenter("请先登录")
                    LoginActivity.start(requireContext())
                }
            }
            onHeadClick = { UserMainPageActivity.start(requireContext(), it.user_id) }
            // Items of type 2 open the game detail when a gameId exists; every other type opens
            // the moment detail.
            setOnItemClickListener { adapter, view, position ->
                if (this.getItem(position).type == 2) {
                    this.getItem(position).game?.gameId?.let {
                        GameDetailActivity.start(requireContext(), it)
                    }
                } else {
                    toMomentDetail(position)
                }

            }
            // Load-more asks only for the next page of moments; the banner is not reloaded here.
            loadMoreModule.setOnLoadMoreListener {
                viewModel.requestData()
            }
            // Load-more fires when the list is scrolled to within 6 items of its end.
            loadMoreModule.preLoadNumber = 6
        }
    }

    /**
     * Deletes only after the user confirms; on success the same moment object is removed from the
     * adapter, and on failure the formatted error is shown.
     */
    private fun deleteMoment(moment: Moment) {
        DialogUtil.showConfirmCancel(requireContext(), "是否确定删除？", "确定", "取消", rightListener = {
            showLoading()
            lifecycleScope.launch {
                runCatching { MomentRepository().delMyMoment(moment.moment_id) }
                    .onSuccess {
                        dismissLoading()
                        toastCenter("删除成功")
                        momentAdapter.remove(moment)
                    }
                    .onFailure {
                        dismissLoading()
                        toastCenter(format(it))
                    }
            }
        })
    }

    /**
     * Example: a tap at 1000 ms is accepted; one at 1400 ms is ignored (400 < 600); one at 1700 ms
     * passes.
     */
    private fun toMomentDetail(position: Int) {
        // Ignore repeated taps within 600 ms
        if (System.currentTimeMillis() - lastClickTime < 600) return
        lastClickTime = System.currentTimeMillis()
        momentDetailLauncher.launch(momentAdapter.getItem(position).moment_id) {
            // A null result means the detail screen returned nothing, so there is nothing to sync.
            it ?: return@launch
            // The item is looked up again by data position when the result arrives. Adding
            // headerLayoutCount converts it to an adapter position: with one header, item 3 is row
            // 4.
            momentAdapter.getItem(position).let { p ->
                p.relation.is_like = it.isLike
                p.count.apply {
                    comment_num = it.commentCount
                    like_num = it.likeCount
                }
                momentAdapter.notifyItemChanged(position + momentAdapter.headerLayoutCount, DiscoveryFragmentMomentAdapter.PAYLOAD_UPDATE_COMMENT_LIKE)
            }
        }
    }

    /**
     * The loading dialog stays up until the share call reports back through its callback.
     */
    private fun share(moment: Moment) {
        PickerUtil.showShareDialog(requireContext(), object : SharePopup.EventListener {
            override fun onShareMediaClick(share_media: SHARE_MEDIA) {
                showLoading("获取分享内容...")
                moment.share(requireActivity(), share_media) {
                    dismissLoading()
                }
            }

            override fun onAccusationClick() {
                toastCenter("举报")
            }
        })
    }

    /**
     * Setting the first tab checked fires the tab listener, which does the first data load.
     */
    override fun initView() {
        // The checked tab gets 21sp text and the others 18sp. Then the index is set before
        // refreshData so the right feed is loaded.
        vb.rgTab.setOnCheckedChangeListener { group, checkedId ->
            group.children.forEach {
                it as RadioButton
                if (checkedId == it.id) {
                    it.textSize = 21f
                } else {
                    it.textSize = 18f
                }
            }
            viewModel.currentIndex = if (checkedId == R.id.rbDiscovery) 0 else 1
            refreshData()
        }
        (vb.rgTab.getChildAt(0) as RadioButton).isChecked = true
        vb.refreshLayout.setOnRefreshListener {
            refreshData()
        }
    }

    private fun refreshData() {
        // The skeleton is skipped during a pull-to-refresh, since the refresh header already shows
        // progress.
        if (!vb.refreshLayout.isRefreshing) skeletonScreen.show()
        // Page 1 makes the list observer replace the list instead of appending.
        viewModel.currentMomentPage = 1
        if (viewModel.currentIndex == 0) {
            viewModel.currentLocation = LocationUtil.getLastLocation()

            // With a cached location, data is requested at once, without waiting for permission.
            if (viewModel.currentLocation != null) {
                requestData()
            }
            // The permission result only requests data when no location was used yet. So a refresh
            // that already loaded from the cached location does not load again, and a denial
            // without a cache still loads without a location.
            PermissionX.init(this)
                .permissions(Manifest.permission.ACCESS_FINE_LOCATION)
                .request { allGranted, grantedList, deniedList ->
                    if (allGranted) {
                        LocationUtil(requireActivity()){
                            onReceiveLocation = {
                                if (viewModel.currentLocation == null) {
                                    viewModel.currentLocation = it
                                    requestData()
                                }
                            }
                        }.requestOnceAmapLocation()
                    } else {
                        toastCenter("未获取到当前位置")
                        if (viewModel.currentLocation == null) {
                            requestData()
                        }
                    }
                }
        } else {
            requestData()
        }

    }

    /**
     * The banner is requested on creation; requestData refreshes it again with each reload.
     */
    override fun initData() {
        viewModel.requestBanner()
    }

    override fun observe() {
        super.observe()
        // The skeleton and refresh indicator are cleared on every delivery, whether the page is
        // the first or a later one.
        viewModel.momentListLiveData.observe(this) { page ->
            skeletonScreen.hide(vb.recyclerView)
            vb.refreshLayout.finishRefresh()
            if (viewModel.currentMomentPage == 1) {
                momentAdapter.setList(page.list)
                // An empty first page shows the empty layout while keeping the banner header
                // visible.
                if (page.list.isEmpty()) {
                    momentAdapter.headerWithEmptyEnable = true
                    momentAdapter.setEmptyView(R.layout.layout_empty)
                }
            } else {
                momentAdapter.addData(page.list)
            }
            // end_flag stops further load-more calls; otherwise load-more is re-armed for the next
            // page.
            if (page.end_flag) {
                momentAdapter.loadMoreModule.loadMoreEnd()
            } else {
                momentAdapter.loadMoreModule.loadMoreComplete()
            }
            // Increased after every delivery, so it names the page expected next: after the first
            // page arrives it is 2.
            viewModel.currentMomentPage++
        }
        // finishRefresh(false) ends the pull as failed; load-more is marked failed only if a
        // load-more was in progress, so a failed refresh leaves it alone.
        viewModel.errorLiveData.observe(this) {
            skeletonScreen.hide(vb.recyclerView)
            vb.refreshLayout.finishRefresh(false)
            if (momentAdapter.loadMoreModule.isLoading) momentAdapter.loadMoreModule.loadMoreFail()
        }
        // An empty banner list hides the header entirely instead of showing an empty carousel.
        viewModel.bannerListLiveData.observe(this) {
            if (it.isNotEmpty()) {
                banner.setDatas(it)
                bannerView.isVisible = true
            } else {
                bannerView.isVisible = false
            }
        }
    }

    @Subscribe
    fun onRefreshMoment(event: Event<Moment>) {
        // Only the publish-moment event reloads the feed; other event codes are ignored.
        if (event.code == EVENT_PUBLISH_MOMENT) {
            refreshData()
        }
    }

    /**
     * Reloads the current page of moments and the banner together; refreshData and the location
     * callbacks use it, while load-more calls viewModel.requestData directly.
     */
    private fun requestData() {
        viewModel.requestData()
        viewModel.requestBanner()
    }

    override fun registerEventBus(): Boolean {
        return true
    }
}
