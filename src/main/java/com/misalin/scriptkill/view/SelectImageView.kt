/*
 * Shows one image cell with rounded corners and a selection state. checkedIndex drives the
 * background, a numbered check box and a single-selection marker, all looked up from the inflated
 * layout on each assignment.
 */
package com.misalin.scriptkill.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.misalin.base.ext.getDefaultImageOptions
import com.misalin.base.ext.loadImage
import com.misalin.scriptkill.R

class SelectImageView :ConstraintLayout{

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null
    ) :super(context,attrs)
    {
        LayoutInflater.from(context).inflate(R.layout.view_select_photo,this)
    }

    fun setImageUrl(url: String) {
        findViewById<ImageView>(R.id.ivImage).loadImage(context = context, url = url, options = getDefaultImageOptions().apply {
            cornersRadius = 10
        })
    }

    /**
     * Negative means unselected, 0 means selected without a number, and a positive value is shown
     * as the selection number, e.g. 3 sets the check box text to "3". The initial -1 does not run
     * the setter, so the layout's own state shows until the first assignment.
     */
    var checkedIndex:Int = -1
        set(value) {
            field = value
            val chkIndex = findViewById<CheckBox>(R.id.chkIndex)
            if (value >= 0) {
                setBackgroundResource(R.drawable.bg_image_selected)
                chkIndex.text = if (value == 0) "" else value.toString()
                chkIndex.isChecked = true
                if (value == 0) {
                    findViewById<ImageView>(R.id.ivSingleChecked).visibility = VISIBLE
                }
            } else {
                setBackgroundResource(0)
                chkIndex.text = ""
                chkIndex.isChecked = false
                findViewById<ImageView>(R.id.ivSingleChecked).visibility = GONE
            }
        }

}
