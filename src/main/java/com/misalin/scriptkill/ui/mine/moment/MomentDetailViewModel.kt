/*
 * Backs a moment detail screen by loading a moment and its first-level comments through
 * MomentRepository and posting the results into LiveData fields. It also sends likes, comments,
 * replies and deletions. momentId must be set before requestMomentDetail is called. The comment
 * list then keys off the loaded detail, and likeMoment relies on the moment cached by that same
 * load. commentParam chooses whether addComment replies to the moment or to a comment.
 */
package com.misalin.scriptkill.ui.mine.moment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import com.misalin.base.common.BaseViewModel
import com.misalin.base.ext.format
import com.misalin.base.ext.requireNotNull
import com.misalin.base.ext.toastCenter
import com.misalin.scriptkill.base.model.Comment
import com.misalin.scriptkill.base.model.DataPageWrapper
import com.misalin.scriptkill.base.model.Moment
import com.misalin.scriptkill.ui.mine.moment.repository.MomentRepository

class MomentDetailViewModel : BaseViewModel() {
    val momentRepo by lazy { MomentRepository() }
    /**
     * Cached copy of the last loaded detail. It stays null until requestMomentDetail succeeds, so
     * likeMoment does nothing before then.
     */
    var moment: Moment? = null
    val momentDetailLiveData = MutableLiveData<Moment>()
    /**
     * Page number sent with the first-level comment request. It starts at 1 and is never advanced
     * here, so callers must change it to page.
     */
    var currentMomentOnePage = 1
    val commentListLiveData = MutableLiveData<DataPageWrapper<Comment>>()
    val addCommentLiveData = MutableLiveData<Comment>()

    var momentId: String = ""
    var commentParam: CommentParam? = null

    /**
     * moment detail.
     */
    fun requestMomentDetail() {
        launch({
            // also stores the same Moment in moment before the LiveData is set, which keeps the
            // two in step.
            momentDetailLiveData.value = momentRepo.momentDetail(momentId).also {
                moment = it
            }
        }, showLoading = true, showErrorToast = false)
    }

    fun requestMomentCommentOne() {
        // Nothing to load until the moment detail has arrived
        val momentId = momentDetailLiveData.value?.moment_id ?: return
        launch({
            commentListLiveData.value =
                momentRepo.momentListOne(momentId, currentMomentOnePage)
        }, showLoading = true, showErrorToast = false)
    }

    fun addComment(content: String) {
        launch({
            check(content.isNotBlank()) { "请输入评论内容" }
            // A null commentParam falls back to a reply on the moment itself, and that default
            // stays assigned for later calls.
            if (commentParam == null) {
                commentParam = CommentParam(CommentParam.ReplyType.REPLY_MOMENT)
            }
            val result: Comment? = when (commentParam?.replyType) {
                CommentParam.ReplyType.REPLY_MOMENT ->
                    momentRepo.momentAddComment(momentDetailLiveData.value.requireNotNull(), content)

                // The reply paths use the momentId field rather than the moment_id of the loaded
                // detail.
                CommentParam.ReplyType.REPLY_COMMENT ->
                    momentRepo.replyCommentOne(
                        momentId, commentParam?.commentId, content
                    )

                CommentParam.ReplyType.REPLY_COMMENT_TWO ->
                    momentRepo.replyCommentTwo(
                        momentId,
                        commentParam?.commentId,
                        commentParam?.replyCommentId,
                        content
                    )

                else -> null
            }
            result?.let {
                addCommentLiveData.value = it
            }
        }, showLoading = false, showErrorToast = true)
    }

    /**
     * operation api.
     */
    fun likeMoment() {
        launch({
            moment?.let {
                // Sends the opposite of the current like state, so a liked moment is unliked. The
                // local relation is not changed here.
                val doLike: Boolean = !it.relation.is_like
                momentRepo.momentLike(it, doLike)
            }
        })
    }

    fun likeComment(comment: Comment) {
        launch({
            val doLike: Boolean = !comment.relation.is_like
            momentRepo.commentLike(comment, doLike)
        }, showLoading = true, showErrorToast = false)
    }

    /**
     * Emits true only on success. On failure the formatted error is toasted and observers receive
     * no value at all.
     */
    fun commentDel(commentId: String): LiveData<Boolean> = liveData<Boolean> {
        val result = runCatching { momentRepo.commentDel(commentId) }
        if (result.isSuccess) {
            emit(true)
        }
        result.exceptionOrNull()?.let {
            it.format().toastCenter()
        }
    }


    /**
     * Both ids default to "0" when they are not given.
     */
    data class CommentParam(
        val replyType: ReplyType,
        val commentId: String = "0",
        val commentPosition: Int = 0,
        val replyCommentId: String = "0",
        var replyUser: Comment.User? = null
    ) {
        enum class ReplyType {
            REPLY_MOMENT,
            REPLY_COMMENT,
            REPLY_COMMENT_TWO
        }
    }
}
