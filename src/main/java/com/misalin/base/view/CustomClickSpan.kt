/*
 * Turns a span of text into a link that opens its url in BaseWebViewActivity when tapped.
 */
package com.misalin.base.view

import android.content.Context
import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.misalin.base.common.BaseWebViewActivity

class CustomClickSpan(
    val context: Context,
    val url: String,
) : ClickableSpan() {

    override fun onClick(widget: View) {
        BaseWebViewActivity.start(context, url)
    }

    /**
     * Replaces the default link look with a fixed color, an underline and no shadow.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.color = Color.parseColor("#00AA73")
        ds.isUnderlineText = true
        ds.clearShadowLayer()
    }
}
