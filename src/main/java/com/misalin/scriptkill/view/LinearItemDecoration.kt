/*
 * Draws dividers for a vertical RecyclerView and is configured through Builder. getItemOffsets
 * reserves a gap of span pixels below each row that should have a line. onDraw paints a rectangle
 * of the same height into that gap. Both use the same hasLine test, so gaps and lines stay in
 * step.
 */
package com.misalin.scriptkill.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a line of height span under each row of a vertical list, inset by the paddings. The last
 * row gets one only when showLastLine is set.
 */
class LinearItemDecoration private constructor(builder: Builder) : RecyclerView.ItemDecoration() {
    private val span = builder.span
    private val leftPadding = builder.leftPadding
    private val rightPadding = builder.rightPadding
    private val showLastLine = builder.showLastLine
    private val paint = Paint().apply { color = builder.color }

    /**
     * Compares the adapter position with the item count: with 5 items, position 4 is the last row
     * and gets no line unless showLastLine is set.
     */
    private fun hasLine(parent: RecyclerView, view: View, state: RecyclerView.State) =
        showLastLine || parent.getChildAdapterPosition(view) < state.itemCount - 1

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Only the bottom edge is offset, and toInt truncates, so a span of 2.6f reserves 2
        // pixels.
        outRect.set(0, 0, 0, if (hasLine(parent, view, state)) span.toInt() else 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft + leftPadding
        val right = parent.width - parent.paddingRight - rightPadding
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (!hasLine(parent, child, state)) continue
            // Adding translationY keeps the line attached to its row while item animations move
            // the row.
            val top = child.bottom + child.translationY
            c.drawRect(left, top, right, top + span, paint)
        }
    }

    class Builder(context: Context) {
        /**
         * Defaults are a 1-pixel line, no insets, colour 0 (fully transparent) and a line under
         * the last row.
         */
        internal var span = 1f
        internal var leftPadding = 0f
        internal var rightPadding = 0f
        internal var color = 0
        internal var showLastLine = true

        fun setSpan(span: Float) = apply { this.span = span }
        fun setLeftPadding(padding: Float) = apply { leftPadding = padding }
        fun setRightPadding(padding: Float) = apply { rightPadding = padding }
        fun setColor(@ColorInt color: Int) = apply { this.color = color }
        fun setShowLastLine(show: Boolean) = apply { showLastLine = show }
        fun build() = LinearItemDecoration(this)
    }
}
