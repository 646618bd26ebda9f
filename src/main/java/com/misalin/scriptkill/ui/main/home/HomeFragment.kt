/*
 * Shows a paged script list with pull-to-refresh, load-more, a skeleton placeholder and empty or
 * error states. Every load goes through homeParamLiveData: onRefresh, onLoadMore and
 * onActivityResult set mRefresh, change the request param and set it again, and the observer of
 * that param calls homeGameList. Results come back on gameListLiveData and failures on
 * errorLiveData, where mRefresh decides between replacing and appending the list. The stored
 * location supplies the request coordinates and the province label.
 */
package com.misalin.scriptkill.ui.main.home

import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.misalin.base.common.BaseVmFragment
import com.misalin.base.ext.clickThrottleFirst
import com.misalin.base.util.DialogUtil
import com.misalin.base.view.skeleton.Skeleton
import com.misalin.base.view.skeleton.SkeletonScreen
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.misalin.scriptkill.R
import com.misalin.scriptkill.databinding.FragmentHomeBinding
import com.misalin.scriptkill.ui.main.home.adapter.HomeScriptAdapter
import com.misalin.scriptkill.ui.main.home.model.HomeFilterWrapper
import com.misalin.scriptkill.ui.main.home.model.HomeRequestParam
import com.misalin.scriptkill.ui.main.home.viewmodel.HomeViewModel
import com.misalin.scriptkill.ui.search.SearchActivity
import com.misalin.scriptkill.util.LocationUtil
import android.content.Intent

class HomeFragment : BaseVmFragment<HomeViewModel, FragmentHomeBinding>(), OnRefreshListener {

    /**
     * This is lazy and binds to the list view on first use, so it must first be touched after the
     * view exists, which initView does.
     */
    private val skeletonScreen by lazy {
        Skeleton.bind(view?.findViewById(R.id.home_script_list))
            .load(R.layout.item_mine_post_skeleton)
            .adapter(homeScriptAdapter)
            .build()
    }

    companion object {
        /**
         * Request code used when opening the filter screen from the filter button.
         */
        const val SELECT_HOME_REQUEST = 101
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }


    /**
     * Scrolling to the end of the list goes to onLoadMore, which moves the request to the next
     * page.
     */
    private val homeScriptAdapter = HomeScriptAdapter().apply {
        loadMoreModule.setOnLoadMoreListener { this@HomeFragment.onLoadMore() }
    }

    /**
     * Holds the last filter returned from the filter screen, and is handed back when that screen
     * is reopened.
     */
    private var mHomeFilter: HomeFilterWrapper? = null

    override fun initView() {
        super.initView()
        view?.findViewById<RecyclerView>(R.id.home_script_list)!!.adapter = homeScriptAdapter
        view?.findViewById<SmartRefreshLayout>(R.id.refresh)!!.setOnRefreshListener(this)

        skeletonScreen.show()

        initListener()
        // Starts the first load directly. If no param is stored yet, onRefresh builds a default
        // one.
        onRefresh(view?.findViewById(R.id.refresh)!!)
    }

    /**
     * 是否是刷新，否则是加载更多
     */
    private var mRefresh = true
    override fun observe() {
        super.observe()
        viewModel.locationLiveDate.observe(this) {
            vb.tvLocation.text = it?.province
        }

        // Every time the param is set, a fetch starts. mRefresh must be set before the param is
        // set, because the fetch reads it here.
        viewModel.homeParamLiveData.observe(this) {
            viewModel.homeGameList(mRefresh, it)
        }

        viewModel.gameListLiveData.observe(this) {
            view?.findViewById<SmartRefreshLayout>(R.id.refresh)!!.finishRefresh(true)
            skeletonScreen.hide()
            // A refresh replaces the list contents, and a load-more appends to them.
            if (it.isRefresh) {
                homeScriptAdapter.setList(it.data)
            } else {
                homeScriptAdapter.addData(it.data)
            }

            if (it.isRefresh) {
                if (it.data.isNotEmpty()) {
                    view?.findViewById<RecyclerView>(R.id.home_script_list)!!
                        .scrollToPosition(0)
                }
            }
            // This checks the whole adapter, not just this page, so an empty later page keeps the
            // existing rows visible.
            if (homeScriptAdapter.data.isEmpty()) {
                vb.emptyErrorView.empty()
            } else {
                vb.emptyErrorView.success()
            }
            if (it.hasMore) {
                homeScriptAdapter.loadMoreModule.loadMoreComplete()
            } else {
                homeScriptAdapter.loadMoreModule.loadMoreEnd(false)
            }
        }

        viewModel.errorLiveData.observe(this) {
            view?.findViewById<SmartRefreshLayout>(R.id.refresh)!!.finishRefresh()
            skeletonScreen.hide()
            // A failed load-more rolls back the page that onLoadMore advanced. For example, if
            // page 3 fails, the param goes back to 2 and the next load-more asks for 3 again. The
            // param is changed in place and not set again, so no new fetch starts.
            if (!mRefresh) {
                viewModel.homeParamLiveData.value?.let { param -> param.page -= 1 }
                homeScriptAdapter.loadMoreModule.loadMoreFail()
            }
            // The error view appears only when nothing is shown. Otherwise the rows already loaded
            // stay visible.
            if (homeScriptAdapter.data.isEmpty()) {
                vb.emptyErrorView.error()
            } else {
                vb.emptyErrorView.success()
            }
        }
    }

    /**
     * 位置请求回调完成
     */
    private var mLocationFinish = false
    /**
     * mLocationFinish is set even when the fragment is not added, but the label, the dialog and
     * the stored location are only handled once it is added.
     */
    fun onLocationFinish(locationWrapper: LocationUtil.LocationWrapper?) {
        mLocationFinish = true
        //fragment未添加时直接返回
        if (!isAdded) {
            return

        }
        // The dialog is offered only for a non-empty province that differs from the label. For
        // example, if the label shows A and B arrives, the dialog opens. If A arrives again, no
        // dialog opens.
        if (!TextUtils.isEmpty(locationWrapper?.province) && !TextUtils.equals(
                vb.tvLocation.text,
                locationWrapper?.province
            )
        ) {
            locationWrapper?.province?.let {
                context?.let {context ->
                    DialogUtil.showLocationChangeDialog(context, it) {
                        // Confirming triggers the refresh listener, so onRefresh runs and picks up
                        // the coordinates stored below.
                        view?.findViewById<SmartRefreshLayout>(R.id.refresh)?.autoRefresh()
                    }
                }
            }
        }
        // Set after the check: its observer shows the new province at once.
        if (locationWrapper != null) {
            viewModel.locationLiveDate.value = locationWrapper
        }
    }

    /**
     * Builds a new param at page 1 from the returned filter. Any field it lacks falls back to 0,
     * or "0" for area_id.
     */
    fun onActivityResult(data: Intent?) {
        mHomeFilter = data?.getParcelableExtra("homeFilterWrapper")
        mRefresh = true
        val param = HomeRequestParam(
            page = 1,
            female_type = mHomeFilter?.female_type?.let {
                // A value of 5 or more becomes 9: 7 gives 9, and 3 stays 3.
                if (it >= 5) {
                    9
                } else {
                    it
                }
            } ?: 0,
            sort_type = mHomeFilter?.sort_type?:0,
            start_time = mHomeFilter?.start_time?:0L,
            end_time = mHomeFilter?.end_time?:0L,
            male_type = mHomeFilter?.male_type?.let {
                if (it >= 5) 9 else it
            } ?: 0,
            nearby_type = mHomeFilter?.nearby_type?:0,
            area_id = mHomeFilter?.area_id?:"0",
            area_rail_id = mHomeFilter?.area_rail_id?:0,
            area_rail_station_id = mHomeFilter?.area_rail_station_id?:0,
            longitude = viewModel.locationLiveDate.value?.longitude.toString(),
            latitude = viewModel.locationLiveDate.value?.latitude.toString()
        )
        viewModel.homeParamLiveData.value = param
    }

    /**
     * 点击了home的重置
     */
    fun onHomeTabClick() {
        view?.findViewById<SmartRefreshLayout>(R.id.refresh)?.autoRefresh()
    }

    private fun initListener() {
        // The current filter is passed in, and the chosen filter comes back through
        // onActivityResult.
        view?.findViewById<View>(R.id.tv_filter)!!.clickThrottleFirst {
            activity?.let {
                HomeSelectActivity.startActivityForResult(
                    it as FragmentActivity, SELECT_HOME_REQUEST,
                    mHomeFilter
                )
            }
        }

        view?.findViewById<View>(R.id.iv_search)!!.clickThrottleFirst {
            context?.let {
                SearchActivity.start(it)
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        mRefresh = true
        // When nothing is listed, the empty or error state is cleared and the skeleton shown again
        // while loading.
        if (homeScriptAdapter.data.isEmpty()) {
            vb.emptyErrorView.success()
            skeletonScreen.show()
        }
        // An existing param keeps its filters and only resets the page and refreshes the
        // coordinates. Setting the same object again still notifies the observer and starts a
        // fetch.
        var param = viewModel.homeParamLiveData.value
        if (param == null) {
            param = HomeRequestParam()
            param.latitude = viewModel.locationLiveDate.value?.latitude.toString()
            param.longitude = viewModel.locationLiveDate.value?.longitude.toString()
            viewModel.homeParamLiveData.value = param
        } else {
            param.page = 1
            param.latitude = viewModel.locationLiveDate.value?.latitude.toString()
            param.longitude = viewModel.locationLiveDate.value?.longitude.toString()
            viewModel.homeParamLiveData.value = param
        }
    }

    fun onLoadMore() {
        mRefresh = false
        // Before any param exists, load-more does nothing.
        val param = viewModel.homeParamLiveData.value ?: return
        //页码+1
        param.page += 1
        // The param is set again so the observer fetches the new page. If that fetch fails, the
        // error observer undoes this increment.
        viewModel.homeParamLiveData.value = param
    }
}
