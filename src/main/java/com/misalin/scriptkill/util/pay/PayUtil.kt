package com.misalin.scriptkill.util.pay

import android.app.Activity
import com.alipay.sdk.app.PayTask
import com.misalin.base.common.DApp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Hands an order to the pay apps. Whether it was paid is always asked of the server afterwards.
 */
object PayUtil {

    /**
     * Returns whether WeChat took the request; false when it is not installed.
     */
    fun wechatPay(info: WxPayInfo): Boolean {
        val api = WXAPIFactory.createWXAPI(DApp.appContext, info.appid)
        api.registerApp(info.appid)
        return api.sendReq(PayReq().apply {
            appId = info.appid
            partnerId = info.partnerid
            prepayId = info.prepayid
            packageValue = info.`package`
            nonceStr = info.noncestr
            timeStamp = info.timestamp
            sign = info.sign
        })
    }

    /**
     * Runs the Alipay step off the main thread. Returns true once Alipay has answered with a status,
     * paid or not; the server's confirmation then decides.
     */
    suspend fun aliPay(activity: Activity, orderInfo: String): Boolean = withContext(Dispatchers.IO) {
        !PayTask(activity).payV2(orderInfo, true)["resultStatus"].isNullOrEmpty()
    }
}
