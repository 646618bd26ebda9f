/*
 * Immutable paging, time-range, gender, nearby and area filters for a game list request, with
 * area_id as an Int.
 */
package com.misalin.scriptkill.ui.main.home.model

data class GameListRequestParam(
    val page: Int,
    val start_time: Long,
    val end_time: Long,
    val male_type: Int,
    val female_type: Int,
    val nearby_type: Int,
    val area_id: Int,
    val area_rail_id: Int,
    val area_rail_station_id: Int
)
