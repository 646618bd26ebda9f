/*
 * Holds only a game identifier, kept as a string rather than a number.
 */
package com.misalin.scriptkill.ui.main.game.model

data class Info(
    val game_id: String
)
