/*
 * Loads paged system-notice and news lists and publishes each page through its own LiveData, and
 * sends a friend-status change that reports back through a callback. Every method builds its
 * Retrofit service from HttpClient.retrofit inside launch, awaits the call, runs requireApiSuccess
 * on the response and then maps the payload. The isRefresh argument is passed through unchanged,
 * so observers receive it together with the page.
 */
package com.misalin.scriptkill.ui.im.sys.viewmodel

import androidx.lifecycle.MutableLiveData
import com.misalin.base.common.BaseViewModel
import com.misalin.scriptkill.net.HttpClient
import com.misalin.scriptkill.net.api.IMApi
import com.misalin.scriptkill.net.api.SysNoticeNewsMsgApi
import com.misalin.scriptkill.ui.im.sys.model.NewsMsgWrapper
import com.misalin.scriptkill.ui.im.sys.model.SysNoticeWrapper
import com.misalin.scriptkill.util.requireApiSuccess

class SysNoticeNewsMsgViewModel : BaseViewModel() {
    val sysNoticeLiveData: MutableLiveData<SysNoticeWrapper> = MutableLiveData()
    fun getSystemNoticeList(isRefresh: Boolean, page: Int) {
        launch({
            val sysNoticeNewsMsgApi =
                HttpClient.retrofit.create(SysNoticeNewsMsgApi::class.java)
            val data = sysNoticeNewsMsgApi.getSystemNoticeList(page)
            // This runs before the LiveData write, so a value is assigned only after this check
            // returns.
            data.requireApiSuccess()
            // If data.data or its list is null, let yields null and null is assigned. hasMore is
            // end_flag != true, so end_flag true gives false, while false or null gives true.
            sysNoticeLiveData.value = data.data?.list?.let {
                SysNoticeWrapper(
                    isRefresh,
                    data.data?.end_flag != true,
                    it
                )
            }
        }, showLoading = true, loadingCancelable = false)
    }

    val newsMsgLiveData: MutableLiveData<NewsMsgWrapper> = MutableLiveData()
    fun getNewsMsgList(isRefresh: Boolean, page: Int) {
        launch({
            val sysNoticeNewsMsgApi =
                HttpClient.retrofit.create(SysNoticeNewsMsgApi::class.java)

            val data = sysNoticeNewsMsgApi.getNewsList(page)
            data.requireApiSuccess()
            // Same mapping as the notice list: a null payload assigns null, and a missing end_flag
            // still reports more pages.
            newsMsgLiveData.value = data.data?.list?.let {
                NewsMsgWrapper(
                    isRefresh,
                    data.data?.end_flag != true,
                    it
                )
            }
        }, showLoading = true, loadingCancelable = false)
    }

    fun friendSet(user_id: String, status: Int, onSuccess: () -> Unit) {
        launch({
            val data =
                HttpClient.retrofit.create(IMApi::class.java).friendSet(user_id, status)
            data.requireApiSuccess()
            // onSuccess runs only when the response carries non-null data; otherwise the callback
            // is skipped.
            data.data?.let {
                onSuccess()
            }
        }, showLoading = true, loadingCancelable = false)
    }
}
