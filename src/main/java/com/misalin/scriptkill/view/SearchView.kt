/*
 * Wraps an inflated search layout holding an input field and a search button. A non-empty query is
 * passed to the registered OnSearchClickListener, either from the button or from Enter, which is
 * routed into the same button click. Nothing is delivered until setListener has been called.
 */
package com.misalin.scriptkill.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.misalin.base.ext.clickThrottleFirst
import com.misalin.scriptkill.R

class SearchView(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {

    private var mListener: OnSearchClickListener? = null
    private lateinit var mEtInput: EditText
    private lateinit var mTvSearch: TextView


    init {
        LayoutInflater.from(context).inflate(R.layout.layout_search_view, this)
        // Must run after inflation, because the findViewById lookups inside it only resolve once
        // the layout has been added as children.
        init()
    }

    private fun init() {
        mEtInput = findViewById(R.id.etInput)
        mTvSearch = findViewById(R.id.tvSearch)

        mTvSearch.clickThrottleFirst {
            // An empty field shows a long toast and stops here, so doSearch never receives an
            // empty string; whitespace-only text still passes.
            if (TextUtils.isEmpty(mEtInput.text.toString())) {
                ToastUtils.showLong("请输入搜索词")
                return@clickThrottleFirst
            }
            mListener?.doSearch(mEtInput.text.toString())
        }

        // Enter key triggers the search button
        mEtInput.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    mTvSearch.performClick()
                    // Returning true consumes Enter, so the field does not handle the key itself.
                    return true
                }
                return false
            }
        })
    }

    fun setListener(listener: OnSearchClickListener) {
        mListener = listener
    }

    interface OnSearchClickListener {
        fun doSearch(text: String)
    }
}
