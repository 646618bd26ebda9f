/*
 * Holds a shop's gaming_num, nested as the count field of ShopSearchInfo.
 */
package com.misalin.scriptkill.ui.search.model

data class Count(
    val gaming_num: Int
)
