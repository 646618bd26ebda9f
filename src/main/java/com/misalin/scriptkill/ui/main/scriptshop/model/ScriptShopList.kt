/*
 * Pairs an end_flag value with a list of ScriptShop items that may be null.
 */
package com.misalin.scriptkill.ui.main.scriptshop.model

data class ScriptShopList constructor(
    val end_flag: Int,
    val list: List<ScriptShop>?
)
