/*
 * Shows a non-cancelable centered dialog on the same layout as the location-change prompt, with an
 * optional custom label for the confirm button; confirm runs onClick and then closes.
 */
package com.misalin.base.view

import android.content.Context
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.misalin.base.R
import com.misalin.base.ext.clickThrottleFirst

class LocationPopupView(context: Context, private val btnStr: String?, val onClick: () -> Unit) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.layout_dialog_location
    }

    override fun onCreate() {
        super.onCreate()
        dialog.setCancelable(false)

        findViewById<View>(R.id.tvCancel).clickThrottleFirst {
            dialog.dismiss()
        }
        val tvConfirm = findViewById<TextView>(R.id.tvConfirm)
        // A null btnStr keeps whatever label the layout defines for the confirm button.
        btnStr?.let {
            tvConfirm.text = it
        }
        tvConfirm.clickThrottleFirst {
            onClick.invoke()
            dialog.dismiss()
        }
    }
}
