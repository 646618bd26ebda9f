/*
 * Asks in a non-cancelable centered dialog whether to switch to the located place named by
 * content; confirm runs onClick and then closes, while cancel only closes.
 */
package com.misalin.base.view

import android.content.Context
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.misalin.base.R
import com.misalin.base.ext.clickThrottleFirst

class LocationChangePopupView(context: Context, val content: String, val onClick: () -> Unit) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.layout_dialog_location
    }

    override fun onCreate() {
        super.onCreate()
        dialog.setCancelable(false)
        findViewById<View>(R.id.tvCancel).clickThrottleFirst {
            dialog.dismiss()
        }
        findViewById<View>(R.id.tvConfirm).clickThrottleFirst {
            onClick.invoke()
            dialog.dismiss()
        }
        findViewById<TextView>(R.id.tvContent).apply {
            // content is spliced into a fixed question that reads as "located in <content>, switch
            // now?", replacing the layout's own text.
            text = "定位显示你在$content，是否立即切换？"
        }
    }
}
