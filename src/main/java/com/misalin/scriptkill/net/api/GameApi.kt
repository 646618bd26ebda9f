package com.misalin.scriptkill.net.api

import com.misalin.base.net.ApiResultData
import com.misalin.scriptkill.base.model.DataPageWrapper
import com.misalin.scriptkill.ui.main.game.model.ChatGroupGameDetailInfo
import com.misalin.scriptkill.ui.main.game.model.CouponInfo
import com.misalin.scriptkill.ui.main.game.model.CouponWrapper
import com.misalin.scriptkill.ui.main.game.model.GameCancelInfo
import com.misalin.scriptkill.ui.main.game.model.GameDetailInfo
import com.misalin.scriptkill.ui.main.game.model.GameInfo
import com.misalin.scriptkill.ui.main.game.model.GameOrderInfo
import com.misalin.scriptkill.ui.mine.game.MyGameModel
import com.misalin.scriptkill.util.pay.PayParam
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

internal interface GameApi {

    /**
     * 新建游戏
     * @param script_id String
     * @param shop_id String
     * @param title String
     * @param reversal_status Int
     * @param date String
     * @param satId String
     * @return ApiResultData<GameInfo>
     */
    @FormUrlEncoded
    @POST("v1/game_add")
    suspend fun addGame(
        @Field("script_id") script_id: String?,
        @Field("shop_id") shop_id: String?,
        @Field("title") title: String?,
        @Field("reversal_status") reversal_status: Int?,
        @Field("date") date: String?,
        @Field("sat_id") satId: String?,
    ): ApiResultData<GameInfo>

    /**
     * 我的优惠券列表
     * @param orderPrice String
     * @return ApiResultData<CouponWrapper>
     */
    @GET("v1/coupon_list")
    suspend fun couponList(@Query("order_price") orderPrice: String): ApiResultData<CouponWrapper>

    /**
     * 取消预约
     * @param game_id String
     * @return ApiResultData<Any>
     */
    @GET("v1/game_order_cancel")
    suspend fun gameOrderCancel(@Query("game_id") game_id: String): ApiResultData<Any>

    /**
     * 预约取消信息
     * @param game_id String
     * @return ApiResultData<GameCancelInfo>
     */
    @GET("v1/game_order_cancel_info")
    suspend fun gameOrderCancelInfo(@Query("game_id") game_id: String): ApiResultData<GameCancelInfo>

    /**
     * 确认支付订单
     * @param orderId String
     * @return ApiResultData<Any>
     */
    @GET("v1/game_pay_confirm")
    suspend fun gamePayConfirm(@Query("order_id") orderId: String?): ApiResultData<Any>

    /**
     * 预约拼团支付信息
     * @param game_id String
     * @param gameCoverId String
     * @return ApiResultData<PayParam>
     */
    @GET("v1/game_pay_info")
    suspend fun gamePayInfo(
        @Query("game_id") game_id: String,
        @Query("game_cover_id") gameCoverId: String,
        @Query("check_sex") checkSex: Int,
        @Query("use_coupon_ids") useCouponIds: String,
        @Query("member_flag") memberFlag: Int,
        @Query("pay_type") pay_type: Int,
        @Query("order_money") orderMoney: String,
        @Query("member_money") memberMoney: String,
        @Query("need_pay_money") needPayMoney: String,
    ): ApiResultData<PayParam>

    /**
     * 获取游戏信息
     * @param game_id String
     * @return ApiResultData<GameDetailInfo>
     */
    @GET("v1/game_info")
    suspend fun getGameInfo(@Query("game_id") game_id: String): ApiResultData<GameDetailInfo>

    /**
     * 群访问游戏信息
     * @param group_id String
     * @return ApiResultData<ChatGroupGameDetailInfo>
     */
    @GET("v1/game_card_group")
    suspend fun getGameInfoByGroupId(@Query("group_id") group_id: String): ApiResultData<ChatGroupGameDetailInfo>

    /**
     * 最大优惠券数额
     * @param script_id String
     * @param shop_id String
     * @param date String
     * @param sat_id String
     * @return ApiResultData<CouponInfo>
     */
    @GET("v1/my_max_coupon_money")
    suspend fun getMaxCouponMoney(
        @Query("script_id") script_id: String?,
        @Query("shop_id") shop_id: String?,
        @Query("date") date: String?,
        @Query("sat_id") sat_id: String?,
    ): ApiResultData<CouponInfo>

    /**
     * 我的游戏列表
     * @param page Int
     * @return ApiResultData<DataPageWrapper<MyGameModel>>
     */
    @GET("v1/my_game_list")
    suspend fun getMyGameList(@Query("page") page: Int): ApiResultData<DataPageWrapper<MyGameModel>>

    /**
     * 预约信息
     * @param game_id String
     * @return ApiResultData<GameOrderInfo>
     */
    @GET("v1/game_order_prepare_info")
    suspend fun prepareOrderInfo(@Query("game_id") game_id: String): ApiResultData<GameOrderInfo>
}
