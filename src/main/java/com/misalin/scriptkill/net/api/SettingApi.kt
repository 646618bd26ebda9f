package com.misalin.scriptkill.net.api

import com.misalin.base.net.ApiResult
import com.misalin.base.net.ApiResultData
import com.misalin.scriptkill.base.model.BlackUser
import com.misalin.scriptkill.base.model.DataPageWrapper
import com.misalin.scriptkill.base.model.InfoWrapper
import com.misalin.scriptkill.base.model.Version
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 设置
 */
interface SettingApi {

    //版本检测
    @GET("v1/version")
    suspend fun checkUpdate():ApiResultData<InfoWrapper<Version>>

    //黑名单列表
    @GET("v1/user_black_list")
    suspend fun userBlackList(@Query("page")page:Int):ApiResultData<DataPageWrapper<BlackUser>>

    /**
     * 取消,加入黑名单操作
     */
    @GET("v1/user_black_set")
    suspend fun setUserBlack(@Query("user_id") userID:String,@Query("status")status: Int):ApiResult

    //注销
    @GET("v1/logoff")
    suspend fun logoff():ApiResult

    /**
     * 提交意见反馈
     */
    @FormUrlEncoded
    @POST("v1/advice_add")
    suspend fun addDevice(@Field("content")content:String, @Field("contacts")contacts:String):ApiResult
}
