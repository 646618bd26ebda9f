/*
 * Holds one news message, with optional comment and moment parts.
 */
package com.misalin.scriptkill.ui.im.sys.model

data class NewsMsgInfo(
    val comment: CommentInfo?,
    val moment: MomentInfo?,
    val op_time: Long,
    val read_flag: Int,
    val title: String,
    val type: Int,
    val user: UserInfo
)
