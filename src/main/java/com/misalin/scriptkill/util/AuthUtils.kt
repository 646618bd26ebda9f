/*
 * Runs QQ login through the Tencent SDK and turns its callbacks into a Kotlin Result of AuthData.
 * qqLogin creates a Tencent instance from QQ_APP_ID, the application context and a provider
 * authority, then starts login with scope "all". The caller supplies a BaseQQLoginResultListener,
 * which maps completion, error and cancellation to success or failure through its authResult
 * lambda.
 */
package com.misalin.scriptkill.util

import android.app.Activity
import android.content.Context
import com.misalin.base.net.ApiException
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import org.json.JSONObject

object AuthUtils {
    const val QQ_APP_ID = "YOUR_QQ_APP_ID"
    private fun getTencent(context: Context): Tencent {
        return Tencent.createInstance(
            QQ_APP_ID,
            context.applicationContext,
            "com.misalin.scriptkill.provider"
        )
    }

    fun qqLogin(activity: Activity, listener: BaseQQLoginResultListener) {
        getTencent(activity).apply {
            login(activity, "all", listener)
        }
    }

    class BaseQQLoginResultListener(private val authResult: (Result<AuthData>) -> Unit) :
        IUiListener {
        override fun onComplete(response: Any?) {
            // A null response and an empty JSON object both become failures with distinct
            // messages. AuthData is built only when the object has content, from its access_token
            // and openid strings.
            response ?: return authResult(Result.failure(ApiException(message = "登录失败,错误码324")))
            with(response as JSONObject) {
                if (length() == 0) return authResult(Result.failure(ApiException(message = "登录失败,错误码325")))
                val accessToke = getString("access_token")
                val openId = getString("openid")
                authResult(Result.success(AuthData(openId, accessToke)))
            }
        }

        override fun onError(error: UiError) {
            authResult(Result.failure(ApiException(error.errorCode, error.errorMessage)))
        }

        override fun onCancel() {
            authResult(Result.failure(ApiException(message = "授权取消")))
        }

        override fun onWarning(p0: Int) {
        }
    }
}
