/*
 * Carries three integer counts, for comments, scripts and gaming, as one plain value.
 */
package com.misalin.scriptkill.ui.main.scriptshop.model

data class ShopInfoCount(
    val comment_num: Int,
    val script_num: Int,
    val gaming_num: Int
)
