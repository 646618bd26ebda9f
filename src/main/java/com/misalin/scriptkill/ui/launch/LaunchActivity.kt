package com.misalin.scriptkill.ui.launch

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.misalin.base.common.BaseViewModel
import com.misalin.base.common.BaseVmActivity
import com.misalin.base.util.DialogUtil
import com.misalin.base.util.delayDo
import com.misalin.scriptkill.databinding.ActivityLaunchBinding
import com.misalin.scriptkill.net.HttpClient
import com.misalin.scriptkill.net.checkUpdate.FirApiService
import com.misalin.scriptkill.ui.main.MainActivity
import com.misalin.scriptkill.util.requireApiSuccess
import kotlinx.coroutines.launch

class LaunchActivity : BaseVmActivity<BaseViewModel, ActivityLaunchBinding>() {

    override fun init(savedInstanceState: Bundle?) {
        // 显示版本号
        vb.tvVersion.text = "V1.2.0"

        checkUpdate()
    }

    private fun checkUpdate() {
        // Runs in lifecycleScope, so the request is cancelled with the activity; anything thrown
        // by the request or requireApiSuccess lands in the catch, which still calls goMain.
        lifecycleScope.launch {
            try {
                val firApiService = HttpClient.retrofit.create(FirApiService::class.java)
                val apiResponse = firApiService.config()
                apiResponse.requireApiSuccess()
                val versionInfo = apiResponse.data?.version
                if (versionInfo != null) {
                    // goMain is passed as the dialog's callback, so on this path the main screen
                    // opens only when the dialog invokes it.
                    DialogUtil.showUpdateDialog(
                        this@LaunchActivity,
                        versionInfo
                    ) { goMain() }
                } else {
                    goMain()
                }
            } catch (_: Throwable) {
                //失败进入主页
                goMain()
            }
        }
    }

    private fun goMain() {
        // Waits 500 ms before reading the clipboard and choosing which MainActivity entry to use.
        delayDo(this, 500) {

            // 检查剪贴板并处理 scheme 跳转
            try {
                val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                val clipData = clipboard.primaryClip
                val item = clipData?.getItemAt(0)
                val text = item?.text
                // A non-text clip item yields null text and falls through to the plain start
                // below.
                if (clipData != null && clipData.itemCount > 0 && text != null) {
                    if (text.startsWith("misalin://")) {
                        // 核心逻辑：检测到 misalin:// 开头，先清空剪贴板，再跳转
                        clipboard.setPrimaryClip(ClipData.newPlainText(null, ""))
                        MainActivity.schemeStart(this, text.toString())
                        finish()
                        // Returns only from the delayed lambda, skipping the plain
                        // MainActivity.start below.
                        return@delayDo
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }

            MainActivity.start(this)
            finish()
        }
    }
}
