/*
 * Shows a centered share popup and passes taps to an optional listener. onCreate makes this popup
 * the click handler for each button in dialog_share. onClick closes the popup first, then maps the
 * tapped view's id to a SHARE_MEDIA value or to the accusation callback.
 */
package com.misalin.scriptkill.view.picker

import android.content.Context
import android.view.View
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.lxj.xpopup.core.CenterPopupView
import com.misalin.scriptkill.R
import com.umeng.socialize.bean.SHARE_MEDIA

class SharePopup(context: Context, var shareEventListener: EventListener? = null) :
    CenterPopupView(context), View.OnClickListener {

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.ivWechat).setOnClickListener(this)
        findViewById<View>(R.id.ivQQ).setOnClickListener(this)
        findViewById<View>(R.id.ivWechatCircle).setOnClickListener(this)
        findViewById<View>(R.id.ivQQZone).setOnClickListener(this)
        findViewById<View>(R.id.ivAccusation).setOnClickListener(this)
        // Cancel has no branch in onClick, so tapping it only closes the popup.
        findViewById<View>(R.id.tvCancel).setOnClickListener(this)

    }

    override fun getMaxWidth(): Int {
        // Leaves 22dp of total margin: on a 1080px screen at density 3 the cap is 1080 - 66 =
        // 1014px.
        return ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(22f)
    }

    override fun onClick(v: View?) {
        // Runs before the branch, so every tap closes the popup even when no listener is set.
        dismiss()
        when (v?.id) {
            R.id.ivWechat -> {
                shareEventListener?.onShareMediaClick(SHARE_MEDIA.WEIXIN)
            }
            R.id.ivQQ -> {
                shareEventListener?.onShareMediaClick(SHARE_MEDIA.QQ)
            }
            R.id.ivWechatCircle -> {
                shareEventListener?.onShareMediaClick(SHARE_MEDIA.WEIXIN_CIRCLE)
            }
            R.id.ivQQZone -> {
                shareEventListener?.onShareMediaClick(SHARE_MEDIA.QZONE)
            }
            R.id.ivAccusation -> {
                shareEventListener?.onAccusationClick()
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_share
    }

    interface EventListener {
        fun onShareMediaClick(media: SHARE_MEDIA)
        fun onAccusationClick()
    }
}
