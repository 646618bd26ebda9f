/*
 * Shows the optional update dialog from the same layout as the forced variant, with the normal
 * section visible instead. The close button either escalates to the forced dialog or reports
 * cancellation through onCancel. The update button opens the version URL in a web view, with
 * repeated taps throttled.
 */
package com.misalin.base.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.misalin.base.R
import com.misalin.base.common.BaseWebViewActivity
import com.misalin.base.ext.clickThrottleFirst
import com.misalin.base.util.DialogUtil
import com.misalin.base.view.model.VersionBean

@SuppressLint("ViewConstructor")
class UpdatePopupView(
    context: Context,
    val version: VersionBean,
    private val onCancel: (() -> Unit)?
) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.layout_dialog_update
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.llUpdate).visibility = View.VISIBLE
        findViewById<View>(R.id.llForceUpdate).visibility = View.GONE
        findViewById<TextView>(R.id.tvContent).text = version.info
        findViewById<View>(R.id.ivClose).setOnClickListener {
            // When force_flag is 1, closing opens the forced dialog instead of skipping the
            // update, and onCancel is not called.
            if (version.force_flag == 1) {
                DialogUtil.showUpdateForceDialog(context, version)
            } else {
                onCancel?.invoke()
            }
            dialog.dismiss()
        }
        findViewById<View>(R.id.ivUpdate).clickThrottleFirst {
            version.url?.let { url ->
                BaseWebViewActivity.start(it.context, url)
            }
        }
    }
}
