package com.misalin.base.ext

import com.blankj.utilcode.util.ConvertUtils
import java.math.BigDecimal

val Float.dp2px: Int
    @JvmName("dp2pxVal") get() = ConvertUtils.dp2px(this)

@JvmName("getDp2pxExt")
fun Float.getDp2px(): Int = ConvertUtils.dp2px(this)

fun getDp2px(dp: Float): Int = ConvertUtils.dp2px(dp)

/** "12.50" -> "12.5". */
@JvmName("getFormatMoneyExt")
fun String.getFormatMoney(): String = getFormatMoney(this)

fun getFormatMoney(s: String): String = BigDecimal(s).stripTrailingZeros().toPlainString()

/** A percent to pay, e.g. "90", as 折: "9". */
@JvmName("getPercentParseToDiscountExt")
fun String.getPercentParseToDiscount(): String = getPercentParseToDiscount(this)

fun getPercentParseToDiscount(s: String): String =
    getPercentParseToDiscountDecimal(s).movePointRight(1).stripTrailingZeros().toPlainString()

/** A percent to pay, e.g. "90", as the fraction paid: 0.9. */
fun getPercentParseToDiscountDecimal(s: String): BigDecimal = BigDecimal(s).movePointLeft(2)
