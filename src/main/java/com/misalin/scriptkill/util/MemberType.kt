/*
 * Membership periods with integer values: MONTH is 2 and YEAR is 3.
 */
package com.misalin.scriptkill.util

enum class MemberType {
    MONTH {
        override val value: Int = 2
    },

    YEAR {
        override val value: Int = 3
    };

    abstract val value: Int
}
