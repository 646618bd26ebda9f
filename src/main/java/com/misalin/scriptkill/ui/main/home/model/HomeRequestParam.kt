/*
 * Holds mutable paging, sort, time-range, gender, nearby and area filters plus coordinates for a
 * home list request. It starts at page 1 with isRefresh true.
 */
package com.misalin.scriptkill.ui.main.home.model

data class HomeRequestParam(
    var isRefresh: Boolean = true,
    var page: Int = 1,
    var sort_type: Int = 0,
    var start_time: Long = 0,
    var end_time: Long = 0,
    var male_type: Int = 0,
    var female_type: Int = 0,
    var nearby_type: Int = 0,
    var area_id: String = "0",
    var area_rail_id: Int = 0,
    var area_rail_station_id: Int = 0,
    var longitude: String = "",
    var latitude: String = ""
)
