/*
 * Shows a bubble popup attached horizontally to an anchor view, holding one text label whose tap
 * runs the optional callback and then closes the popup.
 */
package com.misalin.base.view

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.BubbleHorizontalAttachPopupView
import com.misalin.base.R

class HorizontalPopupView(context: Context, val s: String, val onClick: (() -> Unit)? = null) : BubbleHorizontalAttachPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.view_horizontal_popup

    override fun onCreate() {
        super.onCreate()
        // If the layout has no view with this id, no text or listener is set and the popup stays
        // empty.
        val tv: TextView? = findViewById(R.id.tv)
        tv?.apply {
            text = s
            setOnClickListener {
                onClick?.invoke()
                dismiss()
            }
        }
    }
}
