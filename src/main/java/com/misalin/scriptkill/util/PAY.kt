/*
 * Payment channels with integer codes: WECHAT is 1 and ALIPAY is 2.
 */
package com.misalin.scriptkill.util

enum class PAY {
    ALIPAY {
        override val value: Int = 2
    },

    WECHAT {
        override val value: Int = 1
    };

    abstract val value: Int
}
