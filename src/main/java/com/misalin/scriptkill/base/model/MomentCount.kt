/*
 * Holds a moment's comment and like counts; each getter resets a negative stored value to zero
 * before returning it.
 */
package com.misalin.scriptkill.base.model

class MomentCount {
    var comment_num: Int = 0// 评论数
        get() {
            if (field < 0) {
                field = 0
            }
            return field
        }
    var like_num: Int = 0// 点赞数
        get() {
            if (field < 0) {
                field = 0
            }
            return field
        }
}
