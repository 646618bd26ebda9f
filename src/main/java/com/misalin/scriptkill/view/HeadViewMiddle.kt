/*
 * Shows a round avatar with optional VIP decorations and a cover label, all driven by one call to
 * setHead. The binding is inflated and attached in the field initializer, so the child views exist
 * before any setter runs. Each setHead call resets every view it touches, so calling it again with
 * new data fully replaces the previous state.
 */
package com.misalin.scriptkill.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.misalin.base.ext.defaultImageOptions
import com.misalin.base.ext.loadImage
import com.misalin.scriptkill.R
import com.misalin.scriptkill.databinding.HeadViewMiddleBinding

class HeadViewMiddle @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null
) : ConstraintLayout(context, attr) {

    private val vb = HeadViewMiddleBinding.inflate(LayoutInflater.from(context), this, true)

    fun setHead(
        headImage: String?,
        isVip: Boolean,
        isShowBottomIcon: Boolean = true,
        defaultResId: Int = R.drawable.ic_head_default,
        coverNum: String = ""
    ) {
        // The same drawable serves as placeholder, error and fallback image, so a null or failing
        // headImage still shows defaultResId.
        vb.ivHead.loadImage(null, null, context, headImage, defaultImageOptions.apply {
            placeholder = defaultResId
            error = defaultResId
            fallback = defaultResId
        })
        if (isVip) {
            vb.ivVipIcon.visibility = View.VISIBLE
            vb.ivVipIconBottom.visibility = if (isShowBottomIcon) View.VISIBLE else View.GONE
            vb.bgVip.visibility = View.VISIBLE
        } else {
            vb.ivVipIcon.visibility = View.INVISIBLE
            vb.ivVipIconBottom.visibility = View.INVISIBLE
            vb.bgVip.visibility = View.INVISIBLE
        }
        // Example: the default coverNum "" hides tvCover with GONE, and "3" shows the text 3.
        if (!TextUtils.isEmpty(coverNum)) {
            vb.tvCover.text = coverNum
            vb.tvCover.visibility = View.VISIBLE
        } else {
            vb.tvCover.visibility = View.GONE
        }
    }
}
