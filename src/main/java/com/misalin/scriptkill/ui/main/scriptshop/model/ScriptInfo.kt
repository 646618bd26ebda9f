/*
 * Groups a required Script with an optional list of ListItem games and optional ShareInfo.
 */
package com.misalin.scriptkill.ui.main.scriptshop.model

import com.misalin.scriptkill.base.model.ShareInfo
import com.misalin.scriptkill.ui.main.home.model.ListItem

data class ScriptInfo(
    val game_list: List<ListItem>?,
    val share_info: ShareInfo?,
    val script: Script
)
