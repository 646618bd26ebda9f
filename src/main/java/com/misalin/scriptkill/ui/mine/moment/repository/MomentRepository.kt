/*
 * Wraps the MomentApi endpoints for moments and their comments as suspend calls that return plain
 * data or throw. Each method builds a MomentApi from the shared HttpClient.retrofit instance and
 * awaits one request. When isFail() reports failure, it throws ApiException carrying the whole
 * response, so callers handle errors through exceptions rather than by inspecting responses.
 * Payloads come from response.data, or from its info field for single items, and pass through
 * requireNotNull before being returned. The class keeps no state, so its methods can be called in
 * any order.
 */
package com.misalin.scriptkill.ui.mine.moment.repository

import com.misalin.base.ext.requireNotNull
import com.misalin.base.net.ApiException
import com.misalin.scriptkill.base.model.Comment
import com.misalin.scriptkill.base.model.DataPageWrapper
import com.misalin.scriptkill.base.model.Moment
import com.misalin.scriptkill.net.HttpClient
import com.misalin.scriptkill.net.api.MomentApi

class MomentRepository {

    /**
     * Returns one page of the current user's moments; page defaults to 1 for the first load, and
     * the caller passes later page numbers.
     */
    suspend fun requestMyMoment(page: Int = 1): DataPageWrapper<Moment> {
        val momentApi = HttpClient.retrofit.create(MomentApi::class.java)
        val response = momentApi.getMyMomentList(page)
        if (response.isFail()) {
            throw ApiException(response)
        }
        return response.data.requireNotNull()
    }

    suspend fun delMyMoment(momentId: String) {
        val momentApi = HttpClient.retrofit.create(MomentApi::class.java)
        val response = momentApi.momentDel(momentId)
        if (response.isFail()) {
            throw ApiException(response)
        }
    }

    /**
     * Adds a top-level comment: the two id arguments after the 1 are both "0", where
     * replyCommentOne and replyCommentTwo put comment ids.
     */
    suspend fun momentAddComment(moment: Moment, comment: String): Comment {
        val momentApi = HttpClient.retrofit.create(MomentApi::class.java)
        val response = momentApi.commentAdd(moment.moment_id, 1, "0", "0", comment)
        if (response.isFail()) {
            throw ApiException(response)
        }
        return response.data?.info.requireNotNull<Comment>()
    }

    /**
     * Shares setLike with commentLike; the first argument is 1 here and 2 there, and the target id
     * is taken from the moment.
     */
    suspend fun momentLike(moment: Moment, isLike: Boolean) {
        val momentApi = HttpClient.retrofit.create(MomentApi::class.java)
        // 1 = like, 2 = unlike
        val response =
            momentApi.setLike(1, moment.moment_id, if (isLike) 1 else 2)
        if (response.isFail()) {
            throw ApiException(response)
        }
    }

    /**
     * Fetches one moment from data.info; because of the safe call, a missing data and a missing
     * info both reach requireNotNull as null.
     */
    suspend fun momentDetail(momentId: String): Moment {
        val momentApi = HttpClient.retrofit.create(MomentApi::class.java)
        val response = momentApi.momentInfo(momentId)
        if (response.isFail()) {
            throw ApiException(response)
        }
        return response.data?.info.requireNotNull<Moment>()
    }

    /**
     * Loads one page of comments for the given moment through commentListOne.
     */
    suspend fun momentListOne(momentId: String, page: Int): DataPageWrapper<Comment> {
        val momentApi = HttpClient.retrofit.create(MomentApi::class.java)
        val response = momentApi.commentListOne(momentId, page)
        if (response.isFail()) {
            throw ApiException(response)
        }
        return response.data.requireNotNull()
    }

    suspend fun commentLike(comment: Comment, isLike: Boolean) {
        val momentApi = HttpClient.retrofit.create(MomentApi::class.java)
        // 1 = like, 2 = unlike
        val response =
            momentApi.setLike(2, comment.comment_id, if (isLike) 1 else 2)
        if (response.isFail()) {
            throw ApiException(response)
        }
    }

    /**
     * Replies to a comment: commentId fills the slot that momentAddComment sets to "0", and goes
     * through requireNotNull because the parameter is nullable.
     */
    suspend fun replyCommentOne(
        momentId: String,
        commentId: String?,
        content: String
    ): Comment {
        val momentApi = HttpClient.retrofit.create(MomentApi::class.java)
        val response =
            momentApi.commentAdd(momentId, 1, commentId.requireNotNull(), "0", content)
        if (response.isFail()) {
            throw ApiException(response)
        }
        return response.data?.info.requireNotNull<Comment>()
    }


    /**
     * Replies within a reply thread: commentId and replyCommentId fill both id slots, and each
     * passes through requireNotNull first.
     */
    suspend fun replyCommentTwo(
        momentId: String,
        commentId: String?,
        replyCommentId: String?,
        content: String
    ): Comment {
        val momentApi = HttpClient.retrofit.create(MomentApi::class.java)
        val response =
            momentApi.commentAdd(momentId, 1, commentId.requireNotNull(), replyCommentId.requireNotNull(), content)
        if (response.isFail()) {
            throw ApiException(response)
        }
        return response.data?.info.requireNotNull<Comment>()
    }

    suspend fun commentDel(commentId: String) {
        val momentApi = HttpClient.retrofit.create(MomentApi::class.java)
        val response = momentApi.commentDel(commentId)
        if (response.isFail()) {
            throw ApiException(response)
        }
    }

    /**
     * Same flow as requestMyMoment, but loads the moments of the user given by userId.
     */
    suspend fun requestUserMoment(userId: String, page: Int = 1): DataPageWrapper<Moment> {
        val momentApi = HttpClient.retrofit.create(MomentApi::class.java)
        val response = momentApi.getUserMomentList(userId, page)
        if (response.isFail()) {
            throw ApiException(response)
        }
        return response.data.requireNotNull()
    }
}
