/*
 * Pairs a non-null list of tag strings with a comment list that may be null.
 */
package com.misalin.scriptkill.ui.main.scriptshop.model

import com.misalin.scriptkill.base.model.Comment

data class ShopComment constructor(
    val tags: List<String>,
    val list: List<Comment>?
)
