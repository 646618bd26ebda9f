/*
 * Runs a paged, filterable two-column script search and lets the user pick one script to return to
 * the host activity. The search state (page, keywords, topic, num) lives in fields, so load-more
 * can fetch the next page with the same query. mRefresh tells the shared observer whether a result
 * replaces the list or appends to it. Clicking an item opens its detail screen, and when
 * ScriptSelectActivity passes on a RESULT_OK from that screen, onActivityResult selects the
 * clicked item.
 */
package com.misalin.scriptkill.ui.main.scriptshop

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.misalin.base.common.BaseVmFragment
import com.misalin.base.ext.clickThrottleFirst
import com.misalin.base.listener.OnItemSelectedListener
import com.misalin.scriptkill.databinding.FragmentScriptSelectBinding
import com.misalin.scriptkill.ui.main.scriptshop.adapter.ScriptSelectAdapter
import com.misalin.scriptkill.ui.main.scriptshop.model.Script
import com.misalin.scriptkill.ui.main.scriptshop.viewmodel.ScriptViewModel

class ScriptSelectFragment(val select: Boolean = true) :
    BaseVmFragment<ScriptViewModel, FragmentScriptSelectBinding>(), OnItemSelectedListener {

    private var mSelectScript: Script? = null
    private var mPage = 1
    private var mRefresh = true
    private var mKeywords = ""
    private var mTopicId: String = "0"
    private var mNum = 0

    // 点击剧本的位置
    private var mClickPos = -1
    private val mAdapter =
        ScriptSelectAdapter(select).apply {
            // For example, after page 1 this sets mPage to 2 and requests it with the stored
            // query, and the observer then appends the results.
            loadMoreModule.setOnLoadMoreListener {
                mPage++
                mRefresh = false
                scriptSearch(mPage)
            }
        }


    companion object {
        fun newInstance(select: Boolean): ScriptSelectFragment {
            return ScriptSelectFragment(select)
        }
    }

    override fun initView() {
        vb.recyclerView.layoutManager = GridLayoutManager(context, 2)
        vb.recyclerView.adapter = mAdapter
        vb.flSelect.visibility = if (select) {
            View.VISIBLE
        } else {
            View.GONE
        }
        initListener()

        scriptSearch()
    }

    override fun observe() {
        super.observe()
        viewModel.scriptListLiveData.observe(this) {
            // mRefresh stays false after a load-more until the keyword overload of scriptSearch
            // sets it again.
            if (mRefresh)
                mAdapter.setList(it.list)
            else
                it.list?.let { it1 -> mAdapter.addData(it1) }

            if (mRefresh && mAdapter.data.isNotEmpty())
                vb.recyclerView.scrollToPosition(0)

            if (mAdapter.data.isEmpty()) {
                vb.emptyErrorView.empty()
            } else {
                vb.emptyErrorView.success()
            }

            // 加载状态
            if (it.end_flag == 1) {
                mAdapter.loadMoreModule.loadMoreEnd()
            } else {
                mAdapter.loadMoreModule.loadMoreComplete()
            }
        }

        viewModel.errorLiveData.observe(this) {
            // Undoing the increment makes a retry ask for the same page. A failed page 2 leaves
            // mPage at 1, and the next load-more requests 2 again.
            if (!mRefresh) {
                mPage--
                mAdapter.loadMoreModule.loadMoreFail()
            }
            if (mAdapter.data.isEmpty()) {
                vb.emptyErrorView.error()
            } else {
                vb.emptyErrorView.success()
            }
        }
    }

    private fun initListener() {
        mAdapter.setListener(this)

        vb.btnSelect.clickThrottleFirst {
            // With nothing selected, the activity still finishes, just without setting a result.
            mSelectScript?.let {
                val intent = Intent()
                intent.putExtra("script", it)
                activity?.setResult(Activity.RESULT_OK, intent)
            }
            activity?.finish()
        }
    }


    /**
     * Keeps the keywords, topic and num from the last keyword search and does not change mRefresh.
     */
    fun scriptSearch(page: Int = 1) {
        mPage = page
        viewModel.scriptSearch(mPage, mKeywords, mTopicId, mNum)
    }

    fun scriptSearch(keywords: String, topic_id: String = "0", num: Int = 0) {
        mPage = 1
        mKeywords = keywords
        mTopicId = topic_id
        mNum = num
        mRefresh = true
        viewModel.scriptSearch(mPage, mKeywords, mTopicId, mNum)
    }


    override fun onItemSelect(pos: Int) {
        mSelectScript = mAdapter.getItem(pos)
    }

    override fun onItemClick(pos: Int) {
        activity?.let { a ->
            mClickPos = pos
            if (a is ScriptSelectActivity)
                ScriptDetailActivity.startActivityForResult(
                    a,
                    mAdapter.getItem(pos).script_id,
                    a.scriptDetailRequest
                )
            else
                ScriptDetailActivity.start(a, mAdapter.getItem(pos).script_id)
        }

    }

    /**
     * mClickPos is -1 when no item click is pending, so a result without a prior click changes
     * nothing, and the value is reset afterwards.
     */
    fun onActivityResult() {
        if (mClickPos != -1) {
            mAdapter.setSelectPos(mClickPos)
            mSelectScript = mAdapter.getItem(mClickPos)
            mClickPos = -1
        }
    }
}
