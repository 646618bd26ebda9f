package com.misalin.scriptkill.net.api

import com.misalin.base.net.ApiResult
import com.misalin.base.net.ApiResultData
import com.misalin.scriptkill.ui.login.model.AuthLoginModel
import com.misalin.scriptkill.ui.login.model.PhoneCodeLoginModel
import com.misalin.scriptkill.ui.login.profile.UploadHeaderInfo
import com.misalin.scriptkill.util.User
import com.misalin.scriptkill.util.UserWrapper
import com.misalin.scriptkill.util.umeng.PushHelper
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Kotlin default arguments are resolved on the calling side before Retrofit sees the call.
 * p_u_token is therefore read from PushHelper.getPushToken() on every call that omits it, not
 * once. logout's token is nullable, and a null query value drops the key. The "" defaults for
 * mod_info_token and bind_token are still sent, as an empty value such as "bind_token=", not left
 * out. reportUploadHeader reports success (1) unless a status is passed. Form fields in authLogin,
 * bindPhone, phoneLogin and userModify are all non-null, so each key is present in every body.
 */
interface LoginApi {

    /**
     * 三方授权登陆
     * @param type Int 1微信 2微博 3QQ
     * @param id String 三方返回的id
     * @param accessToken String 三方返回的token
     * @return ApiResultData<AuthLoginModel>
     */
    @FormUrlEncoded
    @POST("v1/oauth_login")
    suspend fun authLogin(
        @Field("type") type: Int,
        @Field("id") id: String,
        @Field("access_token") accessToken: String,
        @Field("p_u_token") puToken: String = PushHelper.getPushToken()
    ): ApiResultData<AuthLoginModel>


    /**
     * 绑定手机
     * @param phone String
     * @param code String
     * @param bindToken String
     * @return ApiResultData<PhoneCodeLoginModel>
     */
    @FormUrlEncoded
    @POST("v1/bind_phone")
    suspend fun bindPhone(
        @Field("phone") phone: String,
        @Field("code") code: String,
        @Field("bind_token") bindToken: String,
        @Field("p_u_token") puToken: String = PushHelper.getPushToken()
    ): ApiResultData<PhoneCodeLoginModel>

    /**
     * 获取用户信息
     * @param userId String
     * @param modUserToken String
     * @return ApiResultData<UserWrapper>
     */
    @GET("v1/user_info")
    suspend fun getUserInfo(
        @Query("user_id") userId: String,
        @Query("mod_info_token") modUserToken: String = ""
    ): ApiResultData<UserWrapper>

    /**
     * 登出
     * @param puToken String?
     * @return ApiResult
     */
    @GET("v1/logout")
    suspend fun logout(
        @Query("p_u_token") puToken: String? = PushHelper.getPushToken()
    ): ApiResult

    /**
     * 用户手机，验证码登录
     * @param phone String
     * @param code String
     * @param puToken String
     * @return ApiResultData<PhoneCodeLoginModel>
     */
    @FormUrlEncoded
    @POST("v1/phone_login")
    suspend fun phoneLogin(
        @Field("phone") phone: String,
        @Field("code") code: String,
        @Field("p_u_token") puToken: String = PushHelper.getPushToken()
    ): ApiResultData<PhoneCodeLoginModel>

    /**
     * 上传结束告知服务器
     * @param fileName String
     * @param status Int (1=成功，-1=失败)
     * @return ApiResult
     */
    @GET("v1/report_upload_header")
    suspend fun reportUploadHeader(@Query("file_name") fileName: String, @Query("status") status: Int = 1): ApiResult

    /**
     * 发送短信验证码
     * @param phone String
     * @param token String
     * @return ApiResult
     */
    @GET("v1/send_sms_code")
    suspend fun sendSmsCode(
        @Query("phone") phone: String,
        @Query("bind_token") token: String = ""
    ): ApiResult

    /**
     * 开始上传头像
     * @param width Int
     * @param height Int
     * @param token String
     * @return ApiResultData<UploadHeaderInfo>
     */
    @GET("v1/upload_header_info")
    suspend fun uploadHeaderInfo(
        @Query("width") width: Int,
        @Query("height") height: Int,
        @Query("mod_info_token") token: String
    ): ApiResultData<UploadHeaderInfo>

    /**
     * 修改用户信息
     * @param nick String用户昵称
     * @param desc String用户简介
     * @param gender Int用户性别 [0：保密，1: 男，2: 女]
     * @param area String 用户地区， 城市 id
     * @param birthday String 生日 格式：yyyy-MM-dd
     * @param emotion int 情感状况：[0: 保密 1:未婚单身 2:已婚 3:有女朋友 4:有男朋友 5:未婚有宝宝]
     * @param token String mod_info_token
     * @return ApiResultData<User>
     */
    @FormUrlEncoded
    @POST("v1/user_mod")
    suspend fun userModify(
        @Field("nick") nick: String,
        @Field("desc") desc: String,
        @Field("gender") gender: Int,
        @Field("area") area: String,
        @Field("birthday") birthday: String,
        @Field("emotion") emotion: Int,
        @Field("mod_info_token") token: String = ""
    ): ApiResultData<User>

}
