/*
 * Shows a bottom popup with two publish buttons; both send a user who is not logged in to
 * LoginActivity, and otherwise open LaunchGameActivity or PublishMomentActivity.
 */
package com.misalin.scriptkill.view.picker

import android.content.Context
import android.view.View
import com.lxj.xpopup.core.BottomPopupView
import com.misalin.base.ext.toastCenter
import com.misalin.scriptkill.R
import com.misalin.scriptkill.ui.login.LoginActivity
import com.misalin.scriptkill.ui.main.game.LaunchGameActivity
import com.misalin.scriptkill.ui.mine.publish.PublishMomentActivity
import com.misalin.scriptkill.util.UserManager

class BottomPublishPopup(context: Context) : BottomPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.dialog_bottom_publish

    override fun onCreate() {
        super.onCreate()
        // Without a login the popup stays open behind the login screen, because the early return
        // skips dismiss().
        findViewById<View>(R.id.btnPinben).setOnClickListener {
            if (!UserManager.isLogin) {
                LoginActivity.start(context)
                return@setOnClickListener
            }
            LaunchGameActivity.start(context)
            dismiss()
        }

        findViewById<View>(R.id.btnMoment).setOnClickListener {
            // Unlike the other button, this one dismisses first, so the popup closes on both paths
            // and a centered toast comes before the login screen.
            dismiss()
            if (!UserManager.isLogin) {
                "请先登录".toastCenter()
                LoginActivity.start(context)
            } else {
                PublishMomentActivity.start(context)
            }
        }
    }


}
