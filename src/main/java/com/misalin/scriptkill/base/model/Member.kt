/*
 * Groups a user's UserInfo, MemberInfo and CouponInfo into one value.
 */
package com.misalin.scriptkill.base.model

data class Member(
    val userInfo: UserInfo,
    val memberInfo: MemberInfo,
    val couponInfo: CouponInfo
)
