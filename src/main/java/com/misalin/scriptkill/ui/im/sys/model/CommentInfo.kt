package com.misalin.scriptkill.ui.im.sys.model

/**
 * The comment a news message is about; only its text is shown.
 */
data class CommentInfo(
    val comment_id: String?,
    val content: String?
)
