/*
 * Identifies a shop by name and id, with an optional address and with latitude and longitude held
 * as strings.
 */
package com.misalin.scriptkill.ui.main.game.model

data class ChatGroupShop(
    val full_name: String,
    val address: String?,
    val latitude: String,
    val longitude: String,
    val shop_id: String,
)
