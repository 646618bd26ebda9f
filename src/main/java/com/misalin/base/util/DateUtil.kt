package com.misalin.base.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Time stamps from the server are epoch seconds. */
object DateUtil {

    /** "刚刚", "x分钟前", "x小时前", "x天前", then the date. */
    fun formatReadTime(time: Long): String {
        val diff = System.currentTimeMillis() / 1000 - time
        return when {
            diff < 60 -> "刚刚"
            diff < 3600 -> "${diff / 60}分钟前"
            diff < 86400 -> "${diff / 3600}小时前"
            diff < 86400 * 30 -> "${diff / 86400}天前"
            else -> Date(time * 1000).format("yyyy-MM-dd")
        }
    }

    /** [year, month (1-12), day]. */
    fun getYearMonthDayByStamp(time: Long): IntArray {
        val c = Calendar.getInstance().apply { timeInMillis = time * 1000 }
        return intArrayOf(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH))
    }

    /** Calendar.DAY_OF_WEEK to "周日".."周六". */
    fun getWeekString(dayOfWeek: Int): String = "周" + "日一二三四五六"[(dayOfWeek - 1) % 7]
}

fun Date.format(pattern: String): String = SimpleDateFormat(pattern, Locale.CHINA).format(this)

fun Date.formatDateString(): String = format("yyyy-MM-dd")

fun Date.addDays(days: Int): Date = Calendar.getInstance().let {
    it.time = this
    it.add(Calendar.DAY_OF_MONTH, days)
    it.time
}

fun Date.isToday(): Boolean = formatDateString() == Date().formatDateString()
