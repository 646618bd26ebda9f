/*
 * Opens XPopup dialogs from a single stateless object. Each method builds a fresh XPopup.Builder
 * on the caller's Context and sets how the popup may be dismissed. It then attaches a built-in
 * confirm popup, the image viewer or one of the app's custom popup views, and shows it at once.
 * Every popup is built with isDestroyOnDismiss(true), so nothing is kept between calls and each
 * call shows a new instance. Caller callbacks are handed straight to the popup. The methods return
 * nothing, so callers get no handle for closing a popup from outside.
 */
package com.misalin.base.util

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.misalin.base.R
import com.misalin.base.view.BottomActionPopupView
import com.misalin.base.view.BottomActionPopupView2
import com.misalin.base.view.BottomFilterScriptPopupView
import com.misalin.base.view.BottomFilterShopPopupView
import com.misalin.base.view.HorizontalPopupView
import com.misalin.base.view.JumpPopupView
import com.misalin.base.view.LocationChangePopupView
import com.misalin.base.view.LocationPopupView
import com.misalin.base.view.PrivacyPopupConfirmView
import com.misalin.base.view.PrivacyPopupView
import com.misalin.base.view.StoragePopupView
import com.misalin.base.view.UpdateForcePopupView
import com.misalin.base.view.UpdatePopupView
import com.misalin.base.view.model.CityAreaSubway
import com.misalin.base.view.model.ScriptFilterWrapper
import com.misalin.base.view.model.ShopFilterWrapper
import com.misalin.base.view.model.Topic
import com.misalin.base.view.model.VersionBean

object DialogUtil {

    /**
     * Shows a single-button notice: the title and cancel text are empty and the cancel button is
     * hidden via the true flag. Outside taps and back press are ignored, so the button is the only
     * way out. A null onConfirm still leaves a working button, because the wrapping lambda uses a
     * safe call and simply does nothing.
     */
    public fun showConfirm(context: Context,content:String,confirm :String="确定", onConfirm:(() -> Unit)?=null){
        val confirmPopup = XPopup.Builder(context)
            .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
            .popupAnimation(PopupAnimation.NoAnimation)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asConfirm("","$content","",confirm,

                { onConfirm?.invoke() }, null, true,R.layout.layout_dialog_confirm_cancel)

        confirmPopup.show()
    }

    /**
     * rightListener defaults to onConfirm and is what the confirm button actually runs. So passing
     * only onConfirm = a runs a, while passing onConfirm = a with rightListener = b runs b and
     * never a. Both callbacks are wrapped in safe-call lambdas, so either button still works as a
     * no-op when its callback is null. Unlike showConfirm, the cancel button is shown here because
     * the hide flag is false.
     */
    public fun showConfirmCancel(context: Context,content:String,confirm :String="确定",cancel:String="取消", onCancel: (() -> Unit)?= null,onConfirm:(() -> Unit)?=null, rightListener: (() -> Unit)? = onConfirm){
        val confirmPopup = XPopup.Builder(context)
            .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
            .popupAnimation(PopupAnimation.NoAnimation)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asConfirm("","$content",cancel,confirm,

                { rightListener?.invoke() }, { onCancel?.invoke() }, false,R.layout.layout_dialog_confirm_cancel)

        confirmPopup.show()
    }

    /**
     * Anchors the popup to ancher with atView, so XPopup positions it relative to that view. The
     * shadow background is turned off, so the screen behind is not dimmed.
     */
    fun showHorizontalPopup(
        context: Context,
        ancher :View,
        text :String,
        onClick: (() -> Unit)?
    ){
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .atView(ancher)
            .hasShadowBg(false)
            .asCustom(HorizontalPopupView(context,text,onClick))
            .show()

    }
    /**
     * btnBgIndex, default 0, is passed unchanged to BottomActionPopupView along with the button
     * labels. The position given to onClick is whatever that view reports.
     */
    public fun showBottomAction(
        context: Context,
        buttons: List<String>,
        btnBgIndex: Int = 0,
        onClick: ((position:Int) -> Unit)?
    ){
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .asCustom(BottomActionPopupView(context, buttons,btnBgIndex,onClick))
            .show()

    }

    public fun showBottomAction2(
        context: Context,
        buttons: List<String>,
        onClick: ((position:Int) -> Unit)?
    ){
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .asCustom(BottomActionPopupView2(context, buttons,onClick))
            .show()

    }

    public fun showBottomScriptFilter(
        context: Context,
        topicId :String,num :Int,
        topicList :MutableList<Topic>?,
        nums : List<Int>,
        onClick: ((data :ScriptFilterWrapper) -> Unit)
    ){
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .asCustom(BottomFilterScriptPopupView(context, topicId,num,topicList,nums,onClick))
            .show()

    }

    public fun showBottomShopFilter(
        context: Context,
        cityAreaSubway: CityAreaSubway?,
        onClick: ((data :ShopFilterWrapper) -> Unit)
    ){
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .asCustom(BottomFilterShopPopupView(context, cityAreaSubway,onClick))
            .show()
    }

    public fun showJumpPopupView(
        context: Context,
        image :String?,
        content :String,
        onClick :(()->Unit),
    ){
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .asCustom(JumpPopupView(context, image,content,onClick))
            .show()

    }

    /**
     * Uses XPopup's image viewer with srcView as the source view of the opening transition.
     * SmartGlideImageLoader loads url through Glide.
     */
    public fun showPicViewer(context: Context, srcView: ImageView, url :String, ){
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .asImageViewer(srcView,url,SmartGlideImageLoader())
            .show()
    }


    /**
     * Outside taps, back press and autoDismiss are all turned off, so the user cannot close this
     * popup except through controls inside LocationPopupView. btnStr defaults to null and is
     * passed through as is. The same lock-down is repeated in the storage, location-change, update
     * and privacy methods below.
     */
    public fun showLocationDialog(
        context: Context,
        btnStr : String? = null,
        onConfirm: (() -> Unit)
    ){
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(false)
            .autoDismiss(false)
            .dismissOnBackPressed(false)
            .asCustom(LocationPopupView(context,btnStr, onConfirm))
            .show()
    }
    public fun showBottomStorageDialog(
        context: Context,
        onConfirm: (() -> Unit)
    ){
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(false)
            .autoDismiss(false)
            .dismissOnBackPressed(false)
            .asCustom(StoragePopupView(context, onConfirm))
            .show()
    }

    fun showLocationChangeDialog(
        context: Context,
        province: String,
        onConfirm: (() -> Unit)
    ){
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(false)
            .autoDismiss(false)
            .dismissOnBackPressed(false)
            .asCustom(LocationChangePopupView(context, province,onConfirm))
            .show()
    }

    /**
     * onCancel is optional here and forwarded to UpdatePopupView, whereas showUpdateForceDialog
     * passes no cancel callback at all.
     */
    public fun showUpdateDialog(context: Context, version: VersionBean, onCancel :(() -> Unit)?=null){
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(false)
            .autoDismiss(false)
            .dismissOnBackPressed(false)
            .asCustom(UpdatePopupView(context,version, onCancel))
            .show()
    }

    public fun showUpdateForceDialog(context: Context, version: VersionBean){
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(false)
            .autoDismiss(false)
            .dismissOnBackPressed(false)
            .asCustom(UpdateForcePopupView(context,version))
            .show()
    }

    public fun showPrivacyDialog(context: Context,onConfirm :(() -> Unit)?){
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(false)
            .autoDismiss(false)
            .dismissOnBackPressed(false)
            .asCustom(PrivacyPopupView(context,onConfirm))
            .show()
    }
    /**
     * Uses the same locked configuration as showPrivacyDialog, differing only in the
     * PrivacyPopupConfirmView content.
     */
    public fun showPrivacyConfirmDialog(context: Context,onConfirm :(() -> Unit)?){
        XPopup.Builder(context)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(false)
            .autoDismiss(false)
            .dismissOnBackPressed(false)
            .asCustom(PrivacyPopupConfirmView(context,onConfirm))
            .show()
    }

}
