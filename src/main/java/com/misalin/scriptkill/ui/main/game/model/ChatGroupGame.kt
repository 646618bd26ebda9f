/*
 * Holds one group game with its script, shop and schedule fields, its lock and free flags, the
 * numbers of female and male players needed, and a list of users.
 */
package com.misalin.scriptkill.ui.main.game.model

import com.misalin.scriptkill.ui.main.home.model.UserListItem

data class ChatGroupGame(
    val game_id: String,
    val group_id: String,
    val script_id: String,
    val shop_id: String,
    val title: String,
    val is_lock: Int,
    val is_free: Int,
    val show_date: String,
    val show_time: String,

    val need_female_num: Int,
    val need_male_num: Int,

    val user_list: List<UserListItem>
)
