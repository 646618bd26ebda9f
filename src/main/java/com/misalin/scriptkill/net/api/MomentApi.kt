package com.misalin.scriptkill.net.api

import com.misalin.base.net.ApiResult
import com.misalin.base.net.ApiResultData
import com.misalin.scriptkill.base.model.Comment
import com.misalin.scriptkill.base.model.DataPageWrapper
import com.misalin.scriptkill.base.model.InfoWrapper
import com.misalin.scriptkill.base.model.Moment
import com.misalin.scriptkill.ui.discovery.model.BannerWrapper
import com.misalin.scriptkill.ui.mine.moment.model.AddMomentParams
import com.misalin.scriptkill.ui.mine.moment.model.AddMomentResult
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * addMoment's AddMomentParams is not a scalar type, so it is serialized by the converter
 * registered after ScalarsConverterFactory. In commentAdd every field is non-null, so
 * comment_one_id and reply_comment_id are always sent; an empty string arrives as an empty value,
 * not an omitted key. Some Kotlin names differ from the wire keys: commentListOne sends momentId
 * as post_id, and setLike sends id as post_id. Renaming a parameter therefore never changes the
 * request; only the annotation string does. Latitude, longitude and city_id are Strings passed
 * through verbatim. The paged endpoints all take page as a plain Int with no default, so each
 * caller chooses the starting page.
 */
interface MomentApi {

    /**
     * 添加动态
     * @param params AddMomentParams
     * @return ApiResultData<AddMomentResult>
     */
    @POST("v1/moment_add")
    suspend fun addMoment(@Body params: AddMomentParams): ApiResultData<AddMomentResult>

    /**
     * 添加comment
     * @param postId String
     * @param postType Int
     * @param commentOneId String
     * @param replyCommentId String
     * @param content String
     * @return ApiResultData<InfoWrapper<Comment>>
     */
    @FormUrlEncoded
    @POST("v1/comment_add")
    suspend fun commentAdd(
        @Field("post_id") postId: String,
        @Field("post_type") postType: Int,
        @Field("comment_one_id") commentOneId: String,
        @Field("reply_comment_id") replyCommentId: String,
        @Field("content") content: String,
    ): ApiResultData<InfoWrapper<Comment>>

    /**
     * 删除comment
     * @param commentId String
     * @return ApiResult
     */
    @GET("v1/comment_del")
    suspend fun commentDel(@Query("comment_id") commentId: String): ApiResult

    /**
     * 获取momentId的一级评论列表
     * @param momentId String
     * @param page Int
     * @return ApiResultData<DataPageWrapper<Comment>>
     */
    @GET("v1/comment_list_one")
    suspend fun commentListOne(
        @Query("post_id") momentId: String,
        @Query("page") page: Int
    ): ApiResultData<DataPageWrapper<Comment>>

    /**
     * 获取轮播图Banner
     * @param cityId String
     * @return ApiResultData<BannerWrapper>
     */
    @GET("v1/banner_list")
    suspend fun getBannerList(@Query("city_id") cityId: String): ApiResultData<BannerWrapper>

    /**
     * 获取发现动态好友列表
     * @param page Int
     * @return ApiResultData<DataPageWrapper<Moment>>
     */
    @GET("v1/friends_feed_list")
    suspend fun getDiscoveryFriendsList(@Query("page") page: Int): ApiResultData<DataPageWrapper<Moment>>

    /**
     * 获取发现动态推荐列表
     * @param page Int
     * @param latitude String
     * @param longitude String
     * @param cityId String
     * @return ApiResultData<DataPageWrapper<Moment>>
     */
    @GET("v1/rec_feed_list")
    suspend fun getDiscoveryMomentList(
        @Query("page") page: Int,
        @Query("latitude") latitude: String,
        @Query("longitude") longitude: String,
        @Query("city_id") cityId: String,
    ): ApiResultData<DataPageWrapper<Moment>>

    /**
     * 获取我的动态列表
     * @param page Int
     * @return ApiResultData<DataPageWrapper<Moment>>
     */
    @GET("v1/my_moment_list")
    suspend fun getMyMomentList(@Query("page") page: Int): ApiResultData<DataPageWrapper<Moment>>

    /**
     * 获取用户动态列表
     * @param userId String
     * @param page Int
     * @return ApiResultData<DataPageWrapper<Moment>>
     */
    @GET("v1/user_moment_list")
    suspend fun getUserMomentList(
        @Query("user_id") userId: String,
        @Query("page") page: Int
    ): ApiResultData<DataPageWrapper<Moment>>

    /**
     * 删除动态
     * @param momentId String
     * @return ApiResult
     */
    @GET("v1/moment_del")
    suspend fun momentDel(@Query("moment_id") momentId: String): ApiResult

    /**
     * 动态信息
     * @param momentId String
     * @return ApiResultData<InfoWrapper<Moment>>
     */
    @GET("v1/moment_info")
    suspend fun momentInfo(@Query("moment_id") momentId: String): ApiResultData<InfoWrapper<Moment>>

    /**
     * 上传结束上报
     * @param fileName String
     * @param status Int
     * @return ApiResult
     */
    @GET("v1/report_upload_meta")
    suspend fun reportUploadMeta(
        @Query("file_name") fileName: String,
        @Query("status") status: Int
    ): ApiResult

    /**
     * 设置点赞
     * @param postType Int
     * @param id String
     * @param status Int
     * @return ApiResult
     */
    @GET("v1/set_like")
    suspend fun setLike(
        @Query("post_type") postType: Int,
        @Query("post_id") id: String,
        @Query("status") status: Int
    ): ApiResult
}
