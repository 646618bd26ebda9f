/*
 * First-run privacy dialog: it builds a notice whose two bracketed titles are tappable links to
 * web pages and stores acceptance under the "privacy" key on agree. On decline it hands off to the
 * confirmation dialog with the same onConfirm, so accepting there still reaches the caller.
 */
package com.misalin.base.view

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.misalin.base.R
import com.misalin.base.util.DialogUtil
import com.misalin.base.util.SpUtil

class PrivacyPopupView(context: Context, private val onConfirm: (() -> Unit)?) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.layout_dialog_privacy
    }

    override fun onCreate() {
        super.onCreate()
        val spannableStringBuilder = SpannableStringBuilder("欢迎使用pingo！\n\n\n我们将通过")
        // Each title is wrapped in its own SpannableString with a CustomClickSpan over its full
        // length, and the span travels with it when appended to the builder.
        spannableStringBuilder.append(SpannableString("《用户服务协议》").apply {
            setSpan(CustomClickSpan(context, "https://www.app-portal.example/h5/user_agreement.html"), 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        })
        spannableStringBuilder.append("和")
        spannableStringBuilder.append(SpannableString("《隐私政策》").apply {
            setSpan(CustomClickSpan(context, "https://www.app-portal.example/h5/privacy_agreement.html"), 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        })
        spannableStringBuilder.append(
            """帮助你了解为你提供的服务，及收集、处理个人信息的方式。点击“同意”按钮代表你已同意前殊协议及以下约定。
1、在仅浏览时，我们可能会申请系统设备权限收集国际移动设备识别码，一级收集其他设备信息如网络设备硬件地址、日志信息、用户识别设备，进行信息推送和安全风控，并申请存储权限，用于下载及缓存相关文件。
2、我们可能会申请申请位置权限，用于想你推荐你可能感兴趣的视频及相关信息，或帮助你在发布的信息中展示位置或丰富信息推荐维度。
3、上述权限以及摄像头、麦克风、相册、存储空间、GPS、日历等敏感权限均不会默认或强制开启收集信息
4、为实现信息分享、第三方登录、参加相关活动、综合统计分析等目的所需，我们可能会调用剪切板并使用与功能相关的最小必要信息（口令、链接、统计参数等）"""
        )

        findViewById<TextView>(R.id.tvContent).apply {
            text = spannableStringBuilder
            // Without LinkMovementMethod the TextView would not route taps to the
            // CustomClickSpans.
            movementMethod = LinkMovementMethod.getInstance()

        }
        findViewById<View>(R.id.ivAgree).setOnClickListener {
            // Same key as in PrivacyPopupConfirmView, so accepting in either dialog sets the one
            // flag.
            SpUtil.put("privacy", true)
            onConfirm?.invoke()
            dialog.dismiss()
        }
        // Declining shows a second confirmation dialog instead of closing outright
        findViewById<View>(R.id.tvCancel).setOnClickListener {
            DialogUtil.showPrivacyConfirmDialog(context, onConfirm)
            dialog.dismiss()
        }

    }
}
