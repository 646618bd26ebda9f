/*
 * Tints the image with black at alpha 0x40 of 255, about a quarter, while the view is pressed.
 * drawableStateChanged runs on every state change, so the filter is set or cleared each time the
 * pressed state flips.
 */
package com.misalin.scriptkill.view

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An ImageView that darkens while pressed.
 */
class FilterImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        if (isPressed) setColorFilter(Color.argb(0x40, 0, 0, 0), PorterDuff.Mode.SRC_ATOP)
        else clearColorFilter()
    }
}
