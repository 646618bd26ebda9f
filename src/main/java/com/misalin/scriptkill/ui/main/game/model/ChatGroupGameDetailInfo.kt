/*
 * Bundles a group game with its script and shop, plus share data that may be absent.
 */
package com.misalin.scriptkill.ui.main.game.model

import com.misalin.scriptkill.base.model.ShareInfo

data class ChatGroupGameDetailInfo(
    val game: ChatGroupGame,
    val script: ChatGroupScript,
    val shop: ChatGroupShop,
    val share_info: ShareInfo?,
)
