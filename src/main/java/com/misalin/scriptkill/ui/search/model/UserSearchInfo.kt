/*
 * Describes one user in a search result page, with an album list that may be null.
 */
package com.misalin.scriptkill.ui.search.model

import com.misalin.scriptkill.ui.im.sys.model.PicInfo

data class UserSearchInfo(
    val album_list: List<PicInfo>?,
    val desc: String,
    val game_num: Int,
    val header: String,
    val nick: String,
    val user_id: String
)
