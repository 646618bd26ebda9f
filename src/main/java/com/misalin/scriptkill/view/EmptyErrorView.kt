/*
 * Acts as a placeholder overlay with three states. error and empty both make it visible and swap
 * the icon and hint text, and success hides it. Child views are looked up again on each call.
 */
package com.misalin.scriptkill.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.misalin.scriptkill.R

class EmptyErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_empty_error, this)
    }

    fun error() {
        visibility = View.VISIBLE
        findViewById<ImageView>(R.id.ivEmpty).setImageResource(R.drawable.ic_error)
        findViewById<TextView>(R.id.tvHint).text = "网络溜走了～"
    }

    fun empty() {
        visibility = View.VISIBLE
        findViewById<ImageView>(R.id.ivEmpty).setImageResource(R.drawable.ic_empty)
        findViewById<TextView>(R.id.tvHint).text = "空空如也～"
    }

    fun success() {
        // GONE, so the hidden placeholder takes no layout space.
        visibility = View.GONE
    }

}
