/*
 * A Retrofit interface for membership. It fetches member info, requests payment parameters for a
 * member type and pay type, and confirms a paid order by its id.
 */
package com.misalin.scriptkill.net.api

import com.misalin.base.net.ApiResultData
import com.misalin.scriptkill.base.model.Member
import com.misalin.scriptkill.util.pay.PayParam
import retrofit2.http.GET
import retrofit2.http.Query

interface MemberApi {

    @GET("v1/member_info")
    suspend fun memberInfo(): ApiResultData<Member>


    @GET("v1/member_pay_confirm")
    suspend fun memberPayConfirm(
        @Query("order_id") orderId: String
    ): ApiResultData<Any>


    /**
     * Money amounts are sent as strings.
     */
    @GET("v1/member_pay_info")
    suspend fun memberPayInfo(
        @Query("member_type") memberType: Int,
        @Query("pay_type") payType: Int,
        @Query("order_money") orderMoney: String,
        @Query("need_pay_money") needPayMoney: String,
    ): ApiResultData<PayParam>
}
