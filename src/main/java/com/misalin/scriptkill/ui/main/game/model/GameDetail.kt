/*
 * Holds one game's details: prices, date and time are kept as strings, while flags and counts such
 * as is_free, is_lock, status and needed player numbers are integers.
 */
package com.misalin.scriptkill.ui.main.game.model

import com.misalin.scriptkill.ui.main.home.model.UserListItem

data class GameDetail(
    val discount_price: String,
    val game_id: String,
    val group_id: String,
    val is_free: Int,
    val is_lock: Int,
    val status: Int,
    val need_female_num: Int,
    val need_male_num: Int,
    val origin_price: String,
    val platform_price: String,
    val reversal_status: Int,
    val show_date: String,
    val show_time: String,
    val title: String,
    val user_list: List<UserListItem>
)
