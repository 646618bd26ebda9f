/*
 * Shares a ShareInfo through UmengUtil.shareWeb and reports the outcome to the caller's
 * shareResult lambda. The lambda gets true only when the share completes. On cancel or error it
 * gets false, and a centered toast shows the reason.
 */
package com.misalin.scriptkill.util

import android.app.Activity
import android.text.TextUtils
import com.misalin.base.ext.format
import com.misalin.base.ext.toastCenter
import com.misalin.scriptkill.base.model.ShareInfo
import com.misalin.scriptkill.util.umeng.UmengUtil
import com.umeng.socialize.bean.SHARE_MEDIA

object ShareUtil {

    fun share(activity: Activity, share_info: ShareInfo, shareMedia: SHARE_MEDIA, shareResult:(shareSuccess:Boolean)->Unit) {
        // TextUtils.isEmpty treats both null and "" as empty, so either value makes this a plain
        // web share that uses the page title.
        if (TextUtils.isEmpty(share_info.applet_url)) {
            UmengUtil.shareWeb(activity, shareMedia, share_info.url, share_info.title, share_info.cover, null, share_info.desc, object : UmengUtil.ShareCallback {
                override fun onComplete() {
                    shareResult.invoke(true)
                }
                override fun onCancel() {
                    shareResult.invoke(false)
                    toastCenter("分享取消")
                }
                override fun onError(t: Throwable) {
                    shareResult.invoke(false)
                    toastCenter("分享失败：" + t.format())
                }
            })
        }else {
            // This is the applet share: applet_url and applet_title take the place of title, while
            // url and cover are still passed.
            UmengUtil.shareWeb(activity, shareMedia, share_info.url, share_info.applet_url, share_info.applet_title, share_info.cover, null, share_info.desc, object : UmengUtil.ShareCallback {
                override fun onComplete() {
                    shareResult.invoke(true)
                }
                override fun onCancel() {
                    shareResult.invoke(false)
                    toastCenter("分享取消")
                }
                override fun onError(t: Throwable) {
                    // The error toast appends the formatted throwable so the user sees the cause.
                    shareResult.invoke(false)
                    toastCenter("分享失败：" + t.format())
                }
            })
        }
    }
}
