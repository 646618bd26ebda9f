/*
 * Shows a paged list of NewsMsgInfo items with pull-to-refresh and load-more, and handles
 * friend-request actions that NewsMsgAdapter reports back through OnItemSelectedListener. initData
 * and onRefresh request page 1 as a refresh, and the adapter's load-more listener requests the
 * next page. Both results arrive through newsMsgLiveData, where a refresh replaces the list and a
 * load-more appends to it. mPage is shared by the request side and the error observer, which rolls
 * it back when a load-more fails.
 */
package com.misalin.scriptkill.ui.im.sys

import com.misalin.base.common.BaseVmFragment
import com.misalin.base.listener.OnItemSelectedListener
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.misalin.scriptkill.databinding.FragmentSysNoticeBinding
import com.misalin.scriptkill.ui.im.sys.adapter.NewsMsgAdapter
import com.misalin.scriptkill.ui.im.sys.model.NewsMsgInfo
import com.misalin.scriptkill.ui.im.sys.viewmodel.SysNoticeNewsMsgViewModel
import kotlinx.android.synthetic.main.fragment_sys_notice.*

class NewsMsgFragment : BaseVmFragment<SysNoticeNewsMsgViewModel, FragmentSysNoticeBinding>(),
    OnItemSelectedListener, OnRefreshListener {

    // Last page requested. It is advanced before each load-more request, so the request already
    // carries the new number.
    private var mPage = 1
    private val mAdapter = NewsMsgAdapter(this).apply {
        loadMoreModule.setOnLoadMoreListener {
            mPage = mPage.plus(1)
            viewModel.getNewsMsgList(false, mPage)
        }
    }

    override fun observe() {
        super.observe()
        viewModel.newsMsgLiveData.observe(this) {
            refresh.finishRefresh()
            if (it.isRefresh)
                mAdapter.setList(it.list)
            else
                mAdapter.addData(it.list)

            if (it.isRefresh && mAdapter.data.isNotEmpty())
                vb.recyclerView.scrollToPosition(0)
            if (mAdapter.data.isEmpty())
                vb.emptyErrorView.empty()
            else
                vb.emptyErrorView.success()
            if (!it.hasMore)
                mAdapter.loadMoreModule.loadMoreEnd()
            else
                mAdapter.loadMoreModule.loadMoreComplete()
        }

        viewModel.errorLiveData.observe(this) {
            refresh.finishRefresh()
            // The page is rolled back only for a failed load-more, so a retry asks for the same
            // page again: if page 2 fails, mPage returns to 1 and the next load-more requests 2
            // again.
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
        vb.refresh.setOnRefreshListener(this)
    }

    override fun initData() {
        mPage = 1
        viewModel.getNewsMsgList(true, mPage)
    }

    override fun onAddFriendAgree(userId: String, pos: Int) {
        //好友添加通过
        viewModel.friendSet(userId, 1) {
            // The held item is changed in place only when its relation is non-null, and then the
            // row is redrawn from that data.
            mAdapter.getItem(pos).user.relation?.apply {
                user_relation = 1
            }
            mAdapter.notifyItemChanged(pos)
        }
    }

    override fun onAddFriendIgnore(userId: String, pos: Int) {
        viewModel.friendSet(userId, 2) {
            (mAdapter.data as? ArrayList<NewsMsgInfo>)?.run {
                removeAt(pos)?.run {
                    mAdapter.notifyItemRemoved(pos)
                }
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        initData()
    }

    companion object {
        fun newInstance() = NewsMsgFragment()
    }
}
