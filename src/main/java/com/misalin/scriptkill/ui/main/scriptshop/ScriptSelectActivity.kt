/*
 * Hosts ScriptSelectFragment in selection mode and feeds it search and filter input. Typed text
 * and the bottom filter dialog each call one of the fragment's scriptSearch overloads, and each
 * clears the other's state. A text search resets topic and num to their defaults, while a filter
 * pick searches with empty keywords. Topics for the dialog come from the topic list requested at
 * start, and the detail screen's result is passed back to the fragment.
 */
package com.misalin.scriptkill.ui.main.scriptshop

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.misalin.base.common.BaseVmActivity
import com.misalin.base.ext.clickThrottleFirst
import com.misalin.base.util.DialogUtil
import com.misalin.base.view.model.Topic
import com.misalin.scriptkill.R
import com.misalin.scriptkill.databinding.ActivityScriptSelectBinding
import com.misalin.scriptkill.ui.main.scriptshop.viewmodel.ScriptViewModel
import com.misalin.scriptkill.view.SearchView

class ScriptSelectActivity : BaseVmActivity<ScriptViewModel, ActivityScriptSelectBinding>(),
    SearchView.OnSearchClickListener {

    private var mScriptSelectFragment: ScriptSelectFragment? = null

    private var mTopicId = "0"
    /**
     * The fragment uses this request code when it opens a script's detail screen, and
     * onActivityResult checks it again.
     */
    val scriptDetailRequest = 10  // 剧本详情请求码
    private var mNum = 0

    companion object {
        fun startActivityForResult(activity: Activity, requestCode: Int) {
            val intent = Intent(activity, ScriptSelectActivity::class.java)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        initView()
        initListener()
        initData()
    }

    private fun initView() {

        // Reuses a fragment that is already in the container, such as after the activity is
        // recreated, instead of adding a second one.
        mScriptSelectFragment =
            supportFragmentManager.findFragmentById(R.id.frameLayout) as? ScriptSelectFragment
        if (mScriptSelectFragment == null) {
            mScriptSelectFragment = ScriptSelectFragment.newInstance(true)
            mScriptSelectFragment?.let {
                supportFragmentManager.beginTransaction().add(R.id.frameLayout, it)
                    .commitAllowingStateLoss()
            }
        }

    }

    private fun initListener() {
        vb.ivFilter.clickThrottleFirst {
            val fakeList = arrayListOf<Topic>()
            // Topic id 0 is put first, the same value that mTopicId starts at and doSearch resets
            // to, so the dialog has an entry for the default state.
            fakeList.add(Topic("不限", 0))
            // If the topic request has not returned yet, the dialog shows only that first entry.
            fakeList.addAll(viewModel.topicListLiveData.value?.list ?: arrayListOf())

            DialogUtil.showBottomScriptFilter(
                this,
                mTopicId,
                mNum,
                fakeList,
                listOf(0, 4, 5, 6, 7, 8, 9, 10)
            ) {
                // Stores the picked values so the dialog opens with them preselected next time.
                mTopicId = it.topicId.toString()
                mNum = it.num
                mScriptSelectFragment?.scriptSearch("", it.topicId ?: "", it.num)
            }
        }
        vb.searchView.setListener(this)
    }


    private fun initData() {
        viewModel.getScriptTopicList()
    }

    override fun doSearch(text: String) {
        mTopicId = "0"
        mNum = 0
        mScriptSelectFragment?.scriptSearch(text)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 从详情页返回后选中刚才点击的剧本
        if (resultCode == RESULT_OK && requestCode == scriptDetailRequest) {
            mScriptSelectFragment?.onActivityResult()
        }

    }
}
