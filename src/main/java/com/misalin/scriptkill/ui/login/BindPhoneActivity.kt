/*
 * Binds a phone number to an account with an SMS code, using a bind token passed in through
 * start's Intent. A valid number enables the code button, and sending locks input until
 * LoginViewModel answers through sendCodeStatus. A successful send starts a 60-second RxJava
 * countdown on the button. Next submits the phone, the trimmed code and the token, and
 * loginStatusLiveData then routes to profile setup or closes activities after LoginActivity.
 * errorLiveData unlocks input only when no countdown is running.
 */
package com.misalin.scriptkill.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.misalin.base.common.BaseVmActivity
import com.misalin.base.ext.clickThrottleFirst
import com.misalin.base.ext.toastCenter
import com.misalin.base.util.focusAndShowKeyboardDelayed
import com.misalin.scriptkill.databinding.ActivityBindPhoneBinding
import com.misalin.scriptkill.ui.login.profile.SetUserProfileActivity
import com.misalin.scriptkill.util.Utils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class BindPhoneActivity : BaseVmActivity<LoginViewModel, ActivityBindPhoneBinding>() {

    /**
     * Current countdown subscription; null before the first send, so "null or disposed" means no
     * countdown is active.
     */
    private var disposable: Disposable? = null

    override fun init(savedInstanceState: Bundle?) {
        initView()
    }

    private fun initView() {
        // A missing extra becomes an empty token, which is still passed to bindPhone.
        val bindToken = intent.getStringExtra(BIND_TOKEN) ?: ""

        vb.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                vb.btnGetCode.isEnabled = validatePhone()
            }
        })

        vb.btnGetCode.clickThrottleFirst {
            // Both fields stay locked while the request runs and unlock in the sendCodeStatus or
            // error observers.
            vb.etPhone.isEnabled = false
            vb.btnGetCode.isEnabled = false
            viewModel.sendCode(vb.etPhone.number)
        }

        vb.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Only this watcher updates Next, so editing the phone alone does not refresh it.
                vb.tvNext.isEnabled = validatePhone() && !s.isNullOrEmpty()
            }
        })

        vb.tvNext.clickThrottleFirst {
            viewModel.bindPhone(vb.etPhone.number, vb.etCode.text.toString().trim(), bindToken)
        }
    }

    override fun observe() {
        super.observe()
        viewModel.sendCodeStatus.observe(this) { sendStatus ->
            if (sendStatus) {
                toastCenter("验证码发送成功")
                vb.etCode.focusAndShowKeyboardDelayed()
                startTimer()
            } else {
                vb.btnGetCode.isEnabled = true
                vb.etPhone.isEnabled = true
            }
        }

        viewModel.loginStatusLiveData.observe(this) { result ->
            if (result.mod_info_flag == 1) {
                SetUserProfileActivity.start(this, result.mod_info_token)
            } else {
                Utils.finishActivitiesAfter(LoginActivity::class.java)
            }
        }

        viewModel.errorLiveData.observe(this) { errorMessage ->
            if (disposable?.isDisposed != false) {
                vb.btnGetCode.isEnabled = true
                vb.etPhone.isEnabled = true
                vb.btnGetCode.text = "获取验证码"
            }
        }
    }

    private fun startTimer() {
        // Disposes any earlier countdown so two intervals never write to the button at once.
        stopTimer()
        vb.btnGetCode.text = "60 s"
        // interval emits count 0 at once, so "60 s" turns into "59 s" immediately; count 59 gives
        // remaining 0, which stops the timer and offers a resend. observeOn moves emissions to the
        // main thread because they update views.
        disposable = Observable
            .interval(0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { count ->
                val remaining = 59 - count
                if (remaining <= 0) {
                    stopTimer()
                    vb.btnGetCode.text = "重新获取"
                    vb.btnGetCode.isEnabled = true
                    vb.etPhone.isEnabled = true
                } else {
                    vb.btnGetCode.text = "$remaining s"
                }
            }.also {
                // Also disposed on destroy, so the countdown does not outlive the activity.
                disposeOnDestroy(it)
            }
    }

    private fun stopTimer() {
        disposable?.dispose()
    }

    private fun validatePhone(): Boolean {
        val phone = vb.etPhone.number
        // Requires exactly 11 characters starting with 1; a 10-character or 0-prefixed number
        // fails.
        return phone.length == 11 && phone.startsWith("1")
    }

    override fun getKeyboardMode(): Int = 50

    companion object {
        private const val BIND_TOKEN = "bind_token"

        /**
         * A null bindToken is stored as-is and read back in initView as an empty token.
         */
        fun start(context: Context, bindToken: String?) {
            val intent = Intent(context, BindPhoneActivity::class.java)
            intent.putExtra(BIND_TOKEN, bindToken)
            context.startActivity(intent)
        }
    }
}
