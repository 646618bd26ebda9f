package com.misalin.scriptkill.base.model

/**
 * ClassName: CommentCount
 * Description: 评论数量
 */
data class CommentCount(
    var comment_num: Int, // 评论数量
    var like_num: Int // 点赞数量
)
