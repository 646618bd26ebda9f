/*
 * Provides a two-thumb range slider whose usable width is split into mMaxValue (24) steps, with
 * each thumb's label showing its value. After the first layout pass, the line width is turned into
 * mProgressPx, the pixels per step, which every value-to-pixel conversion uses. A DOWN event
 * hit-tests the two thumb icons and records the chosen thumb in mEventType. Later MOVE events
 * place that thumb with View.layout, keep it clear of the other thumb and the line's end, rewrite
 * its label and report both labels to the listener. Values are parsed back from the label text, so
 * the labels hold the current range.
 */
package com.misalin.scriptkill.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.misalin.base.util.getDp
import com.misalin.scriptkill.R

class DoubleSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {

    /**
     * Added to a 12dp padding in ACTION_MOVE and subtracted from rawX, which maps a screen-x touch
     * to a thumb's left edge inside this view.
     */
    private var mMargin = getDp(25F).toInt()
    /**
     * Minimum pixel gap kept between the two thumbs. It is also subtracted when converting the
     * right thumb's position to a value.
     */
    private val mMidMargin = getDp(10F)

    private lateinit var viewLine: View
    private lateinit var llLeft: View
    private lateinit var ivLeft: View
    private lateinit var tvLeft: TextView
    private lateinit var llRight: View
    private lateinit var ivRight: View
    private lateinit var tvRight: TextView

    private var mOnSeekChangeListener: OnSeekChangeListener? = null

    /**
     * Lower bound for the left thumb, set only by setMinValue. Dragging below mMinValue *
     * mProgressPx is refused.
     */
    private var mMinValue = 0
    private val mMaxValue = 24

    /**
     * Pixels per step. It stays 0 until the post in init has run.
     */
    private var mProgressPx = 0F
    private var mThumbWidth = 0F

    /**
     * Stays -1 until a DOWN lands on a thumb. Only checkEventDown sets it.
     */
    private var mEventType = -1 // 0 左 1 右

    init {

        LayoutInflater.from(context).inflate(R.layout.layout_double_seek_bar, this)

        kotlin.run {
            viewLine = findViewById(R.id.line)
            llLeft = findViewById(R.id.llLeft)
            ivLeft = findViewById(R.id.ivLeft)
            tvLeft = findViewById(R.id.tvLeft)
            llRight = findViewById(R.id.llRight)
            ivRight = findViewById(R.id.ivRight)
            tvRight = findViewById(R.id.tvRight)
        }

        // Widths are only known after layout, hence the post. Example: a 530px line, 10px gap and
        // 40px thumbs give (530 - 10 - 80) / 24 ≈ 18.33px per step.
        viewLine.post {
            mThumbWidth = llLeft.width.toFloat()
            mProgressPx = (viewLine.width - mMidMargin - mThumbWidth * 2) / mMaxValue
        }

    }

    @SuppressLint("SetTextI18n")
    override fun onTouchEvent(event: MotionEvent?): Boolean {

        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                // Returning true only for a hit claims the gesture, so the MOVE events that follow
                // reach this view.
                if (!checkEventDown(event)) {
                    return super.onTouchEvent(event)
                }
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                // Example: rawX 400, with mMargin 75px and padding 36px, gives newLeft 289.
                val paddingRight = getDp(12F).toInt()
                val offset = mMargin + paddingRight
                val newLeft = event.rawX.toInt() - offset

                when (mEventType) {
                    0 -> {
                        // 限制不能小于最小值
                        if (newLeft < mProgressPx * mMinValue) {
                            return super.onTouchEvent(event)
                        }
                        // 限制不能越过右侧滑块
                        if (newLeft > llRight.left - mThumbWidth - mMidMargin) {
                            return super.onTouchEvent(event)
                        }
                        // The value is rounded to the nearest step. With 18.33px per step, 289 /
                        // 18.33 + 0.5 ≈ 16.27, which becomes 16.
                        tvLeft.text = (newLeft / mProgressPx + 0.5).toInt().toString()
                        // Sets the thumb's bounds directly, keeping its width and vertical
                        // position.
                        llLeft.layout(
                            newLeft,
                            llLeft.top,
                            newLeft + llLeft.width,
                            llLeft.bottom
                        )
                        // Both values are read from the labels, so the listener always gets the
                        // full range even though only one thumb moved.
                        mOnSeekChangeListener?.onSeekChange(
                            tvLeft.text.toString().toInt(),
                            tvRight.text.toString().toInt()
                        )
                        return true
                    }
                    1 -> {

                        // 限制不能越过左侧滑块
                        if (newLeft < llLeft.left + llLeft.width + mMidMargin) {
                            return super.onTouchEvent(event)
                        }
                        // 限制不能超出进度条
                        if (newLeft > viewLine.width - offset * 2 + getDp(12F)) {
                            return super.onTouchEvent(event)
                        }
                        // The left thumb and the gap are subtracted first. With newLeft 300, a
                        // 40px thumb and a 30px gap: 230 / 20.4 + 0.5 ≈ 11.77, which becomes 11.
                        tvRight.text = ((newLeft - mThumbWidth - mMidMargin) / mProgressPx + 0.5).toInt().toString()
                        llRight.layout(
                            newLeft,
                            llRight.top,
                            newLeft + llRight.width,
                            llRight.bottom
                        )
                        mOnSeekChangeListener?.onSeekChange(
                            tvLeft.text.toString().toInt(),
                            tvRight.text.toString().toInt()
                        )
                        return true
                    }
                    else -> {
                        return super.onTouchEvent(event)
                    }
                }
            }
            else -> return super.onTouchEvent(event)
        }

    }

    /**
     * The hit test compares screen rawX against each icon's left offset plus 12dp, and view-local
     * y against the icon's top and bottom. The left thumb is checked first, so it wins where the
     * two areas overlap. A null event is tested as (0, 0).
     */
    private fun checkEventDown(event: MotionEvent?): Boolean {
        val x = event?.rawX ?: 0F
        val y = event?.y ?: 0F

        val leftOffsetX = llLeft.left + ivLeft.left + getDp(12F)
        if (x > leftOffsetX && x < (leftOffsetX + ivLeft.width)
            && y > ivLeft.top && y < ivLeft.top + ivLeft.height
        ) {
            mEventType = 0
            return true
        }

        if (x > llRight.left + getDp(12F) && x < (llRight.left + ivRight.width + getDp(12F))
            && y > ivRight.top && y < ivRight.top + ivRight.height
        ) {
            mEventType = 1
            return true
        }

        return false

    }


    /**
     * Replaces any earlier listener. It is notified only from drags, not from setMinValue.
     */
    fun setOnSeekListener(listener: OnSeekChangeListener) {
        mOnSeekChangeListener = listener
    }

    interface OnSeekChangeListener {
        fun onSeekChange(min: Int, max: Int)
    }

    @SuppressLint("SetTextI18n")
    fun setMinValue(min: Int, progress: Int) {
        // Posted to the same view as the post in init, so it runs after mProgressPx and
        // mThumbWidth are set.
        viewLine.post {
            mMinValue = min
            tvLeft.text = min.toString()
            llLeft.layout(
                (min * mProgressPx).toInt(),
                llLeft.top,
                (min * mProgressPx).toInt() + llLeft.width,
                llLeft.bottom
            )
            tvRight.text = progress.toString()
            // Inverse of the right-thumb conversion used while dragging. Example: progress 12 at
            // 18.33px, a 40px thumb and a 10px gap give 220 + 50 = 270.
            val newLeft = (progress * mProgressPx + mThumbWidth + mMidMargin).toInt()
            llRight.layout(
                newLeft,
                llRight.top,
                newLeft + llRight.width,
                llRight.bottom
            )
        }
    }

}
