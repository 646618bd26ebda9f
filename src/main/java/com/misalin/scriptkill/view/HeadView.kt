/*
 * Draws an avatar with optional VIP decorations, using a view binding inflated into this layout.
 * setHead loads the image with the default head drawable as placeholder, error and fallback image,
 * then sets the visibility of the three VIP views.
 */
package com.misalin.scriptkill.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.misalin.base.ext.defaultImageOptions
import com.misalin.base.ext.loadImage
import com.misalin.scriptkill.R
import com.misalin.scriptkill.databinding.HeadViewBinding

class HeadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val vb = HeadViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun setHead(headImage: String?, isVip: Boolean, isShowBottomIcon: Boolean = true) {
        vb.ivHead.loadImage(context = context, url = headImage, options = defaultImageOptions.apply {
            placeholder = R.drawable.ic_head_default
            error = R.drawable.ic_head_default
            fallback = R.drawable.ic_head_default
        })
        if (isVip) {
            vb.ivVipIcon.isVisible = true
            // isVisible = false makes the bottom icon GONE, so it gives up its space.
            vb.ivVipIconBottom.isVisible = isShowBottomIcon
            vb.bgVip.isVisible = true
        } else {
            // Without VIP, the decorations become INVISIBLE rather than GONE, so they keep their
            // space and the avatar's layout does not shift.
            vb.ivVipIcon.isInvisible = true
            vb.ivVipIconBottom.isInvisible = true
            vb.bgVip.isInvisible = true
        }
    }

}
