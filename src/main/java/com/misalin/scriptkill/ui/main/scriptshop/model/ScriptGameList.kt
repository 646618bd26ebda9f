/*
 * Pairs a possibly null batch of ListItem entries with an integer end_flag.
 */
package com.misalin.scriptkill.ui.main.scriptshop.model

import com.misalin.scriptkill.ui.main.home.model.ListItem

data class ScriptGameList(
    val end_flag: Int,
    val list: List<ListItem>?
)
