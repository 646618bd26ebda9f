/*
 * Shows a paged list of system notices with pull-to-refresh and load-more, following the same flow
 * as NewsMsgFragment but without item actions. Page 1 is requested as a refresh by initData and
 * onRefresh, and later pages by the load-more listener. sysNoticeLiveData then either replaces or
 * extends the adapter's data.
 */
package com.misalin.scriptkill.ui.im.sys

import com.misalin.base.common.BaseVmFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.misalin.scriptkill.databinding.FragmentSysNoticeBinding
import com.misalin.scriptkill.ui.im.sys.adapter.SysNoticeAdapter
import com.misalin.scriptkill.ui.im.sys.viewmodel.SysNoticeNewsMsgViewModel
import kotlinx.android.synthetic.main.fragment_sys_notice.*

class SysNoticeFragment : BaseVmFragment<SysNoticeNewsMsgViewModel, FragmentSysNoticeBinding>(),
    OnRefreshListener {
    private var mPage = 1
    private val mAdapter = SysNoticeAdapter().apply {
        loadMoreModule.setOnLoadMoreListener {
            mPage = mPage.plus(1)
            viewModel.getSystemNoticeList(false, mPage)
        }
    }

    override fun observe() {
        super.observe()
        viewModel.sysNoticeLiveData.observe(this) {
            refresh.finishRefresh()
            if (it.isRefresh)
                mAdapter.setList(it.data)
            else
                mAdapter.addData(it.data)

            // Jumps back to the top only after a refresh that produced rows, and leaves the scroll
            // position alone after appended pages.
            if (it.isRefresh && mAdapter.data.isNotEmpty())
                vb.recyclerView.scrollToPosition(0)
            if (mAdapter.data.isEmpty())
                vb.emptyErrorView.empty()
            else
                vb.emptyErrorView.success()
            // loadMoreEnd marks the list as finished when no more pages exist. Otherwise
            // loadMoreComplete lets the next scroll to the bottom request mPage plus one.
            if (!it.hasMore)
                mAdapter.loadMoreModule.loadMoreEnd()
            else
                mAdapter.loadMoreModule.loadMoreComplete()
        }

        viewModel.errorLiveData.observe(this) {
            refresh.finishRefresh()
            // Only a failure during load-more rolls the page back. A failed refresh leaves mPage
            // at 1.
            if (mAdapter.loadMoreModule.isLoading) {
                mPage = mPage.minus(1)
                mAdapter.loadMoreModule.loadMoreFail()
            }
            if (mAdapter.data.isEmpty())
                vb.emptyErrorView.error()
            else
                vb.emptyErrorView.success()
        }
    }

    override fun initView() {
        vb.recyclerView.adapter = mAdapter
        refresh.setOnRefreshListener(this)
    }

    override fun initData() {
        mPage = 1
        viewModel.getSystemNoticeList(true, mPage)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        initData()
    }

    companion object {
        fun newInstance() = SysNoticeFragment()
    }
}
