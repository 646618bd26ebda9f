package com.misalin.scriptkill.net.api

import com.misalin.base.net.ApiResult
import com.misalin.base.net.ApiResultData
import com.misalin.scriptkill.base.model.Album
import com.misalin.scriptkill.base.model.DataPageWrapper
import com.misalin.scriptkill.ui.mine.myAlbums.model.AlbumChangeKsParam
import com.misalin.scriptkill.ui.mine.myAlbums.model.AlbumUploadKsParam
import com.misalin.scriptkill.ui.mine.myAlbums.model.AlbumUploadRequestParam
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit uses the first converter that accepts a type. ScalarsConverterFactory takes only
 * strings and primitives, so AlbumUploadRequestParam falls to the factory registered after it.
 * albumSetMulti sends its RequestBody as built, so the caller chooses its media type. albumChange,
 * the list calls and reportUploadAlbum put every argument in the query string, and none is
 * nullable, so each key is always sent.
 */
internal interface AlbumApi {

    /**
     * 相册上传
     * @param param AlbumUploadRequestParam
     * @return ApiResultData<AlbumUploadKsParam>
     */
    @POST("v1/album_add")
    suspend fun albumAdd(
        @Body param: AlbumUploadRequestParam
    ): ApiResultData<AlbumUploadKsParam>

    /**
     * 更新相册
     * @param metaId String
     * @param width Int
     * @param height Int
     * @return ApiResultData<AlbumChangeKsParam>
     */
    @GET("v1/album_change")
    suspend fun albumChange(
        @Query("meta_id") metaId: String,
        @Query("width") width: Int,
        @Query("height") height: Int,
    ): ApiResultData<AlbumChangeKsParam>


    /**
     * 批量设置相册
     * @param body RequestBody
     * @return ApiResult
     */
    @POST("v1/album_set_multi")
    suspend fun albumSetMulti(@Body body: RequestBody): ApiResult

    /**
     * 获取我的相册列表
     * @param page Int
     * @return ApiResultData<DataPageWrapper<Album>>
     */
    @GET("v1/my_album_list")
    suspend fun getMyAlbumList(@Query("page") page: Int): ApiResultData<DataPageWrapper<Album>>

    /**
     * 获取用户相册
     * @param userId String
     * @param page Int
     * @return ApiResultData<DataPageWrapper<Album>>
     */
    @GET("v1/user_album_list")
    suspend fun getUserAlbumList(
        @Query("user_id") userId: String,
        @Query("page") page: Int
    ): ApiResultData<DataPageWrapper<Album>>

    /**
     * 相册上传结束上报
     * @param fileName String
     * @param status Int
     * @return ApiResult
     */
    @GET("v1/report_upload_album")
    suspend fun reportUploadAlbum(
        @Query("file_name") fileName: String,
        @Query("status") status: Int
    ): ApiResult
}
