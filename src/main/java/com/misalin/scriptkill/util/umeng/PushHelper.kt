package com.misalin.scriptkill.util.umeng

import android.content.Context

/**
 * Push registration. The push SDK is not part of this build, so no device token is ever issued and
 * the token sent as p_u_token stays empty.
 */
object PushHelper {

    private var pushToken = ""

    fun preInit(context: Context) {}

    fun init(context: Context) {}

    fun getPushToken(): String = pushToken
}
