package com.misalin.scriptkill.base.model

/**
 * ClassName: CommentRelation
 * Description: 评论关系
 */
data class CommentRelation(
        var is_like: Boolean // 是否点赞
)
