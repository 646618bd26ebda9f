/*
 * Holds one page of news messages with its refresh and more-pages flags.
 */
package com.misalin.scriptkill.ui.im.sys.model

data class NewsMsgWrapper(
    val isRefresh: Boolean,
    val hasMore: Boolean,
    val list: List<NewsMsgInfo>
)
