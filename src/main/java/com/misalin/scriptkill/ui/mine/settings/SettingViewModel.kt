/*
 * Backs the settings screen with two network actions. logout hands back a LiveData that emits true
 * only when the logout call finishes without throwing. requestVersion publishes the fetched
 * version info through versionLiveData.
 */
package com.misalin.scriptkill.ui.mine.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import com.misalin.base.common.BaseViewModel
import com.misalin.base.ext.requireNotNull
import com.misalin.base.ext.toastCenter
import com.misalin.base.net.ApiException
import com.misalin.base.view.model.VersionBean
import com.misalin.scriptkill.net.HttpClient
import com.misalin.scriptkill.net.api.LoginApi
import com.misalin.scriptkill.net.checkUpdate.FirApiService
import com.misalin.scriptkill.util.requireApiSuccess

class SettingViewModel : BaseViewModel() {
    val versionLiveData = MutableLiveData<VersionBean>()

    /**
     * A new LiveData is built on each call, and its block runs once an observer is active. Any
     * throwable from creating the service or from the logout checks goes to errorLiveData and
     * nothing is emitted, so observers never receive false.
     */
    fun logout() = liveData {
        try {
            val loginApi = HttpClient.retrofit.create(LoginApi::class.java)
            loginApi.logout().requireApiSuccess()
            emit(true)
        } catch (throwable: Throwable) {
            errorLiveData.value = throwable
        }
    }

    fun requestVersion(){
        try {
            launch({
                val firApiService = HttpClient.retrofit.create(FirApiService::class.java)
                val apiResultData = firApiService.checkUpdate()
                // A failed result is thrown inside the launch block, so it never reaches
                // versionLiveData; showErrorToast is passed as true for this call.
                if(apiResultData.isFail()){
                    throw ApiException(apiResultData)
                }
                // Only the info part of the returned data is published.
                versionLiveData.value = apiResultData.data.requireNotNull().info
            }, showLoading = false, showErrorToast = true)
        } catch (throwable: Throwable) {
            "当前已经是最新版本".toastCenter()
        }

    }
}
