/*
 * Splits coupons into two separate lists, available and unavailable, each holding Coupon entries.
 */
package com.misalin.scriptkill.ui.main.game.model

import com.misalin.scriptkill.base.model.Coupon

data class CouponWrapper(
    val available_list: List<Coupon>,
    val unavailable_list: List<Coupon>
)
