package com.misalin.scriptkill.util.umeng

import android.content.Context
import com.misalin.base.ext.llloge
import com.umeng.commonsdk.UMConfigure
import com.umeng.message.IUmengRegisterCallback
import com.umeng.message.PushAgent

/**
 * Push registration. preInit hands the keys to the base library before it is initialised; init
 * registers the device with the push SDK and keeps the device token it returns, which is sent as
 * p_u_token.
 */
object PushHelper {

    private var pushToken = ""

    fun preInit(context: Context) {
        UMConfigure.preInit(context, "YOUR_UMENG_APP_KEY", UmengUtil.getChannel())
    }

    fun init(context: Context) {
        //注册推送服务，成功后返回deviceToken
        PushAgent.getInstance(context).register(object : IUmengRegisterCallback {
            override fun onSuccess(deviceToken: String) {
                pushToken = deviceToken
            }

            override fun onFailure(s: String, s1: String) {
                llloge("push register failed: $s $s1")
            }
        })
    }

    fun getPushToken(): String = pushToken
}
