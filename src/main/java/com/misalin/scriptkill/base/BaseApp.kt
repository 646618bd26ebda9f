/*
 * Application class that sets up analytics, emoji, the default load-more view and messaging on
 * init, then watches activity resumes. When a non-launch activity resumes, it waits one second and
 * reads the clipboard. If the first clip item is text starting with the misalin scheme, it clears
 * the clipboard and opens that text as a view intent in a new task.
 */
package com.misalin.scriptkill.base

import android.app.Activity
import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import com.chad.library.adapter.base.module.LoadMoreModuleConfig
import com.misalin.base.common.DApp
import com.misalin.scriptkill.ui.launch.LaunchActivity
import com.misalin.scriptkill.util.ImUtil
import com.misalin.scriptkill.util.umeng.UmengUtil
import com.misalin.scriptkill.view.LoadMoreView
import com.vanniktech.emoji.EmojiManager
import com.vanniktech.emoji.ios.IosEmojiProvider

class BaseApp : DApp() {

    override fun init() {
        super.init()
        // 友盟统计初始化
        UmengUtil.init(this)
        // 表情初始化
        EmojiManager.install(IosEmojiProvider())
        // 设置平台默认加载更多布局
        LoadMoreModuleConfig.defLoadMoreView = LoadMoreView()
        // 通讯初始化
        ImUtil.init(baseContext)
        // 注册activity生命周期，检测剪切板
        registerActivityLifecycle()
    }


    private fun registerActivityLifecycle() {

        // 注册activity周期
        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
            }

            override fun onActivityStarted(activity: Activity) {
            }

            override fun onActivityResumed(activity: Activity) {
                // The launch screen is skipped, so a copied link is only opened once a later
                // activity resumes.
                if (activity is LaunchActivity) return
                // Handler() binds to the calling thread's looper, here the main thread that
                // delivers lifecycle callbacks; the 1000 ms delay defers the clipboard read.
                Handler().postDelayed({
                    openMisalinLink(this@BaseApp)
                }, 1000)
            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
            }

            override fun onActivityDestroyed(activity: Activity) {
            }

            /**
             * 打开pingo协议的连接
             */
            fun openMisalinLink(app: BaseApp) {
                try {
                    val clipboardManager = app.getSystemService(Context.CLIPBOARD_SERVICE)
                            as ClipboardManager
                    val primaryClip = clipboardManager.primaryClip
                    val data = primaryClip?.getItemAt(0)?.text
                    // The item count and null text checks let the scheme test run only on a real
                    // text clip.
                    if ((primaryClip?.itemCount ?: 0) > 0 && data != null && data.startsWith("misalin://")) {
                        // Clearing the clip first stops the same link from reopening on every
                        // later resume.
                        clipboardManager.setPrimaryClip(ClipData.newPlainText(null, ""))
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(data.toString()))
                        // FLAG_ACTIVITY_NEW_TASK is needed because the start comes from the
                        // application, not an activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        app.startActivity(intent)
                    }
                } catch (e: Exception) {
                    // Any failure, such as no activity handling the URI, is printed and dropped.
                    e.printStackTrace()
                }
            }

        })
    }
}
