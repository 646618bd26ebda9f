/*
 * Shows the user's games as a paged list with load-more. The view model holds currentPage, which
 * this activity both resets and advances. init sets page 1 and requests it, and each load-more
 * scroll requests the next page. Every delivered result either replaces the list (page 1) or is
 * appended, then sets the load-more end or complete state from end_flag and bumps currentPage.
 * Errors mark an in-progress load-more as failed.
 */
package com.misalin.scriptkill.ui.mine.game

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.misalin.base.common.BaseVmActivity
import com.misalin.scriptkill.R
import com.misalin.scriptkill.databinding.ActivityMyGameBinding
import com.misalin.scriptkill.ui.main.game.GameDetailActivity

class MyGameActivity : BaseVmActivity<MyGameViewModel, ActivityMyGameBinding>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, MyGameActivity::class.java))
        }
    }

    /**
     * Lazy, so the adapter and its listeners are built on first access, after the view model is
     * available.
     */
    private val listAdapter: MyGameListAdapter by lazy {
        MyGameListAdapter(this).apply {
            setOnItemClickListener { _, _, position ->
                GameDetailActivity.start(this@MyGameActivity, getItem(position).gameId)
            }
            loadMoreModule.setOnLoadMoreListener {
                viewModel.requestMyGameList()
            }
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        initView()
        initData()
    }

    private fun initData() {
        viewModel.currentPage = 1
        viewModel.requestMyGameList()
    }

    private fun initView() {
        vb.recyclerView.adapter = listAdapter
    }

    override fun observe() {
        super.observe()
        // Only a running load-more is marked failed; a first-page error leaves the adapter
        // unchanged.
        viewModel.errorLiveData.observe(this) {
            if (listAdapter.loadMoreModule.isLoading) listAdapter.loadMoreModule.loadMoreFail()
        }
        // LiveData redelivers its current value to a new observer, so a result already held when
        // observe runs would be appended again and advance the page; the identity check skips
        // exactly that object.
        val previousResult = viewModel.gameResultLiveData.value
        viewModel.gameResultLiveData.observe(this) { wrapperModel ->
            if (previousResult != null && wrapperModel === previousResult) return@observe
            val list = wrapperModel.list
            // For example, the first result arrives at page 1 and replaces the list, then
            // currentPage becomes 2, so the next load-more result is appended.
            if (viewModel.currentPage == 1) {
                listAdapter.setList(list)
                if (list.isEmpty()) {
                    listAdapter.setEmptyView(R.layout.layout_empty)
                }
            } else {
                listAdapter.addData(list)
            }
            if (wrapperModel.end_flag) {
                listAdapter.loadMoreModule.loadMoreEnd()
            } else {
                listAdapter.loadMoreModule.loadMoreComplete()
            }
            // Incremented after every handled result, so currentPage always names the next page to
            // request.
            viewModel.currentPage++
        }
    }
}
