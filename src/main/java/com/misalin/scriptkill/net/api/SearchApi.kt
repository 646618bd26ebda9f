package com.misalin.scriptkill.net.api

import com.misalin.base.net.ApiResultData
import com.misalin.scriptkill.base.model.DataPageWrapper
import com.misalin.scriptkill.ui.search.model.ShopSearchInfo
import com.misalin.scriptkill.ui.search.model.UserSearchInfo
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 搜索
 */
interface SearchApi {

    //用户搜索
    @GET("v1/user_search_list")
    suspend fun userSearchList(@Query("page")page:Int,@Query("keywords") keywords:String):ApiResultData<DataPageWrapper<UserSearchInfo>>

    //馆搜索
    @GET("v1/shop_search_list")
    suspend fun shopSearchList(@Query("page")page:Int,@Query("keywords") keywords:String):ApiResultData<DataPageWrapper<ShopSearchInfo>>

}
