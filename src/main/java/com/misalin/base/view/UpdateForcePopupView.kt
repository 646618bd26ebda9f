/*
 * Shows a centered update dialog in which the user must act: it reuses the shared update layout,
 * hides the normal section and shows the forced one with the version notes. Its exit button ends
 * the process. Its agree button opens the version URL in a web view and leaves the dialog open.
 */
package com.misalin.base.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.misalin.base.R
import com.misalin.base.common.BaseWebViewActivity
import com.misalin.base.view.model.VersionBean
import kotlin.system.exitProcess

@SuppressLint("ViewConstructor")
class UpdateForcePopupView(context: Context, val version: VersionBean) :
    CenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.layout_dialog_update
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.llUpdate).visibility = View.GONE
        findViewById<View>(R.id.llForceUpdate).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvForceContent).text = version.info
        // Long release notes scroll inside the text view instead of being clipped.
        findViewById<TextView>(R.id.tvForceContent).movementMethod =
            ScrollingMovementMethod.getInstance()
        findViewById<View>(R.id.tvForceExit).setOnClickListener {
            // The dialog is dismissed before exitProcess(0) stops the app with status 0.
            dialog.dismiss()
            exitProcess(0)
        }
        findViewById<View>(R.id.ivForceAgree).setOnClickListener {
            version.url?.let { url ->
                BaseWebViewActivity.start(it.context, url)
            }
        }
    }
}
