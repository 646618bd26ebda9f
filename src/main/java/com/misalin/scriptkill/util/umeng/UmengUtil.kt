/*
 * Wraps the Umeng social and push SDKs and the WeChat open SDK for login, sharing and mini-program
 * launches. init configures push, the base library and the WeChat and QQ keys at startup. Each
 * share or login method first checks that the target app is installed, then builds a media object
 * and hands it to ShareAction or UMShareAPI. SDK events are forwarded through InnerShareCallback
 * or an anonymous UMAuthListener to the caller's optional ShareCallback or LoginCallback. The
 * mini-program methods also set global Config flags or a request type before sending.
 */
package com.misalin.scriptkill.util.umeng

import android.app.Activity
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.misalin.base.common.DApp
import com.misalin.base.ext.llloge
import com.misalin.base.ext.lllog
import com.misalin.base.net.ApiException
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.Config
import com.umeng.socialize.PlatformConfig
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMMin
import com.umeng.socialize.media.UMWeb

object UmengUtil {

    /**
     * PushHelper.preInit runs before UMConfigure.init and PushHelper.init runs after it, so the
     * base library call sits between the two push steps; keep this order when editing.
     */
    fun init(appContext: Context) {
        PushHelper.preInit(appContext)
        //初始化友盟基础库
        UMConfigure.init(
            appContext,
            "YOUR_UMENG_APP_KEY",
            getChannel(),
            UMConfigure.DEVICE_TYPE_PHONE,
            "YOUR_UMENG_PUSH_SECRET"
        )
        PushHelper.init(appContext)
        //各个平台的配置
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET")
        // The same provider authority is registered for WeChat and for QQ below.
        PlatformConfig.setWXFileProvider("com.misalin.scriptkill.provider")
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY")
        PlatformConfig.setQQFileProvider("com.misalin.scriptkill.provider")
    }

    /**
     * Reads the UMENG_CHANNEL entry from the application's manifest meta-data and returns "1" when
     * the key is absent.
     */
    fun getChannel(): String {
        val application = DApp.appContext
        val info: ApplicationInfo = application.packageManager
            .getApplicationInfo(
                application.packageName,
                PackageManager.GET_META_DATA
            )
        // Meta-data values can come back as numbers, so toString is used rather than a cast; for
        // example, a manifest value of 10 is stored as an Integer and is returned as "10".
        val channel = info.metaData["UMENG_CHANNEL"]
        return channel?.toString() ?: "1"
    }

    /**
     * Adapts UMShareListener to ShareCallback by logging each event and then forwarding it; with a
     * null cb, events are only logged.
     */
    class InnerShareCallback(var cb: ShareCallback?) : UMShareListener {
        override fun onResult(p: SHARE_MEDIA) {
            LogUtils.d("share->onResult $p")
            cb?.onComplete()
        }

        override fun onCancel(p: SHARE_MEDIA) {
            LogUtils.d("share->onCancel $p")
            cb?.onCancel()
        }

        override fun onError(p: SHARE_MEDIA, t: Throwable) {
            LogUtils.e("share->onError $p  ${t.message}")
            cb?.onError(t)
        }

        override fun onStart(p: SHARE_MEDIA) {
            LogUtils.d("share->onStart $p")
            cb?.onStart()
        }
    }

    /**
     * Every method has an empty default body, so callers override only the events they care about.
     */
    interface ShareCallback {
        fun onStart() {}
        fun onComplete() {}
        fun onCancel() {}
        fun onError(t: Throwable) {}
    }

    /**
     * Same pattern as ShareCallback; onComplete receives the user-info map from wechatLogin.
     */
    interface LoginCallback {
        /**
         * 授权成功的回调
         */
        fun onComplete(data: Map<String, String?>?) {}
        fun onStart() {}
        fun onCancel() {}
        fun onError(t: Throwable) {}
    }

    /**
     * If WeChat is missing, the error goes to loginCallback and the SDK is never called. Otherwise
     * the SDK is set to authorize while fetching user info, and its events are mapped onto
     * loginCallback.
     */
    fun wechatLogin(
        activity: Activity,
        loginCallback: LoginCallback?,
    ) {
        if (!checkInstall(activity, SHARE_MEDIA.WEIXIN)) {
            loginCallback?.onError(Exception("未安装微信"))
            return
        }
        val umShareConfig = UMShareConfig()
        umShareConfig.isNeedAuthOnGetUserInfo(true)
        // setShareConfig is applied to the shared UMShareAPI instance for this activity, so the
        // setting also affects later calls made through it.
        UMShareAPI.get(activity).setShareConfig(umShareConfig)
        UMShareAPI.get(activity)
            .getPlatformInfo(
                activity,
                SHARE_MEDIA.WEIXIN,
                object : UMAuthListener {
                    override fun onStart(platform: SHARE_MEDIA?) {
                        lllog("onStart = $platform")
                        loginCallback?.onStart()
                    }

                    /**
                     * @desc 授权成功的回调，没有unionid时按失败处理
                     * @param platform 平台名称
                     * @param data 授权返回的用户资料
                     */
                    override fun onComplete(
                        platform: SHARE_MEDIA?,
                        action: Int,
                        data: Map<String, String>?
                    ) {
                        lllog("onComplete = $platform, data = $data")
                        // A null map, a missing unionid or a blank unionid are all reported as
                        // errors; for example, data of {openid=abc} with no unionid calls onError
                        // with an ApiException, not onComplete.
                        if (data?.get("unionid").isNullOrBlank()) {
                            loginCallback?.onError(ApiException(message = "获取微信用户信息失败！请稍候重试或使用其他方式登录"))
                        } else {
                            loginCallback?.onComplete(data)
                        }
                    }

                    override fun onCancel(platform: SHARE_MEDIA?, action: Int) {
                        lllog("onCancel = $platform")
                        loginCallback?.onCancel()
                    }

                    override fun onError(platform: SHARE_MEDIA?, action: Int, throwable: Throwable) {
                        llloge("onError = $platform, throwable = $throwable")
                        loginCallback?.onError(throwable)
                    }
                })
    }

    /**
     * Removes the stored WeChat authorization; all listener methods are empty, so the caller gets
     * no result.
     */
    fun deleteWechatOauth(activity: Activity) {
        UMShareAPI.get(activity).deleteOauth(activity, SHARE_MEDIA.WEIXIN, object : UMAuthListener {

            override fun onStart(p0: SHARE_MEDIA?) {

            }

            override fun onComplete(p0: SHARE_MEDIA?, p1: Int, p2: Map<String, String>?) {

            }

            override fun onError(p0: SHARE_MEDIA?, p1: Int, p2: Throwable?) {

            }

            override fun onCancel(p0: SHARE_MEDIA?, p1: Int) {

            }

        })
    }

    /**
     * Returns true only when the SDK reports the platform's app as installed.
     */
    private fun checkInstall(activity: Activity, platform: SHARE_MEDIA): Boolean {
        if (!UMShareAPI.get(activity).isInstall(activity, platform)) {
            return false
        }
        return true
    }

    /**
     * Shares a web link. When both thumbUrl and thumbRes are given, thumbRes is applied second and
     * replaces the URL thumbnail.
     */
    fun shareWeb(
        activity: Activity,
        platform: SHARE_MEDIA,
        url: String?,
        title: String?,
        thumbUrl: String? = null,
        thumbRes: Int? = null,
        desc: String? = "",
        cb: ShareCallback? = null
    ) {
        if (!checkInstall(activity, platform)) {
            cb?.onError(Throwable("未安装该应用"))
            return
        }
        val man = UMWeb(url)
        man.setTitle(title)
        thumbUrl?.let {
            man.setThumb(UMImage(activity, it))
        }
        thumbRes?.let {
            man.setThumb(UMImage(activity, it))
        }
        man.setDescription(desc)
        // The share result reaches cb through InnerShareCallback.
        ShareAction(activity)
            .setPlatform(platform)
            .withMedia(man)
            .setCallback(InnerShareCallback(cb))
            .share()
    }

    /**
     * This overload adds applet_url, so callers pass it positionally after url or by name. It
     * shares a mini-program card with url as the web page link. The install check uses the
     * platform argument, while the share itself is sent to WEIXIN.
     */
    fun shareWeb(
        activity: Activity,
        platform: SHARE_MEDIA,
        url: String?,
        applet_url: String?,
        title: String?,
        thumbUrl: String? = null,
        thumbRes: Int? = null,
        desc: String? = "",
        cb: ShareCallback? = null
    ) {
        if (!checkInstall(activity, platform)) {
            cb?.onError(Throwable("未安装该应用"))
            return
        }
        val man = UMMin(url)
        thumbUrl?.let {
            man.setThumb(UMImage(activity, it))
        }
        thumbRes?.let {
            man.setThumb(UMImage(activity, it))
        }
        man.title = title//标题
        man.setDescription(desc)//描述
        man.path = applet_url//分享的小程序的页面路径
        // The mini-program id is fixed here, unlike shareMiniProgram, which takes it as a
        // parameter.
        man.userName = "YOUR_MINI_PROGRAM_ID"//小程序原始id

        ShareAction(activity)
            .withMedia(man)
            .setPlatform(SHARE_MEDIA.WEIXIN)
            .setCallback(InnerShareCallback(cb))
            .share()
    }

    /**
     * Shares one image. Later assignments overwrite earlier ones, so imgRes wins over bitmap and
     * bitmap wins over imgUrl.
     */
    fun shareImage(
        activity: Activity,
        platform: SHARE_MEDIA,
        imgUrl: String? = null,
        bitmap: Bitmap? = null,
        imgRes: Int? = null,
        cb: ShareCallback? = null
    ) {
        if (!checkInstall(activity, platform)) {
            cb?.onError(Throwable("未安装该应用"))
            return
        }
        var img: UMImage? = null
        imgUrl?.let {
            img = UMImage(activity, it)
        }
        bitmap?.let {
            img = UMImage(activity, it)
        }
        imgRes?.let {
            img = UMImage(activity, it)
        }
        // With no image source given, the method returns without sharing and cb receives no call.
        if (img == null) {
            return
        }

        ShareAction(activity)
            .setPlatform(platform)
            .withMedia(img)
            .setCallback(InnerShareCallback(cb))
            .share()
    }

    /**
     * Shares plain text after the same install check used by the other share methods.
     */
    fun shareText(activity: Activity, platform: SHARE_MEDIA, text: String, cb: ShareCallback? = null) {
        if (!checkInstall(activity, platform)) {
            cb?.onError(Throwable("未安装该应用"))
            return
        }
        ShareAction(activity)
            .setPlatform(platform)
            .withText(text)
            .setCallback(InnerShareCallback(cb))
            .share()
    }

    /**
     * 分享小程序
     * @param url 兼容低版本的网页链接
     * @param bitmap 缩略图
     * @param imgRes 缩略图资源id，bitmap为空时使用
     * @param title 小程序消息title
     * @param desc 小程序消息desc
     * @param path 小程序页面路径
     * @param miniAppId 小程序原始id
     * @param forTestVersion 是否为测试版
     * @param forPreviewVersion 是否为体验版
     */
    fun shareMiniProgram(
        activity: Activity,
        url: String,
        bitmap: Bitmap? = null,
        imgRes: Int? = null,
        title: String,
        desc: String,
        path: String,
        miniAppId: String,
        forTestVersion: Boolean = false,
        forPreviewVersion: Boolean = false,
        cb: ShareCallback? = null
    ){
        // Unlike the other share methods, a missing WeChat is shown as a toast, and cb is not
        // told.
        if (!UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)) {
            ToastUtils.showShort("未安装微信")
            return
        }

        // These calls set static SDK Config state before the share; when both flags are true,
        // setMiniPreView runs after setMiniTest.
        Config.setMini()
        if (forTestVersion) {
            Config.setMiniTest()
        }
        if (forPreviewVersion) {
            Config.setMiniPreView()
        }
        val miniProgram = UMMin(url)
        // Here bitmap takes priority over imgRes, which is the reverse of the order in shareImage.
        if (bitmap != null) {
            miniProgram.setThumb(UMImage(activity, bitmap))
        }else if (imgRes!=null){
            miniProgram.setThumb(UMImage(activity, imgRes))
        }
        miniProgram.title = title//标题
        miniProgram.setDescription(desc)//描述
        miniProgram.path = path//分享的小程序的页面路径
        miniProgram.userName = miniAppId//小程序原始id
        ShareAction(activity)
            .withMedia(miniProgram)
            .setPlatform(SHARE_MEDIA.WEIXIN)
            .setCallback(InnerShareCallback(cb))
            .share()
    }

    /**
     * 检测微信环境后打开小程序
     * @param appId 微信开放平台应用id
     * @param path 小程序页面路径
     * @param miniAppId 小程序原始id
     * @param forTestVersion 是否为测试版
     * @param forPreviewVersion 是否为体验版
     */
    fun openMiniProgram(activity: Activity, appId: String, miniAppId: String, path: String,   forTestVersion: Boolean = false, forPreviewVersion: Boolean = false) {
        if (!UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)) {
            ToastUtils.showShort("未安装微信")
            return
        }
        // Sends a launch request straight through the WeChat SDK created with appId, rather than
        // through Umeng. No callback is taken, and the return value of sendReq is not passed back.
        val iwxApi = WXAPIFactory.createWXAPI(activity, appId)
        val req = WXLaunchMiniProgram.Req()
        req.userName = miniAppId
        req.path = path
        // 0 正式版，1 测试版，2 体验版
        if (forTestVersion) {
            req.miniprogramType = 1
        }else if (forPreviewVersion) {
            req.miniprogramType = 2
        }else {
            req.miniprogramType = 0
        }
        iwxApi.sendReq(req)
    }

}
