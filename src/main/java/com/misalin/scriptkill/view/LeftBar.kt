/*
 * A back bar with a label and a back icon that both return to the previous screen. The label comes
 * from the LeftBar styleable at inflation time and can be replaced later through setLeftText.
 */
package com.misalin.scriptkill.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.misalin.scriptkill.R

class LeftBar @JvmOverloads constructor(context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0): LinearLayout(context, attr, defStyleAttr), View.OnClickListener {

    init {
        val typedArray = context.theme.obtainStyledAttributes(attr, R.styleable.LeftBar, defStyleAttr, 0)
        // Reads index 0 of the LeftBar styleable, and the array is recycled right after so it is
        // not held.
        val leftTextStr = typedArray.getString(0)
        typedArray.recycle()

        LayoutInflater.from(context).inflate(R.layout.layout_left_bar, this)

        findViewById<TextView>(R.id.tvLeft).apply {
            text = leftTextStr
            setOnClickListener(this@LeftBar)
        }
        findViewById<View>(R.id.ivBack).apply {
            setOnClickListener(this@LeftBar)
        }
    }

    fun setLeftText(text: String?) {
        findViewById<TextView>(R.id.tvLeft).text = text
    }

    /**
     * Only a host Activity is sent back, and inside any other context a tap does nothing.
     */
    override fun onClick(v: View?) {
        val context = context
        if (context is Activity) {
            context.onBackPressed()
        }
    }
}
