/*
 * Shows a popup whose single wheel offers four fixed marriage-status labels, with the wheel
 * starting at currentIndex. A caller chains setOnPicked before showing the popup. onCreate hooks
 * up confirm and cancel, applies the shared wheel styling, installs an adapter backed by the label
 * list and selects the starting entry. On confirm the callback receives the label at the wheel's
 * position, or null, plus the raw position, and the popup closes.
 */
package com.misalin.scriptkill.view.picker

import android.content.Context
import android.graphics.Color
import android.view.View
import com.blankj.utilcode.util.ScreenUtils
import com.lxj.xpopup.core.PositionPopupView
import com.misalin.scriptkill.R
import com.misalin.scriptkill.view.picker.wheel.adapter.WheelAdapter
import com.misalin.scriptkill.view.picker.wheel.view.WheelView

class MarriagePickerPopView(context: Context, private var currentIndex: Int = 1) :
    PositionPopupView(context) {

    private val states = listOf("保密", "单身", "热恋", "已婚")

    private var onPicked: ((String?, Int) -> Unit)? = null
    fun setOnPicked(onPicked: (String?, Int) -> Unit): MarriagePickerPopView {
        this.onPicked = onPicked
        return this
    }

    /**
     * Lazy lookup, so it resolves only after the layout exists; onCreate is where it is first
     * touched.
     */
    private val wheel: WheelView by lazy {
        findViewById<WheelView>(R.id.options)
    }


    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.btnConfirm)?.setOnClickListener {
            // getOrNull turns an out-of-range wheel index into a null label, while the raw index
            // is still passed on.
            onPicked?.invoke(states.getOrNull(wheel.currentItem), wheel.getCurrentItem())
            dismiss()

        }
        findViewById<View>(R.id.btnCancel)?.setOnClickListener {
            dismiss()
        }


        setWheels(wheel)
        wheel.adapter = object : WheelAdapter<String> {
            override fun getItemsCount() = states.size

            override fun getItem(index: Int) = states[index]

            override fun indexOf(o: String) = states.indexOfFirst { it == o }

        }
        // Only negative values are replaced, with 1, the second entry; any other value is handed
        // to the wheel unchanged.
        if (currentIndex < 0) currentIndex = 1
        wheel.currentItem = currentIndex

    }


    private fun setWheels(vararg wheels: WheelView) {
        for (wheel in wheels) {
            wheel.setCyclic(false)
            wheel.setItemsVisibleCount(3)
            wheel.setAlphaGradient(false)
            wheel.setDividerColor(Color.TRANSPARENT)
            wheel.setLineSpacingMultiplier(2.5f)
            wheel.setTextColorCenter(Color.BLACK)
            wheel.setTextSize(21f)
            wheel.setTextColorOut(Color.parseColor("#969696"))
            wheel.setIsOptions(true)
        }
    }

    /**
     * Leaves 50 pixels between the popup's maximum width and the screen width.
     */
    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth() - 50
    }

    override fun getImplLayoutId(): Int {
        return R.layout.marrage_picker
    }
}
