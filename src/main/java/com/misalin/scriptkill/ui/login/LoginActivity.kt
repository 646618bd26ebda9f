/*
 * Runs the login screen, where a user signs in with a phone number and a texted code or through QQ
 * or WeChat, each gated on the privacy checkbox. init wires the inputs, and the ViewModel's
 * LiveData results come back through observe, which opens profile setup or phone binding or
 * finishes the login flow. A code-send success starts a 60-second RxJava countdown whose
 * Disposable is kept in a field. The error observer reads that field to decide whether to restore
 * the code button. QQ results come back through onActivityResult to the same lazily built listener
 * that started the QQ request.
 */
package com.misalin.scriptkill.ui.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isVisible
import com.blankj.utilcode.util.KeyboardUtils
import com.misalin.base.common.BaseVmActivity
import com.misalin.base.common.BaseWebViewActivity
import com.misalin.base.ext.appendClickSpan
import com.misalin.base.ext.clickThrottleFirst
import com.misalin.base.ext.format
import com.misalin.base.ext.toastCenter
import com.misalin.base.util.focusAndShowKeyboard
import com.misalin.base.util.focusAndShowKeyboardDelayed
import com.misalin.base.util.setNumberInputMethod
import com.misalin.scriptkill.R
import com.misalin.scriptkill.databinding.ActivityLoginBinding
import com.misalin.scriptkill.ui.login.profile.SetUserProfileActivity
import com.misalin.scriptkill.util.AuthType
import com.misalin.scriptkill.util.AuthUtils
import com.misalin.scriptkill.util.Utils
import com.tencent.tauth.Tencent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * 用户登录
 */
class LoginActivity : BaseVmActivity<LoginViewModel, ActivityLoginBinding>() {

    companion object {
        /**
         * Launches the screen sliding up from the bottom; finish plays the matching slide-out.
         */
        fun start(context: Context) {
            val intent = Intent(context, LoginActivity::class.java)
            context.startActivity(intent)
            if (context is Activity) {
                context.overridePendingTransition(R.anim.slide_bottom_in, R.anim.no_anim)
            }
        }
    }

    /**
     * Holds the current countdown subscription; while it is live, the code button stays locked.
     */
    private var disposable: Disposable? = null

    /**
     * Built once, so the instance handed to AuthUtils.qqLogin is the same one later given to
     * Tencent.onActivityResultData. On failure it hides the loading shown by qqLogin and toasts
     * the formatted error.
     */
    private val qqLoginListener: AuthUtils.BaseQQLoginResultListener by lazy {
        AuthUtils.BaseQQLoginResultListener { loginData ->
            if (loginData.isSuccess) {
                viewModel.authLogin(loginData.getOrNull()!!, AuthType.QQ)
            } else {
                dismissLoading()
                loginData.exceptionOrNull()?.format()?.toastCenter()
            }
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        vb.etPhone.setNumberInputMethod()
        vb.etCode.setNumberInputMethod()

        vb.etPhone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Both watchers recompute tvNext, because either field changing can make the pair
                // valid or invalid.
                vb.btnGetCode.isEnabled = validatePhone()
                vb.ivClearPhone.isVisible = !s.isNullOrEmpty()
                vb.tvNext.isEnabled = validatePhone() && !vb.etCode.text.isNullOrEmpty()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        vb.ivClearPhone.clickThrottleFirst {
            vb.etPhone.setText("")
            vb.etPhone.focusAndShowKeyboard()
        }

        vb.ivClearCode.clickThrottleFirst {
            vb.etCode.setText("")
            vb.etCode.focusAndShowKeyboard()
        }

        vb.btnGetCode.clickThrottleFirst {
            // Disabled at once so repeated taps cannot send twice. It is re-enabled by a failed
            // send, by an error while no countdown runs, or when the countdown ends.
            vb.btnGetCode.isEnabled = false
            viewModel.sendCode(vb.etPhone.number)
        }

        vb.etCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                vb.ivClearCode.isVisible = !s.isNullOrEmpty()
                vb.tvNext.isEnabled = validatePhone() && !s.isNullOrEmpty()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        vb.tvNext.clickThrottleFirst {
            // The same checkbox gate guards the phone, QQ and WeChat paths, so no login request
            // starts before agreement.
            if (!vb.tvPrivacy.isChecked) {
                "请先勾选同意后再进行登录"
                    .toastCenter()
                return@clickThrottleFirst
            }
            val phone = vb.etPhone.number
            val code = vb.etCode.text.toString().trim()
            viewModel.login(phone, code)
        }

        initPrivacy()

        vb.ivQQ.clickThrottleFirst {
            if (!vb.tvPrivacy.isChecked) {
                "请先勾选同意后再进行登录"
                    .toastCenter()
                return@clickThrottleFirst
            }
            qqLogin()
        }

        vb.ivWechat.clickThrottleFirst {
            if (!vb.tvPrivacy.isChecked) {
                "请先勾选同意后再进行登录"
                    .toastCenter()
                return@clickThrottleFirst
            }
            wechatLogin()
        }

        KeyboardUtils.registerSoftInputChangedListener(this) { height ->
            if (height <= 100) {
                vb.etCode.clearFocus()
                vb.etPhone.clearFocus()
            }
        }
    }

    override fun observe() {
        super.observe()

        viewModel.sendCodeStatus.observe(this) { sendStatus ->
            if (sendStatus) {
                "验证码发送成功".toastCenter()
                vb.etCode.focusAndShowKeyboardDelayed()
                startTimer()
            } else {
                vb.btnGetCode.isEnabled = true
                vb.etPhone.isEnabled = true
            }
        }

        viewModel.loginStatusLiveData.observe(this) { model ->
            if (model.mod_info_flag != 1) {
                Utils.finishActivitiesAfter(LoginActivity::class.java)
            } else {
                SetUserProfileActivity.start(this, model.mod_info_token)
            }
        }

        viewModel.authLoginStatusLiveData.observe(this) { model ->
            if (model.bind_phone_flag == 1) {
                //第三方登录成功，但未绑定手机
                BindPhoneActivity.start(this, model.bind_token)
            } else {
                "登录成功".toastCenter()
                if (model.mod_info_flag != 1) {
                    Utils.finishActivitiesAfter(LoginActivity::class.java)
                } else {
                    SetUserProfileActivity.start(this, model.mod_info_token)
                }
            }
        }

        viewModel.errorLiveData.observe(this) {
            // This is true when no countdown was ever started or the last one was disposed. So an
            // error during a running countdown leaves the timer text and the locked button alone.
            if (disposable?.isDisposed != false) {
                vb.btnGetCode.isEnabled = true
                vb.etPhone.isEnabled = true
                vb.btnGetCode.text = "获取验证码"
            }
        }
    }

    private fun startTimer() {
        // Cancels any earlier countdown, so two timers never write the button text at once.
        stopTimer()
        vb.btnGetCode.text = "60 s"
        // The interval emits 0 immediately, so 59 s replaces 60 s at once. At seconds = 59 the
        // count reaches 0, about 59 seconds later, and the button shows the retry text and
        // unlocks.
        Observable.interval(0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { seconds ->
                val count = 59 - seconds
                if (count <= 0) {
                    stopTimer()
                    vb.btnGetCode.text = "重新获取"
                    vb.btnGetCode.isEnabled = true
                    vb.etPhone.isEnabled = true

                } else {
                    vb.btnGetCode.text = "$count s"
                }
            }.also {
                disposable = it
            }.let { disposeOnDestroy(it) }
    }

    private fun stopTimer() {
        disposable?.dispose()
    }

    private fun validatePhone(): Boolean {
        val phone = vb.etPhone.number
        // Accepts exactly 11 characters starting with 1, so 1 followed by ten digits passes, while
        // 10 digits or a leading 2 fail.
        return phone.length == 11 && phone.startsWith("1")
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.no_anim, R.anim.slide_bottom_out)
    }

    private fun initPrivacy() {
        vb.tvPrivacy.text = "登录代表你同意"
        vb.tvPrivacy.appendClickSpan("用户协议") {
            BaseWebViewActivity.start(
                this@LoginActivity,
                "https://www.app-host.example/h5/user_agreement.html"
            )
        }
        vb.tvPrivacy.append("和")
        vb.tvPrivacy.appendClickSpan("隐私政策") {
            BaseWebViewActivity.start(
                this@LoginActivity,
                "https://www.app-host.example/h5/privacy_agreement.html"
            )
        }
    }

    private fun wechatLogin() {
        viewModel.wechatLogin(this)
    }

    private fun qqLogin() {
        // Loading is shown here and hidden by the listener only on failure. On success it stays up
        // while authLogin runs.
        showLoading()
        AuthUtils.qqLogin(this, qqLoginListener)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // QQ login request codes
        if (requestCode == 10102 || requestCode == 11101) {
            // These results are passed to the shared listener, which turns them into authLogin or
            // an error toast, before the normal activity handling.
            Tencent.onActivityResultData(requestCode, resultCode, data, qqLoginListener)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
}
