package com.misalin.scriptkill.base.model

/**
 * ClassName: Comment
 * Description: 评论
 */
data class Comment(
    val comment_id: String, // 评论id
    val content: String?, // 评论内容
    val count: CommentCount, // 评论数量
    var is_del: Int, // 是否被删除
    val published_time: Long, // 发布时间
    val relation: CommentRelation, // 评论关系
    val user: User?,// 用户
    var child_list: MutableList<Comment>?, // 二级评论列表
    var reply_user: User? // 被回复的人
) {
    data class User(
        val header: String?, // 头像
        val nick: String?, // 昵称
        val user_id: String?, // 用户id
        val v: Boolean
    )

    /**
     * Toggles the like state in place on the shared relation and count objects. like_num never
     * drops below zero: unliking at 0 leaves 0.
     */
    fun setLike() {
        if (relation.is_like) { // 已点赞
            relation.is_like = false
            count.like_num--
            if (count.like_num < 0) count.like_num = 0
        } else {
            relation.is_like = true
            count.like_num++
        }
    }

}
