/*
 * Request body for publishing a moment, holding location values as strings and each picture's
 * order and size.
 */
package com.misalin.scriptkill.ui.mine.moment.model

data class AddMomentParams(
    val content: String,
    val pics: List<Pic>,
    val position: String,
    val latitude: String,
    val longitude: String,
    val city_id: String,
    val area_id: String
) {
    data class Pic(
        val sort: Int,
        val width: Int,
        val height: Int
    )
}
