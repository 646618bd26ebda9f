package com.misalin.base.ext

import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/** A click listener that ignores further clicks for windowMs after one that fired. */
fun View.clickThrottleFirst(windowMs: Long = 500, action: (View) -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - last >= windowMs) {
            last = now
            action(it)
        }
    }
}

fun <VH : RecyclerView.ViewHolder> newViewHolder(@LayoutRes layout: Int, parent: ViewGroup, clazz: Class<VH>): VH =
    clazz.getConstructor(View::class.java)
        .newInstance(LayoutInflater.from(parent.context).inflate(layout, parent, false))

/** Appends text as a link that runs onClick. */
fun TextView.appendClickSpan(text: String, onClick: () -> Unit) {
    append(SpannableString(text).apply {
        setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick()
        }, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    })
    movementMethod = LinkMovementMethod.getInstance()
}

/** Shows a server description: HTML tags are rendered, plain line breaks kept. */
fun TextView.formatStr(s: String) {
    text = if (s.contains('<')) Html.fromHtml(s.replace("\n", "<br>"), Html.FROM_HTML_MODE_LEGACY) else s
}
