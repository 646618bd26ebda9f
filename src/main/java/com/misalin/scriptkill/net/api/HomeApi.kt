package com.misalin.scriptkill.net.api

import com.misalin.base.net.ApiResultData
import com.misalin.scriptkill.ui.main.home.model.HomeScript
import retrofit2.http.GET
import retrofit2.http.Query

internal interface HomeApi {



    /**
     * 游戏列表
     * @param page Int
     * @param sort_type Int
     * @param start_time Long
     * @param end_time Long
     * @param male_type Int
     * @param female_type Int
     * @param nearby_type Int
     * @param area_id String
     * @param area_rail_id Int
     * @param area_rail_station_id Int
     * @param longitude String
     * @param latitude String
     * @return ApiResultData<HomeScript>
     */
    @GET("v1/game_list")
    suspend fun getGameList(
        @Query("page") page: Int,
        @Query("sort_type") sort_type: Int,
        @Query("start_time") start_time: Long,
        @Query("end_time") end_time: Long,
        @Query("male_type") male_type: Int,
        @Query("female_type") female_type: Int,
        @Query("nearby_type") nearby_type: Int,
        @Query("area_id") area_id: String,
        @Query("area_rail_id") area_rail_id: Int,
        @Query("area_rail_station_id") area_rail_station_id: Int,
        @Query("longitude") longitude: String,
        @Query("latitude") latitude: String,
    ): ApiResultData<HomeScript>
}
