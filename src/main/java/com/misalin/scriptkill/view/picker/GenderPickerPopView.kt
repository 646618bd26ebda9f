/*
 * Shows a popup with one non-cyclic wheel for choosing between two fixed gender strings, and hands
 * the choice to a callback. Callers chain setOnPicked before showing the popup. onCreate then
 * wires the confirm and cancel buttons, styles the wheel, installs an adapter over the list and
 * scrolls to currentSelect. Confirm reports the string at the wheel's index, or null if that index
 * is out of range, together with the index itself, then dismisses.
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

class GenderPickerPopView(context: Context, private val currentSelect: String = "男") :
    PositionPopupView(context) {

    private val states = listOf("男", "女")

    /**
     * Stays null until setOnPicked is called; with no callback set, confirm only dismisses.
     */
    private var onPicked: ((String?, Int) -> Unit)? = null
    fun setOnPicked(onPicked: (String?, Int) -> Unit): GenderPickerPopView {
        this.onPicked = onPicked
        return this
    }

    /**
     * Resolved on first use, which must come after the layout is inflated; onCreate is the first
     * place that reads it.
     */
    private val wheel: WheelView by lazy {
        findViewById<WheelView>(R.id.options)
    }


    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.btnConfirm)?.setOnClickListener {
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
        // If currentSelect is not in the list, indexOf returns -1, so the wheel falls back to the
        // first entry.
        val index = states.indexOf(currentSelect)
        wheel.currentItem = if (index >= 0) index else 0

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

    override fun getMaxWidth(): Int {
        // Caps the popup at 50 pixels narrower than the screen.
        return ScreenUtils.getScreenWidth() - 50
    }


    override fun getImplLayoutId(): Int {
        return R.layout.gender_picker
    }


}
