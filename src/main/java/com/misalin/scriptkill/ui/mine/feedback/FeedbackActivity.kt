/*
 * Collects free-text feedback, shows a live character count, and submits on a throttled button
 * click. Input under 10 characters is rejected locally with a toast. Otherwise a lifecycle
 * coroutine shows a loading dialog and sends the text with an empty second argument. On success it
 * leaves the screen; on failure it toasts and keeps the screen open so the user can retry.
 */
package com.misalin.scriptkill.ui.mine.feedback

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.lifecycleScope
import com.misalin.base.common.BaseViewModel
import com.misalin.base.common.BaseVmActivity
import com.misalin.base.ext.clickThrottleFirst
import com.misalin.base.ext.toastCenter
import com.misalin.base.net.ApiException
import com.misalin.scriptkill.databinding.ActivityFeedbackBinding
import com.misalin.scriptkill.net.HttpClient
import com.misalin.scriptkill.net.api.SettingApi
import kotlinx.coroutines.launch

class FeedbackActivity : BaseVmActivity<BaseViewModel, ActivityFeedbackBinding>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, FeedbackActivity::class.java))
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        vb.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    // The 300 is only label text; this code does not cap the input length.
                    vb.tvCount.text = "${it.length}/300"
                }
            }
        })
        vb.btnSubmit.clickThrottleFirst {
            // The text is read when the click fires, not captured earlier, so the latest edit is
            // submitted.
            submitFeedback(vb.etInput.text.toString())
        }
    }

    private fun submitFeedback(input: String) {
        // Length counts UTF-16 chars, so a 9-character input toasts and returns without any
        // request.
        if (input.length < 10) {
            toastCenter("反馈内容至少10个字，感谢理解~")
            return
        }
        lifecycleScope.launch {
            // The loading call, the request and the isFail check all sit inside runCatching, so a
            // thrown ApiException or network error reaches onFailure and the dialog is still
            // dismissed.
            kotlin.runCatching {
                showLoading("提交中")
                // Feedback is sent through the addDevice endpoint
                val addDevice = HttpClient.retrofit.create(SettingApi::class.java).addDevice(input, "")
                if (addDevice.isFail()) throw ApiException(addDevice)
                addDevice
            }.onSuccess {
                dismissLoading()
                toastCenter("提交成功，感谢您的反馈！")
                onBackPressed()
            }.onFailure {
                dismissLoading()
                toastCenter("提交失败，请重试！")
            }
        }
    }
}
