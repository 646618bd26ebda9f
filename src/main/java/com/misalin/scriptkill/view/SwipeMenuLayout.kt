/*
 * Makes a swipe-to-reveal row. onLayout places every visible child after the first side by side
 * past the right edge and records their total width. Touch handling then scrolls the content left
 * by at most that width. startsDrag turns a mostly horizontal move into a drag, from either the
 * intercept path or onTouchEvent. On release the row snaps fully open or closed.
 */
package com.misalin.scriptkill.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * A row whose first child is the content and whose other children are menu buttons laid out to
 * its right; a left swipe reveals them.
 */
class SwipeMenuLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var menuWidth = 0
    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var dragging = false

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Starting at width puts the first menu child just off screen; with widths 80 and 60 they
        // span width..width+80 and width+80..width+140, giving menuWidth 140.
        var x = width
        for (i in 1 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            child.layout(x, child.top, x + child.measuredWidth, child.bottom)
            x += child.measuredWidth
        }
        menuWidth = x - width
    }

    private fun startsDrag(ev: MotionEvent): Boolean {
        val dx = abs(ev.x - downX)
        if (!dragging && dx > touchSlop && dx > abs(ev.y - downY)) {
            dragging = true
            // Once dragging starts, the parent is asked to stop intercepting, so a scrolling list
            // does not take the gesture back.
            parent?.requestDisallowInterceptTouchEvent(true)
        }
        return dragging
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                lastX = ev.x
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> if (startsDrag(ev)) lastX = ev.x
        }
        // Returning true takes the rest of the gesture away from the children, so taps still reach
        // the content but a swipe does not.
        return dragging
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_MOVE -> if (startsDrag(ev)) {
                // Moving the finger left makes lastX - x positive, which raises scrollX and opens
                // the menu; coerceIn keeps it between closed (0) and fully open.
                scrollTo((scrollX + (lastX - ev.x).toInt()).coerceIn(0, menuWidth), 0)
                lastX = ev.x
                isPressed = false
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (dragging) {
                dragging = false
                // Snaps on the halfway mark: with menuWidth 140, a scrollX of 71 opens fully and
                // 70 closes.
                scrollTo(if (scrollX > menuWidth / 2) menuWidth else 0, 0)
                isPressed = false
                return true
            }
        }
        // Always returning true keeps later moves coming to this row, so a tap can still become a
        // drag.
        super.onTouchEvent(ev)
        return true
    }
}
