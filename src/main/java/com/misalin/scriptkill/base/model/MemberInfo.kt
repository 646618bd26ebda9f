/*
 * Holds yearly and monthly membership prices, original prices, times and descriptive texts as one
 * immutable value.
 */
package com.misalin.scriptkill.base.model

/**
 * Prices default to empty strings and times to zero; title, info, monthMemberInfo and
 * yearMemberInfo have no defaults and must always be passed.
 */
data class MemberInfo(
        val originYearMemberPrice: String = "",
        val yearMemberTime: Int = 0,
        val monthMemberPrice: String = "",
        val monthMemberTime: Int = 0,
        val originMonthMemberPrice: String = "",
        val title: String?,
        val yearMemberPrice: String? = "",
        val info: String,
        val monthMemberInfo: String?,
        val yearMemberInfo: String?
)
