/*
 * Describes a game's script: player counts by gender, its name, its id held both as a string and
 * as an int, and an optional cover, description and topic list.
 */
package com.misalin.scriptkill.ui.main.game.model

import com.misalin.scriptkill.ui.main.scriptshop.model.Topic

data class ChatGroupScript(
    val female_num: Int,
    val male_num: Int,
    val name: String,
    val cover: String?,
    val desc: String?,
    val topic_list: List<Topic>?,
    val script_id: String,
    val script_id_int64: Int,
)
