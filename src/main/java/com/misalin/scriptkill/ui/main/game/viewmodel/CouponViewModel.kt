/*
 * Loads the coupon list for an order amount and publishes it to couponListLiveData for the screen
 * to observe. The request runs inside the base class's launch block, and a failed result is thrown
 * as ApiException, so only data from a successful result reaches the LiveData.
 */
package com.misalin.scriptkill.ui.main.game.viewmodel

import androidx.lifecycle.MutableLiveData
import com.misalin.base.common.BaseViewModel
import com.misalin.base.ext.requireNotNull
import com.misalin.base.net.ApiException
import com.misalin.scriptkill.net.HttpClient
import com.misalin.scriptkill.net.api.GameApi
import com.misalin.scriptkill.ui.main.game.model.CouponWrapper

class CouponViewModel : BaseViewModel() {

    val couponListLiveData = MutableLiveData<CouponWrapper>()

    /**
     * 获取优惠券列表
     * @param orderPrice 订单金额
     */
    fun getCouponList(orderPrice: String) {
        launch(
            block = {
                val result = HttpClient.retrofit.create(GameApi::class.java).couponList(orderPrice)
                if (result.isFail()) {
                    throw ApiException(result)
                }
                couponListLiveData.value = requireNotNull(result.data)
            },
            check = true, showDialog = true
        )
    }
}
