/*
 * Loads the current member's profile and runs a membership purchase, and publishes each outcome
 * through a LiveData field that observers read. payMember asks the server to create an order. If
 * no wallet parameters come back, it confirms the order at once. Otherwise it starts WeChat Pay or
 * Alipay first and then confirms. Every request runs inside launch with a loading indicator, and
 * any failed response is thrown as an ApiException.
 */
package com.misalin.scriptkill.ui.mine.member

import android.app.Activity

import androidx.lifecycle.MutableLiveData

import com.alibaba.fastjson.JSON
import com.misalin.base.common.BaseViewModel
import com.misalin.base.ext.requireNotNull
import com.misalin.base.net.ApiException
import com.misalin.scriptkill.base.model.Member
import com.misalin.scriptkill.net.HttpClient
import com.misalin.scriptkill.net.api.MemberApi
import com.misalin.scriptkill.util.MemberType
import com.misalin.scriptkill.util.PAY
import com.misalin.scriptkill.util.pay.PayUtil

class MemberViewModel : BaseViewModel() {

    val memberInfoLiveData = MutableLiveData<Member>()
    val orderPayResult = MutableLiveData<Boolean>()
    fun requestMemberInfo() {
        launch({
            val response = HttpClient.retrofit.create(MemberApi::class.java).memberInfo()
            if (response.isFail()) throw ApiException(response)
            memberInfoLiveData.value = response.data.requireNotNull()
        }, isShowLoading = true, isBlockLoading = false)
    }


    /**
     * 支付
     */
    fun payMember(
        activity: Activity,
        memberType: MemberType?,
        payType: PAY,
        orderMoney: String?,
        needPayMoney: String?,
    ) {
        launch({
            val memberTypeModel = memberType.requireNotNull { "获取参数失败！" }
            val response = HttpClient.retrofit.create(MemberApi::class.java).memberPayInfo(
                memberTypeModel.value,
                payType.value,
                orderMoney.requireNotNull(),
                needPayMoney.requireNotNull()
            )
            if (response.isFail()) throw ApiException(response)
            val memberPayInfo = response.data.requireNotNull()
            val orderId = memberPayInfo.order_id.requireNotNull { "生成订单失败！" }
            // The order counts as free only when both the Alipay string and the WeChat appid are
            // null or empty; a value in either one sends control to the wallet branch.
            if (memberPayInfo.alipay_info.isNullOrEmpty() && memberPayInfo.wxpay_info?.appid.isNullOrEmpty()) {
                //不需要支付，金额为0
                orderPayResult.value = getOrderPayState(orderId)
            } else {
                // The channel is chosen from the pay_type the server returns, not from the payType
                // argument; any value other than WeChat's goes to Alipay.
                if (memberPayInfo.pay_type == PAY.WECHAT.value) {
                    val wechatPayBean =
                        memberPayInfo.wxpay_info.requireNotNull { "获取微信支付参数失败！" }
                    val startWechatPay = PayUtil.wechatPay(wechatPayBean)
                    // If WeChat cannot be started, the coroutine ends here and orderPayResult is
                    // never posted.
                    if (!startWechatPay) return@launch
                } else {
                    val aliPayString = memberPayInfo.alipay_info.requireNotNull { "获取支付宝支付参数失败" }
                    PayUtil.aliPay(activity, aliPayString)
                }
                orderPayResult.value = getOrderPayState(orderId)
            }

        }, isShowLoading = true, isBlockLoading = true)

    }

    private suspend fun getOrderPayState(orderId: String): Boolean {
        val response = HttpClient.retrofit.create(MemberApi::class.java).memberPayConfirm(orderId)
        if (response.isFail()) throw ApiException(response)
        val result = response.data.requireNotNull()
        // data is turned back into a string and parsed again; with fastjson, a missing "result"
        // reads as 0, so {"result":1} gives true and anything else gives false.
        val resultCode = JSON.parseObject(result.toString()).getIntValue("result")
        return resultCode == 1
    }
}
