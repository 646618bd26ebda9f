package com.misalin.scriptkill.util.pay

/**
 * Order to pay from game_pay_info / member_pay_info: pay_type 1 is WeChat, otherwise Alipay.
 * Neither alipay_info nor a wxpay_info appid means nothing is left to pay.
 */
data class PayParam(
    val order_id: String?,
    val pay_type: Int,
    val alipay_info: String?,
    val wxpay_info: WxPayInfo?
)

/**
 * The fields of a WeChat PayReq, as the server signs them.
 */
data class WxPayInfo(
    val appid: String?,
    val partnerid: String?,
    val prepayid: String?,
    val `package`: String?,
    val noncestr: String?,
    val timestamp: String?,
    val sign: String?
)
