/*
 * Holds a moment's id, optional text and optional picture list.
 */
package com.misalin.scriptkill.ui.im.sys.model

data class MomentInfo(
    val moment_id: String,
    val content: String?,
    val pics: List<PicInfo>?
)
