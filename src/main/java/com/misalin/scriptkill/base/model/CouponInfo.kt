/*
 * Summarizes a member's coupon data, and every field has a default, so it can be built with no
 * arguments.
 */
package com.misalin.scriptkill.base.model

data class CouponInfo(
    val money: String = "",
    val couponNum: Int = 0,
    val discount: String = "",
    val couponTime: Int = 0,
    val title: String = "",
    val couponTid: String = "",
    val couponType: Int = 0,
)
