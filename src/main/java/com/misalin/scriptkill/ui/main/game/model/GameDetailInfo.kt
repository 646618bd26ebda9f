/*
 * Bundles a game's details with its script, shop, relation and share info; share_info is the only
 * nullable field, so readers must handle null there.
 */
package com.misalin.scriptkill.ui.main.game.model

import com.misalin.scriptkill.base.model.ShareInfo
import com.misalin.scriptkill.ui.main.home.model.Shop
import com.misalin.scriptkill.ui.main.scriptshop.model.Script

data class GameDetailInfo(
     val game: GameDetail,
     val share_info: ShareInfo?,
     val relation: Relation,
     val script: Script,
     val shop: Shop
)
