/*
 * Runs the settings screen: each row opens a screen or web page, starts the update check, or
 * starts an account action, and view-model results become dialogs and toasts. Logout and account
 * deletion both end in clearSession. Logout clears the session when the LiveData from the view
 * model emits. Deletion calls the API in the activity's lifecycle scope and clears the session
 * only if that call succeeds. Update-check errors arrive through errorLiveData and deletion errors
 * through onFailure; both are shown as a centred toast.
 */
package com.misalin.scriptkill.ui.mine.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.misalin.base.common.BaseVmActivity
import com.misalin.base.common.BaseWebViewActivity
import com.misalin.base.ext.clickThrottleFirst
import com.misalin.base.ext.format
import com.misalin.base.ext.toastCenter
import com.misalin.base.net.UrlConstant
import com.misalin.base.util.DialogUtil
import com.misalin.scriptkill.BuildConfig
import com.misalin.scriptkill.databinding.ActivitySettingBinding
import com.misalin.scriptkill.net.HttpClient
import com.misalin.scriptkill.net.api.SettingApi
import com.misalin.scriptkill.ui.im.IMHelper
import com.misalin.scriptkill.ui.main.MainActivity
import com.misalin.scriptkill.ui.mine.blacklist.BlackListActivity
import com.misalin.scriptkill.ui.mine.edit.MineInfoEditFragment
import com.misalin.scriptkill.ui.mine.feedback.FeedbackActivity
import com.misalin.scriptkill.util.UserManager
import com.misalin.scriptkill.util.requireApiSuccess
import kotlinx.coroutines.launch

class SettingActivity : BaseVmActivity<SettingViewModel, ActivitySettingBinding>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, SettingActivity::class.java))
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        vb.tvVersion.text = "V${BuildConfig.VERSION_NAME}"
        vb.rlUserProfile.clickThrottleFirst {
            MineInfoEditFragment.newInstance().show(supportFragmentManager, "")
        }
        vb.rlBlackList.clickThrottleFirst { BlackListActivity.start(this) }
        vb.rlCheckUpdate.clickThrottleFirst { viewModel.requestVersion() }
        vb.rlFeedback.clickThrottleFirst { FeedbackActivity.start(this) }
        vb.rlBusiness.clickThrottleFirst { BaseWebViewActivity.start(this, UrlConstant.URL_BUSINESS) }
        vb.rlAboutUs.clickThrottleFirst { BaseWebViewActivity.start(this, UrlConstant.URL_ABOUT_US) }
        vb.rlDelAccount.clickThrottleFirst {
            // Nothing is sent until the user confirms this dialog.
            DialogUtil.showConfirmCancel(this, "注销后账号数据将无法恢复，确定注销账号吗？") { logoff() }
        }
        vb.btnLogout.clickThrottleFirst {
            // Each tap adds a new observer, and any value the returned LiveData emits clears the
            // session without being checked.
            viewModel.logout().observe(this) { clearSession() }
        }
    }

    override fun observe() {
        super.observe()
        viewModel.versionLiveData.observe(this) {
            DialogUtil.showUpdateDialog(this, it)
        }
        viewModel.errorLiveData.observe(this) {
            toastCenter(format(it))
        }
    }

    private fun logoff() {
        lifecycleScope.launch {
            // showLoading is inside runCatching and both branches call dismissLoading, so the
            // loading state ends whether the call succeeds or throws.
            runCatching {
                showLoading()
                // Any exception thrown here, by the request or by requireApiSuccess, goes to
                // onFailure and leaves the session in place.
                HttpClient.retrofit.create(SettingApi::class.java).logoff().requireApiSuccess()
            }.onSuccess {
                dismissLoading()
                clearSession()
            }.onFailure {
                dismissLoading()
                toastCenter(format(it))
            }
        }
    }

    /**
     * The local user goes, IM signs out, and the app restarts at the main screen logged out.
     */
    private fun clearSession() {
        UserManager.clearUserInfo()
        IMHelper.getInstance().logOut(true, null)
        MainActivity.toMainActivity()
    }
}
