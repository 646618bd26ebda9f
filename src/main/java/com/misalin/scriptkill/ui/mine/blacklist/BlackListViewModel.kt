/*
 * Fetches blacklist pages and removes users from the blacklist through SettingApi, publishing the
 * results as LiveData for BlackListActivity. Each call runs inside the base launch block. A failed
 * result is thrown as ApiException, so the LiveData is not set.
 */
package com.misalin.scriptkill.ui.mine.blacklist

import androidx.lifecycle.MutableLiveData
import com.misalin.base.common.BaseViewModel
import com.misalin.base.ext.requireNotNull
import com.misalin.base.net.ApiException
import com.misalin.base.net.ApiResultData
import com.misalin.scriptkill.base.model.BlackUser
import com.misalin.scriptkill.base.model.DataPageWrapper
import com.misalin.scriptkill.net.HttpClient
import com.misalin.scriptkill.net.api.SettingApi

class BlackListViewModel: BaseViewModel() {

    /**
     * One-based page number sent with each list request. This class never changes it; the activity
     * increments it after each delivered page.
     */
    var currentPage = 1
    val blackListLiveData = MutableLiveData<DataPageWrapper<BlackUser>>()
    val removeBlackUserLiveData = MutableLiveData<String>()
    fun requestBlackList() {
        launch({
            val result = HttpClient.retrofit.create(SettingApi::class.java)
                .userBlackList(currentPage)
            // Throwing ends the block before the LiveData is set, and showErrorToast asks launch
            // to report the error.
            if (result.isFail()) { throw ApiException(result) }
            val data = result.data.requireNotNull()
            blackListLiveData.value = data
        }, showErrorToast = true, showLoading = false)
    }

    fun removeBlackUser(userId: String) {
        launch({
            // 2 takes the user off the blacklist
            val result = HttpClient.retrofit.create(SettingApi::class.java)
                .setUserBlack(userId, 2)
            if (result.isFail()) { throw ApiException(result) }
            // Publishing the userId rather than a position lets the activity find the row to drop.
            removeBlackUserLiveData.value = userId
        }, showErrorToast = true, showLoading = true)
    }
}
