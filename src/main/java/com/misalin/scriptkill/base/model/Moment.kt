/*
 * Holds one feed post with its counters, like flag, author, share data and optional game details,
 * and acts as a multi-type list item. setLike and addCommentCount change the MomentCount and
 * MomentRelation objects in place, so anything holding these objects sees the change. share picks
 * a plain web share or an applet share from share_info and reports the outcome through a single
 * Boolean callback.
 */
package com.misalin.scriptkill.base.model

import android.app.Activity
import android.text.TextUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.misalin.base.ext.format
import com.misalin.base.ext.toastCenter
import com.misalin.scriptkill.util.User
import com.misalin.scriptkill.util.umeng.UmengUtil
import com.umeng.socialize.bean.SHARE_MEDIA

data class Moment(
    val content: String?,
    val moment_id: String,
    val published_time: Long,
    val position: String?,
    var count: MomentCount,
    val pics: List<Album>,
    var relation: MomentRelation,
    val user: User?,
    val type: Int,
    val share_info: ShareInfo?,
    val game: Game?
) : MultiItemEntity {

    /**
     * Uses the raw type field as the list view type.
     */
    override val itemType: Int get() = type

    /**
     * equals ignores counts, so Moments that differ only in counts still compare equal.
     */
    fun addCommentCount() {
        count.comment_num++
    }

    /**
     * Flips the like flag: liking adds one like, and unliking removes one.
     */
    fun setLike() {
        if (relation.is_like) {
            relation.is_like = false
            count.like_num--
            if (count.like_num < 0) {
                count.like_num = 0
            }
        } else {
            relation.is_like = true
            count.like_num++
        }
    }

    // Identity is based on moment_id only
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Moment

        if (moment_id != other.moment_id) return false

        return true
    }

    /**
     * Hashes only moment_id to match equals.
     */
    override fun hashCode(): Int {
        return moment_id.hashCode()
    }

    /**
     * Passes true only from onComplete. A missing share_info, a cancel or an error pass false, and
     * each of these also shows a toast.
     */
    fun share(activity: Activity, shareMedia: SHARE_MEDIA, shareResult: (Boolean) -> Unit) {
        if (share_info == null) {
            toastCenter("获取分享内容失败")
            shareResult(false)
            return
        }
        // A null or empty applet_url leads to a plain web share; otherwise the applet overload
        // also gets applet_url and uses applet_title instead of title.
        if (TextUtils.isEmpty(share_info.applet_url)) {
            UmengUtil.shareWeb(activity, shareMedia, share_info.url, share_info.title, share_info.cover, null, share_info.desc, object :
                UmengUtil.ShareCallback {
                override fun onComplete() {
                    shareResult(true)
                }

                override fun onCancel() {
                    shareResult(false)
                    toastCenter("分享取消")
                }

                override fun onError(t: Throwable) {
                    shareResult(false)
                    toastCenter("分享失败：${t.format()}")
                }
            })
        } else {
            UmengUtil.shareWeb(activity, shareMedia, share_info.url, share_info.applet_url, share_info.applet_title, share_info.cover, null, share_info.desc, object :
                UmengUtil.ShareCallback {
                override fun onComplete() {
                    shareResult(true)
                }

                override fun onCancel() {
                    shareResult(false)
                    toastCenter("分享取消")
                }

                override fun onError(t: Throwable) {
                    shareResult(false)
                    toastCenter("分享失败：${t.format()}")
                }
            })
        }
    }

    /**
     * Optional game details: the script, the shop, the show date and time, and the female and male
     * player counts.
     */
    data class Game(
        val gameId: String,
        val needFemaleNum: Int,
        val needMaleNum: Int,
        val script: Script,
        val shop: Shop,
        val showDate: String,
        val showTime: String,
        val title: String
    ) {
        data class Script(
            val cover: String,
            val femaleNum: Int,
            val maleNum: Int,
            val name: String,
            val scriptId: String
        )

        data class Shop(
            val address: String,
            val fullName: String,
            val latitude: String,
            val longitude: String,
            val shopId: String
        )
    }
}
