/*
 * Holds a shop's detail fields: business days, hours and status, optional counts and tags, covers,
 * location, contact and rating. Unlike ScriptShop, it is not Parcelable and has no shop_id.
 */
package com.misalin.scriptkill.ui.main.scriptshop.model

data class Shop constructor(
    val average_price: String,
    val business_day_of_week: List<String>,
    val business_end_time: String,
    val business_start_time: String,
    val business_status: Int,
    val count: ShopInfoCount?,
    val cover_list: List<Cover>,
    val full_name: String,
        val address: String,
        val latitude: String,
        val longitude: String,
        val name: String,
        val phone: String,
        val score: Float,
        val tags: List<String>?
)
