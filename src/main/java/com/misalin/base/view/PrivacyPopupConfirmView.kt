/*
 * Second-step privacy dialog: it repeats that the protection guidelines must be accepted before
 * the service can continue. Agree records acceptance under the "privacy" key and hands control to
 * onConfirm, while cancel just closes without storing anything.
 */
package com.misalin.base.view

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.misalin.base.R
import com.misalin.base.util.SpUtil

class PrivacyPopupConfirmView(context: Context, private val onConfirm: (() -> Unit)?) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.layout_dialog_privacy_confirm
    }

    override fun onCreate() {
        super.onCreate()
        val spannableStringBuilder = SpannableStringBuilder("需同意")
        spannableStringBuilder.append(SpannableString("《个人信息保护指引》"))
        spannableStringBuilder.append("后我们才能继续为你提供服务")

        findViewById<TextView>(R.id.tvContent).apply {
            text = spannableStringBuilder
            movementMethod = LinkMovementMethod.getInstance()

        }
        findViewById<View>(R.id.ivAgree).setOnClickListener {
            // The flag is written before onConfirm is called and before the dialog closes.
            SpUtil.put("privacy", true)
            onConfirm?.invoke()
            dialog.dismiss()
        }
        findViewById<View>(R.id.tvCancel).setOnClickListener {
            dialog.dismiss()
        }

    }
}
