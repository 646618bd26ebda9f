/*
 * Wraps a single text field, info, and carries no other data.
 */
package com.misalin.scriptkill.ui.main.game.model

data class GameCancelInfo(
    val info: String
)
