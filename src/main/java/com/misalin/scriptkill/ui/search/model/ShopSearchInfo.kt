/*
 * Describes one shop in a search result page, with price, names, coordinates kept as strings, an
 * address that may be null and cover images.
 */
package com.misalin.scriptkill.ui.search.model

import com.misalin.scriptkill.ui.main.scriptshop.model.Cover

data class ShopSearchInfo(
    val average_price: String,
    val count: Count,
    val cover_list: List<Cover>,
    val full_name: String,
    val latitude: String,
    val longitude: String,
    val address: String?,
    val name: String,
    val shop_id: String
)
