/*
 * Keeps a user's coupon, delivery-coupon and membership figures; every field has a default, so
 * UserInfo() needs no arguments.
 */
package com.misalin.scriptkill.base.model

data class UserInfo(
    val availableCouponDueDate: Int = 0, //最新失效的优惠券的过期时间戳
    val saveTotalMoney: String = "", //已节省的运费合计
    val userNextDeliveryCouponDueDate: Int = 0, //用户下一次配送券的领取时间
    val userMemberDueDate: Int = 0, //用户会员到期时间
    val availableCouponNum: Int = 0 //优惠券数量
)
