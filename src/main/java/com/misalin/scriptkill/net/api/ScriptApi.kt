/*
 * Declares suspend Retrofit GET endpoints for the script and shop screens: city, area and subway
 * filters; shops filtered by a script; a shop's details, scripts and games; a script's details and
 * games; topics; and a script search. Every call returns an ApiResultData wrapper around a model
 * type. The paged lists take a page number as a query parameter. Because the methods are suspend
 * functions, callers must run them inside a coroutine.
 */
package com.misalin.scriptkill.net.api

import com.misalin.base.net.ApiResultData
import com.misalin.base.view.model.CityAreaSubway
import com.misalin.base.view.model.TopicList
import com.misalin.scriptkill.ui.main.scriptshop.model.ScriptGameList
import com.misalin.scriptkill.ui.main.scriptshop.model.ScriptInfo
import com.misalin.scriptkill.ui.main.scriptshop.model.ScriptList
import com.misalin.scriptkill.ui.main.scriptshop.model.ScriptShopList
import com.misalin.scriptkill.ui.main.scriptshop.model.ShopInfo
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * getScriptShopList sends all twelve query parameters on every call, because none of them is
 * nullable and Retrofit leaves out a Query parameter only when its value is null. Callers
 * therefore supply every filter each time, including the time range, nearby type, area, rail line,
 * station and the coordinates passed as strings.
 */
interface ScriptApi {

    /**
     * 城市、区域、地铁
     */
    @GET("v1/city_area_subway")
    suspend fun getCityAreaSubway(@Query("city_id") cityId: String): ApiResultData<CityAreaSubway>

    /**
     * 剧本相关商店
     */
    @GET("v1/script_shop_list")
    suspend fun getScriptShopList(
        @Query("page") page: Int,
        @Query("script_id") scriptId: String,
        @Query("keywords") keywords: String,
        @Query("sort_type") sortType: Int,
        @Query("start_time") startTime: Long,
        @Query("end_time") endTime: Long,
        @Query("nearby_type") nearbyType: Int,
        @Query("area_id") areaId: String,
        @Query("area_rail_id") areaRailId: Int,
        @Query("area_rail_station_id") areaRailStationId: Int,
        @Query("longitude") longitude: String,
        @Query("latitude") latitude: String,
    ): ApiResultData<ScriptShopList>

    /**
     * 剧本商店约局
     */
    @GET("v1/shop_game_list")
    suspend fun getShopGameList(
        @Query("page") page: Int,
        @Query("shop_id") shopId: String,
    ): ApiResultData<ScriptGameList>

    /**
     * 剧本商店
     */
    @GET("v1/shop_info")
    suspend fun getShopInfo(@Query("shop_id") shopId: String): ApiResultData<ShopInfo>

    /**
     * 剧本商店剧本
     */
    @GET("v1/shop_script_list")
    suspend fun getShopScriptList(
        @Query("page") page: Int,
        @Query("shop_id") shopID: String,
    ): ApiResultData<ScriptList>

    /**
     * 剧本
     */
    @GET("v1/script_info")
    suspend fun getScriptInfo(@Query("script_id") scriptId: String): ApiResultData<ScriptInfo>

    /**
     * 剧本约局
     */
    @GET("v1/script_game_list")
    suspend fun getScriptGameList(
        @Query("page") page: Int,
        @Query("script_id") scriptId: String,
    ): ApiResultData<ScriptGameList>

    /**
     * 剧本专题
     */
    @GET("v1/script_topic_list")
    suspend fun getScriptTopicList(): ApiResultData<TopicList>

    /**
     * 剧本搜索列表
     */
    @GET("v1/script_search_list")
    suspend fun scriptSearch(
        @Query("page") page: Int,
        @Query("keywords") keywords: String,
        @Query("topic_id") topicId: String,
        @Query("num") num: Int,
    ): ApiResultData<ScriptList>
}
