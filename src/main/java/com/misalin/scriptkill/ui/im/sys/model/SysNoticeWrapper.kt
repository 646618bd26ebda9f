/*
 * Bundles one page of system notices with the refresh flag and whether more pages follow.
 */
package com.misalin.scriptkill.ui.im.sys.model

data class SysNoticeWrapper(
    val isRefresh: Boolean,
    val hasMore: Boolean,
    val data: List<SysNoticeInfo>
)
