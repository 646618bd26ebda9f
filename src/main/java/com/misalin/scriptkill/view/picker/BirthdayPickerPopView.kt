/*
 * Shows a popup with three wheels for picking a birth date and reports the choice as strings
 * through the callback set with setOnPicked. onCreate styles the wheels, fills the year and month
 * wheels from defaultSelected, then builds the day wheel, whose length depends on the selected
 * year and month. Scrolling year or month rebuilds the day wheel. Confirm reads the wheel
 * positions back into values and dismisses the popup.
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
import java.util.Calendar
import java.util.Locale

class BirthdayPickerPopView(context: Context,
                            private val defaultSelected: Array<String>,
) : PositionPopupView(context) {
    private var onPicked: ((year: String, month: String, day: String) -> Unit)? = null

    /**
     * Returns this so the callback can be chained onto construction.
     */
    fun setOnPicked(onPicked: (year: String, month: String, day: String) -> Unit): BirthdayPickerPopView {
        this.onPicked = onPicked
        return this
    }

    private val wheelYear: WheelView by lazy { findViewById(R.id.options3) }
    private val wheelMonth: WheelView by lazy { findViewById(R.id.options2) }
    private val wheelDay: WheelView by lazy { findViewById(R.id.options1) }

    /**
     * Every year from 1900 through the current year inclusive, so wheel index 0 is 1900.
     */
    private val years: List<Int> by lazy {
        val temp = mutableListOf<Int>()
        val calendar = Calendar.getInstance(Locale.getDefault())
        for (i in 1900..calendar.get(Calendar.YEAR)) {
            temp += i
        }
        temp
    }

    private val months = listOf(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12)

    override fun getImplLayoutId() = R.layout.birthday_picker


    override fun onCreate() {
        super.onCreate()

        // 确认按钮
        findViewById<View>(R.id.btnConfirm)?.setOnClickListener {
            val y = years[wheelYear.currentItem]
            val m = wheelMonth.currentItem + 1
            val d = wheelDay.currentItem + 1

            // Month and day are zero-padded to two digits, e.g. month 3 and day 12 give "03" and
            // "12".
            onPicked?.invoke(y.toString(),
                if (m < 10) "0$m" else m.toString(),
                if (d < 10) "0$d" else d.toString()
            )
            dismiss()// 消失
        }

        // 取消按钮
        findViewById<View>(R.id.btnCancel)?.setOnClickListener { dismiss() }

        //设置选中默认数据
        val defaultYear = defaultSelected.getOrNull(0)?.toIntOrNull() ?: 1990
        // Missing or non-numeric entries of defaultSelected fall back to 1990 for year and 1 for
        // month and day; index 0 is year, 1 month, 2 day.
        val defaultMonth = defaultSelected.getOrNull(1)?.toIntOrNull() ?: 1
        val defaultDay = defaultSelected.getOrNull(2)?.toIntOrNull() ?: 1

        //设置wheel view 的外观等配置
        setWheels(wheelDay, wheelMonth, wheelYear)

        // Year and month must be set before the day wheel, since setWheelDay reads their current
        // items to size the day list.
        setWheelYear(defaultYear)//年

        setWheelMonth(defaultMonth)//月

        setWheelDay(defaultDay)//日
    }

    private fun setWheelDay(defaultDay: Int = 1) {
        val year = years[wheelYear.currentItem]
        val month = wheelMonth.currentItem + 1
        // The day count comes from the selected month, with February at 29 only in leap years,
        // e.g. 2000 gives 29 and 1900 gives 28.
        var days = 30// 大部分月份的天数

        if (month in listOf(1, 3, 5, 7, 8, 10, 12)) {
            days = 31
        }

        if (month == 2) {
            days = if (year % 4 == 0 && year % 100 != 0 || year % 400 == 0) {
                29
            } else {
                28
            }
        }

        // A default past the month's end is clamped to the last day, e.g. 31 in April lands on
        // index 29 (day 30).
        wheelDay.currentItem = defaultDay - 1
        if (wheelDay.currentItem >= days) {
            wheelDay.currentItem = days - 1
        }

        wheelDay.adapter = object : WheelAdapter<Int> {
            override fun getItemsCount() = days
            override fun getItem(index: Int) = index + 1
            // Items are 1..days, so a value's index is the value minus one.
            override fun indexOf(o: Int) = o - 1
        }
    }


    //设置wheel view 的外观等配置
    private fun setWheels(vararg wheels: WheelView) {
        wheels.forEach {
            it.setCyclic(false)// 是否可循环滑动
            it.setItemsVisibleCount(3)
            it.setAlphaGradient(false)
            it.setDividerColor(Color.TRANSPARENT)
            it.setLineSpacingMultiplier(2.5f)
            it.setTextColorCenter(Color.BLACK)
            it.setTextSize(22f)
            it.setTextColorOut(Color.parseColor("#969696"))
            it.setIsOptions(true)
        }
    }

    private fun setWheelMonth(defaultMonth: Int = 1) {
        wheelMonth.adapter = object : WheelAdapter<Int> {
            override fun getItemsCount() = months.size
            override fun getItem(index: Int) = months[index]
            override fun indexOf(o: Int) = months.indexOf(o)
        }
        wheelMonth.currentItem = defaultMonth - 1

        // The listener calls setWheelDay with its default of 1, so each month change rebuilds the
        // day wheel and moves it back to day 1.
        wheelMonth.setOnItemSelectedListener {
            setWheelDay()
        }
    }

    private fun setWheelYear(defaultYear: Int = 1990) {
        wheelYear.adapter = object : WheelAdapter<Int> {
            override fun getItemsCount() = years.size
            override fun getItem(index: Int) = years[index]
            override fun indexOf(o: Int) = years.indexOf(o)
        }
        wheelYear.currentItem = years.indexOf(defaultYear)

        wheelYear.setOnItemSelectedListener {
            setWheelDay()
        }
    }


    // 设置左右的 margin
    override fun getMaxWidth() = ScreenUtils.getScreenWidth() - 50

}
