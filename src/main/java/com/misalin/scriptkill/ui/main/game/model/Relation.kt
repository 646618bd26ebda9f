/*
 * Holds one integer field, user_game_relation, and nothing else in this class.
 */
package com.misalin.scriptkill.ui.main.game.model

data class Relation(
    val user_game_relation: Int
)
