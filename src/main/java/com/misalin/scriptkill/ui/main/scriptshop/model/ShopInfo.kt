/*
 * Groups a shop with its optional share data and nullable game and script lists.
 */
package com.misalin.scriptkill.ui.main.scriptshop.model

import com.misalin.scriptkill.base.model.ShareInfo
import com.misalin.scriptkill.ui.main.home.model.ListItem

data class ShopInfo(
    val shop: Shop,
    val share_info: ShareInfo?,
    val game_list: List<ListItem>?,
    val script_list: List<Script>?
)
