/*
 * Describes one picture by its size, meta id and URL.
 */
package com.misalin.scriptkill.ui.im.sys.model

data class PicInfo(
    val height: Int,
    val width: Int,
    val meta_id: String,
    val url: String
)
