/*
 * Wraps an optional Info object; info may be null, so callers must check it.
 */
package com.misalin.scriptkill.ui.main.game.model

data class GameInfo(
    val info: Info?
)
