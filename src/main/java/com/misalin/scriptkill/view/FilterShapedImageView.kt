/*
 * Uses the same pressed-state darkening as FilterImageView, on a shaped image view. SRC_ATOP draws
 * the black only over the drawable's own pixels, so transparent areas outside the image do not
 * darken.
 */
package com.misalin.scriptkill.view

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import com.google.android.material.imageview.ShapeableImageView

/**
 * A ShapeableImageView that darkens while pressed.
 */
class FilterShapedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ShapeableImageView(context, attrs, defStyleAttr) {

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        if (isPressed) setColorFilter(Color.argb(0x40, 0, 0, 0), PorterDuff.Mode.SRC_ATOP)
        else clearColorFilter()
    }
}
