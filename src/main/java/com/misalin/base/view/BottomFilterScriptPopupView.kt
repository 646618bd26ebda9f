/*
 * Lets the user pick one topic and one count from two horizontal lists and returns both on save.
 * Each adapter's callback writes the value it passes into mThemeSelect or mNuMSelect. initView
 * seeds those positions from the topicId and num given to the constructor. The save button reads
 * them to build a ScriptFilterWrapper before closing. initView must run before initListener,
 * because btnSave is a lateinit assigned there.
 */
package com.misalin.base.view

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.BottomPopupView
import com.misalin.base.R
import com.misalin.base.view.adapter.ScriptFilterAdapter
import com.misalin.base.view.model.ScriptFilterWrapper
import com.misalin.base.view.model.Topic

/**
 * 分类筛选
 */
class BottomFilterScriptPopupView(
    context: Context,
    //主题
    private val topicId: String,
    //数量
    private val num: Int,
    private val topicList: List<Topic>?,
    private val nums: List<Int>,
    private val onClick: ((ScriptFilterWrapper) -> Unit)?
) : BottomPopupView(context) {
    /**
     * Positions into topicList and nums, not ids; the adapter callbacks overwrite them as the user
     * taps.
     */
    private var mThemeSelect = 0
    private var mNuMSelect = 0
    private lateinit var numRecyclerView: RecyclerView
    private lateinit var themeRecyclerView: RecyclerView
    private lateinit var btnSave: View
    override fun getImplLayoutId(): Int = R.layout.layout_dialog_bottom_script_filter

    private val mThemeAdapter: ScriptFilterAdapter = ScriptFilterAdapter(
        false,
        20f,
        0f
    ) {
        mThemeSelect = it
    }


    private val mNumAdapter: ScriptFilterAdapter = ScriptFilterAdapter(
        false,
        20f,
        0f
    ) {
        mNuMSelect = it
    }

    override fun onCreate() {
        initView()
        initListener()
    }

    private fun initView() {
        themeRecyclerView = findViewById(R.id.themeRecyclerView)
        numRecyclerView = findViewById(R.id.numRecyclerView)
        btnSave = findViewById(R.id.btnSave)

        themeRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        themeRecyclerView.adapter = mThemeAdapter

        numRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        numRecyclerView.adapter = mNumAdapter

        topicList?.let {
            mThemeAdapter.setData(it)
        }
        // Topics are matched by comparing topicId with each topic_id as a string. With no match or
        // a null list, the first topic stays selected; if several match, the last one wins.
        mThemeSelect =0
        topicList?.forEachIndexed { index, topic ->
            if(TextUtils.equals(topicId,topic.topic_id.toString())){
                mThemeSelect=index
            }
        }
        mThemeAdapter.setSelect(mThemeSelect)

        mNumAdapter.setData(nums)
        mNuMSelect = nums.indexOf(num)
        mNumAdapter.setSelect(mNuMSelect)

    }

    private fun initListener() {
        btnSave.setOnClickListener {
            // The chosen topic's id is turned back into a string and paired with the chosen count
            // for the callback.
            val topicId = topicList?.get(mThemeSelect)?.topic_id.toString()
            val num =  nums[mNuMSelect]
            onClick?.invoke(ScriptFilterWrapper(topicId,num))
            dismiss()
        }
    }
}
