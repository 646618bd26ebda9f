/*
 * Only sort_type is var; the other six filter fields stay fixed after construction.
 */
package com.misalin.base.view.model

data class ShopFilterWrapper(
    var sort_type: Int,
    val start_time: Long,
    val end_time: Long,
    val nearby_type: Int,
    val area_id: String,
    val area_rail_id: Int,
    val area_rail_station_id: Int
)
