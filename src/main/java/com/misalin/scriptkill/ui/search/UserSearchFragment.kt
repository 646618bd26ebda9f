/*
 * Shows paged user search results in a list backed by UserSearchAdapter. initView attaches the
 * adapter and requests page 1 with the stored keywords, which start empty. searchUser(keywords)
 * starts a new query, and the adapter's load-more listener asks for the next page. Both observers
 * read the shared mPage and mRefresh to decide whether results replace or extend the list, and
 * whether a failed request rolls back the page counter.
 */
package com.misalin.scriptkill.ui.search

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.misalin.base.common.BaseVmFragment
import com.misalin.scriptkill.databinding.FragmentShopSearchBinding
import com.misalin.scriptkill.ui.search.adapter.UserSearchAdapter
import com.misalin.scriptkill.ui.search.viewmodel.SearchViewModel

class UserSearchFragment : BaseVmFragment<SearchViewModel, FragmentShopSearchBinding>(), OnItemClickListener {

    var mPage = 1
    private var mRefresh = true
    private var mKeywords = ""

    /**
     * The page is advanced before the request, and mRefresh is cleared so the observer appends
     * instead of replacing. For example, after page 1 the next call asks for page 2 with the
     * current mKeywords.
     */
    private val mAdapter = UserSearchAdapter().apply {
        loadMoreModule.setOnLoadMoreListener {
            mPage++
            mRefresh = false
            searchUser(mPage)
        }
    }

    override fun initView() {
        vb.recyclerView.layoutManager = LinearLayoutManager(context)
        vb.recyclerView.adapter = mAdapter
        initListener()
        searchUser()
    }

    override fun observe() {
        super.observe()

        viewModel.searchUserLiveData.observe(this) {
            if(mRefresh) {
                mAdapter.setList(it.list)
            } else {
                mAdapter.addData(it.list)
            }

            // The list only jumps to the top after a replacing load, so a new query starts at its
            // first result while appended pages keep the scroll position.
            if(mRefresh && mAdapter.data.isNotEmpty()) {
                vb.recyclerView.scrollToPosition(0)
            }

            if(mAdapter.data.isEmpty()) {
                vb.emptyErrorView.empty()
            } else {
                vb.emptyErrorView.success()
            }

            // When end_flag is set, loadMoreEnd(false) stops further load-more callbacks.
            // Otherwise loadMoreComplete lets the next scroll trigger another page.
            if(it.end_flag) {
                mAdapter.loadMoreModule.loadMoreEnd(false)
            } else {
                mAdapter.loadMoreModule.loadMoreComplete()
            }
        }
        viewModel.errorLiveData.observe(this) {
            // With no rows at all, the error view is shown. With rows already present, the list
            // stays visible and the page step taken by the load-more listener is undone, so a
            // failure on page 3 returns mPage to 2 and a retry asks for page 3 again.
            if(mAdapter.data.isEmpty()) {
                vb.emptyErrorView.error()
            } else {
                vb.emptyErrorView.success()
                if(!mRefresh && mPage > 1) {
                    mPage--
                }
                mAdapter.loadMoreModule.loadMoreFail()
            }
        }
    }

    private fun initListener() {
        mAdapter.setOnItemClickListener(this)
    }

    /**
     * The stored mKeywords are reused and mRefresh is left as it was, so the observer replaces or
     * appends according to the last flag set.
     */
    fun searchUser(page: Int = 1) {
        mPage = page
        viewModel.searchUser(mPage, mKeywords)
    }

    /**
     * A new query resets to page 1 and sets mRefresh, so its results replace the previous list.
     */
    fun searchUser(keywords: String) {
        mPage = 1
        mRefresh = true
        mKeywords = keywords
        viewModel.searchUser(mPage, keywords)
    }

    companion object {
        fun newInstance() = UserSearchFragment()
    }

    private var mClickPos = -1

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        activity?.run {
            mClickPos = position
        }
    }

}
