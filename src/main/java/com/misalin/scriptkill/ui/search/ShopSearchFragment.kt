/*
 * Paged shop search list. A keyword search restarts at page 1 in refresh mode, and load-more bumps
 * mPage and appends. The observer replaces or appends rows depending on mRefresh. After a failed
 * load-more, the error observer steps the page back so the same page is asked for again.
 */
package com.misalin.scriptkill.ui.search

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.misalin.base.common.BaseVmFragment
import com.misalin.scriptkill.databinding.FragmentShopSearchBinding
import com.misalin.scriptkill.ui.main.scriptshop.ShopDetailActivity
import com.misalin.scriptkill.ui.search.adapter.ShopSearchAdapter
import com.misalin.scriptkill.ui.search.viewmodel.SearchViewModel

class ShopSearchFragment : BaseVmFragment<SearchViewModel, FragmentShopSearchBinding>(), OnItemClickListener {

    companion object {
        fun newInstance(): ShopSearchFragment{
            return ShopSearchFragment()
        }
    }

    var mPage = 1

    /**
     * True replaces the list and false appends. Only load-more sets it false and only a keyword
     * search sets it true; the initial true covers the first load.
     */
    private var mRefresh = true

    private var mKeywords = ""

    private val mAdapter = ShopSearchAdapter().apply {
        // The page is bumped before the request, e.g. from 1 to 2, and then page 2 is fetched with
        // the current keywords.
        loadMoreModule.setOnLoadMoreListener {
            mPage++
            mRefresh = false
            searchShop(mPage)

        }}

    private var mClickPos = -1

    override fun initView() {
        vb.recyclerView.layoutManager = LinearLayoutManager(context)
        vb.recyclerView.adapter = mAdapter
        initListener()
        // First load: page 1 with empty keywords.
        searchShop()
    }

    override fun observe() {
        super.observe()
        viewModel.searchShopLiveData.observe(this) {
            if(mRefresh){
                mAdapter.setList(it.list)
            }else{
                mAdapter.addData(it.list)
            }
            // Only a refresh with results scrolls to the top, so appended pages keep the user's
            // scroll position.
            if(mRefresh && mAdapter.data.isNotEmpty()){
                vb.recyclerView.scrollToPosition(0)
            }
            if(mAdapter.data.isEmpty()){
                vb.emptyErrorView.empty()
            }else{
                vb.emptyErrorView.success()
            }
            // end_flag stops further load-more requests; otherwise the footer is reset so the next
            // load can fire.
            if(it.end_flag){
                mAdapter.loadMoreModule.loadMoreEnd(false)
            }else{
                mAdapter.loadMoreModule.loadMoreComplete()
            }
        }

        viewModel.errorLiveData.observe(this){
            // With an empty list the error view is shown. Otherwise the rows stay, and a failed
            // load-more undoes its page bump: if page 3 fails, mPage returns to 2 and the next
            // load-more asks for 3 again.
            if(mAdapter.data.isEmpty()){
                vb.emptyErrorView.error()
            }else{
                vb.emptyErrorView.success()
                if(!mRefresh && mPage > 1){
                    mPage--
                }
                mAdapter.loadMoreModule.loadMoreFail()
            }
        }
    }

    private fun initListener(){
        mAdapter.setOnItemClickListener(this)
    }

    /**
     * Keeps mKeywords and mRefresh unchanged; it only sets the page and requests it.
     */
    fun searchShop(page: Int = 1) {
        mPage = page
        viewModel.searchShop(mPage, mKeywords)
    }

    fun searchShop(keywords: String){
        mPage = 1
        mRefresh = true
        mKeywords = keywords
        viewModel.searchShop(mPage, mKeywords)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Opening the shop detail needs a host activity, so a click while detached does nothing.
        activity?.let {
            mClickPos = position
            ShopDetailActivity.start(it, mAdapter.getItem(position).shop_id)
        }
    }
}
