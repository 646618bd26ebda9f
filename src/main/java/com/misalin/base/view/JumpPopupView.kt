/*
 * Shows a centered dialog with a round image and a message; confirm runs onClick and then closes,
 * while cancel only closes.
 */
package com.misalin.base.view

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.misalin.base.R
import com.misalin.base.ext.ImageOptions
import com.misalin.base.ext.clickThrottleFirst
import com.misalin.base.ext.loadImage

class JumpPopupView(context: Context, private val image: String?, val content: String, val onClick: () -> Unit) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.layout_dialog_jump
    }

    override fun onCreate() {
        super.onCreate()
        // The back key no longer closes the dialog, so the user must pick one of the two buttons.
        dialog.setCancelable(false)

        findViewById<View>(R.id.tvCancel).clickThrottleFirst {
            dialog.dismiss()
        }
        findViewById<View>(R.id.tvConfirm).clickThrottleFirst {
            // onClick runs first, while the dialog is still showing.
            onClick.invoke()
            dialog.dismiss()
        }
        // image is nullable and is passed straight through to loadImage; circleCrop makes the
        // picture round.
        findViewById<ImageView>(R.id.ivImage).loadImage(null, null, context, this.image, ImageOptions().apply {
            circleCrop = true
        })
        findViewById<TextView>(R.id.tvContent).apply {
            text = content
        }
    }
}
