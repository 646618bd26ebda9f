/*
 * Runs the login screen's network flows: sending an SMS code, logging in with a phone code,
 * logging in with a third-party account, binding a phone number, and WeChat authorization through
 * the Umeng helper. Each request runs inside BaseViewModel.launch with showLoading and
 * showErrorToast set, and a failed response is thrown as ApiException inside that block. If a
 * response asks for phone binding or profile setup, it is posted unchanged. Any other success
 * fetches the user, copies the token and IM password onto it, saves it, logs into IM and
 * broadcasts the update before posting.
 */
package com.misalin.scriptkill.ui.login

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.misalin.base.common.BaseViewModel
import com.misalin.base.ext.lllog
import com.misalin.base.ext.requireNotNull
import com.misalin.base.ext.toastCenter
import com.misalin.base.net.ApiException
import com.misalin.scriptkill.net.HttpClient
import com.misalin.scriptkill.net.api.LoginApi
import com.misalin.scriptkill.ui.im.IMHelper
import com.misalin.scriptkill.ui.login.model.AuthLoginModel
import com.misalin.scriptkill.ui.login.model.PhoneCodeLoginModel
import com.misalin.scriptkill.util.AuthData
import com.misalin.scriptkill.util.AuthType
import com.misalin.scriptkill.util.RequestUtils
import com.misalin.scriptkill.util.UserManager
import com.misalin.scriptkill.util.eventUpdateUser
import com.misalin.scriptkill.util.umeng.UmengUtil

class LoginViewModel : BaseViewModel() {

    /**
     * Set to true only after the SMS request succeeds and never set to false, so failures reach
     * the screen only through launch's error handling.
     */
    val sendCodeStatus = MutableLiveData<Boolean>()

    fun sendCode(phoneNumber: String) {
        launch({
            // Accepts exactly 11 characters starting with "1", such as "13800138000".
            // "23800138000" or a 10-character number throws IllegalArgumentException before any
            // request is sent.
            require(phoneNumber.length == 11 && phoneNumber.startsWith("1")) {
                "请输入正确的手机号"
            }
            val step1 = HttpClient.retrofit.create(LoginApi::class.java).sendSmsCode(phoneNumber)
            if (!step1.isFail()) {
                sendCodeStatus.value = true
            } else {
                throw ApiException(step1)
            }
        }, showLoading = true, showErrorToast = true)
    }

    /**
     * Shared by login and bindPhone, so one observer handles both; the posted model's
     * mod_info_flag tells it whether profile setup is needed.
     */
    val loginStatusLiveData = MutableLiveData<PhoneCodeLoginModel>()
    fun login(phoneNumber: String, code: String) {
        launch({
            val step1 = HttpClient.retrofit.create(LoginApi::class.java).phoneLogin(phoneNumber, code)
            if (!step1.isFail()) {
                val model = step1.data.requireNotNull()
                // Only the value 1 leads to profile setup; any other value, such as 0, takes the
                // full login path.
                if (model.mod_info_flag == 1) {
                    //个人信息设置
                    loginStatusLiveData.value = model
                } else {
                    //登录
                    val user = RequestUtils.requestUser(model.user_id)
                    // The token and IM password come from the login response, not the user fetch,
                    // so they must be set before saving and before the IM login that reads hx_pwd.
                    user.token = model.token
                    user.hx_pwd = model.hx_pwd
                    UserManager.saveUser(user)
                    IMHelper.getInstance().login(user.user_id, user.hx_pwd, null)
                    eventUpdateUser(user)
                    loginStatusLiveData.value = model
                }
            } else {
                throw ApiException(step1)
            }
        }, showLoading = true, showErrorToast = true)
    }

    val authLoginStatusLiveData = MutableLiveData<AuthLoginModel>()
    fun authLogin(authData: AuthData, authType: AuthType) {
        launch({
            val step1 = HttpClient.retrofit.create(LoginApi::class.java).authLogin(
                authType.type,
                authData.openId,
                authData.accessToken
            )
            if (!step1.isFail()) {
                val model = step1.data.requireNotNull()
                // Binding is checked first, so a response with both flags equal to 1 is treated as
                // needing a phone binding.
                if (model.bind_phone_flag == 1) {
                    //绑定手机号
                    authLoginStatusLiveData.value = model
                } else if (model.mod_info_flag == 1) {
                    //个人信息设置
                    authLoginStatusLiveData.value = model
                } else {
                    //登录
                    val user = RequestUtils.requestUser(model.user_id)
                    user.token = model.token
                    user.hx_pwd = model.hx_pwd
                    UserManager.saveUser(user)
                    IMHelper.getInstance().login(user.user_id, user.hx_pwd, null)
                    eventUpdateUser(user)
                    authLoginStatusLiveData.value = model
                }
            } else {
                throw ApiException(step1)
            }
        }, showLoading = true, showErrorToast = true)
    }

    /**
     * The result goes to loginStatusLiveData, not authLoginStatusLiveData, so the phone-login
     * observer handles it.
     */
    fun bindPhone(phoneNumber: String, code: String, bindToken: String) {
        launch({
            val step1 =
                HttpClient.retrofit.create(LoginApi::class.java).bindPhone(
                    phoneNumber,
                    code,
                    bindToken
                )
            if (!step1.isFail()) {
                val model = step1.data.requireNotNull()
                if (model.mod_info_flag == 1) {
                    //个人信息设置
                    loginStatusLiveData.value = model
                } else {
                    //登录
                    val user = RequestUtils.requestUser(model.user_id)
                    user.token = model.token
                    user.hx_pwd = model.hx_pwd
                    UserManager.saveUser(user)
                    IMHelper.getInstance().login(user.user_id, user.hx_pwd, null)
                    eventUpdateUser(user)
                    loginStatusLiveData.value = model
                }
            } else {
                throw ApiException(step1)
            }
        }, showLoading = true, showErrorToast = true)
    }

    fun wechatLogin(activity: Activity) {
        UmengUtil.wechatLogin(activity,object : UmengUtil.LoginCallback{
            override fun onStart() {
                super.onStart()
                "start".lllog()
            }

            override fun onComplete(data: Map<String, String?>?) {
                super.onComplete(data)
                // Reads the "openid" and "access_token" keys from the SDK map; authLogin then
                // starts its own launched request.
                val openId = data?.get("openid").requireNotNull()
                val accessToken = data?.get("access_token").requireNotNull()
                val authData = AuthData(openId, accessToken)
                authLogin(authData, AuthType.WECHAT)
            }

            override fun onCancel() {
                super.onCancel()
                // A cancel only shows a toast, and no LiveData changes.
                toastCenter("取消授权")
            }

            override fun onError(t: Throwable) {
                super.onError(t)
                // SDK errors are posted to errorLiveData rather than thrown, and shown like a cancel.
                errorLiveData.value = t
                toastCenter(t.message)
            }

        })
    }

}
