/*
 * Shows a centered dialog that the back key can close, with one confirm button that runs onClick
 * and then closes.
 */
package com.misalin.base.view

import android.content.Context
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.misalin.base.R
import com.misalin.base.ext.clickThrottleFirst

class StoragePopupView(context: Context, val onClick: () -> Unit) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.layout_dialog_storage
    }

    override fun onCreate() {
        super.onCreate()
        // Unlike the location and jump dialogs, closing without confirming is allowed here.
        dialog.setCancelable(true)
        findViewById<TextView>(R.id.tvConfirm).clickThrottleFirst {
            onClick.invoke()
            dialog.dismiss()
        }
    }
}
