/*
 * Holds a single field, the maximum coupon money, kept as a string rather than a number.
 */
package com.misalin.scriptkill.ui.main.game.model

data class CouponInfo(
    val max_coupon_money: String
)
