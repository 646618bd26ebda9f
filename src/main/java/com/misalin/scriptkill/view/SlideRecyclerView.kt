package com.misalin.scriptkill.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * A list whose rows slide left to reveal their last child (the delete button), which the row lays
 * out past its right edge. One row is open at a time; scrolling the list closes it.
 */
class SlideRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var row: ViewGroup? = null
    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var dragging = false

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downY = e.y
                lastX = e.x
                dragging = false
                val touched = findChildViewUnder(e.x, e.y) as? ViewGroup
                if (touched !== row) closeMenu()
                row = touched
            }
            MotionEvent.ACTION_MOVE -> if (startsDrag(e)) return true
        }
        return super.onInterceptTouchEvent(e)
    }

    // A mostly horizontal move past the touch slop on a row starts sliding it.
    private fun startsDrag(e: MotionEvent): Boolean {
        val dx = abs(e.x - downX)
        if (!dragging && row != null && dx > touchSlop && dx > abs(e.y - downY)) {
            dragging = true
            lastX = e.x
        }
        return dragging
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        val v = row
        if (e.actionMasked == MotionEvent.ACTION_MOVE) startsDrag(e)
        if (!dragging || v == null) return super.onTouchEvent(e)
        val menu = if (v.childCount > 1) v.getChildAt(v.childCount - 1).width else 0
        when (e.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                v.scrollTo((v.scrollX + (lastX - e.x).toInt()).coerceIn(0, menu), 0)
                lastX = e.x
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                v.scrollTo(if (v.scrollX > menu / 2) menu else 0, 0)
                dragging = false
            }
        }
        return true
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state != SCROLL_STATE_IDLE) closeMenu()
    }

    private fun closeMenu() {
        row?.scrollTo(0, 0)
    }
}
