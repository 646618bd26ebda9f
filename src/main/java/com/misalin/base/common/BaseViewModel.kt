package com.misalin.base.common

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.misalin.base.ext.format
import com.misalin.base.ext.toastCenter
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel() {

    /** true shows the screen's loading dialog, false hides it. */
    val dialogStatus = MutableLiveData<Boolean>()
    /** Text for the loading dialog, e.g. upload progress. */
    val progressLiveData = MutableLiveData<String>()
    /** Every error thrown inside launch{} ends up here. */
    val errorLiveData = MutableLiveData<Throwable>()

    fun launch(block: suspend CoroutineScope.() -> Unit): Job = launch(block, showLoading = false)

    /**
     * Runs block on the main thread in viewModelScope. Callers name the same three flags in many
     * ways: show loading, loading cancelable (the dialog is the screen's, so this is not used) and
     * toast the error. request/onRequest are the block under other names.
     */
    fun launch(
        block: (suspend CoroutineScope.() -> Unit)? = null,
        showLoading: Boolean? = null, isShowLoading: Boolean? = null, isLoading: Boolean? = null,
        isShowDialog: Boolean? = null, showDialog: Boolean? = null, isShowProgress: Boolean? = null,
        progress: Boolean? = null, loadingDialog: Boolean? = null,
        cancelable: Boolean? = null, isCancelable: Boolean? = null, loadingCancelable: Boolean? = null,
        isBlockLoading: Boolean? = null,
        showErrorToast: Boolean? = null, isShowToast: Boolean? = null, isShowError: Boolean? = null,
        toast: Boolean? = null, isThrowExp: Boolean? = null, check: Boolean? = null,
        sendRequestEvent: Boolean? = null,
        request: (suspend CoroutineScope.() -> Unit)? = null,
        onRequest: (suspend CoroutineScope.() -> Unit)? = null,
    ): Job {
        val loading = (showLoading ?: isShowLoading ?: isLoading ?: isShowDialog ?: showDialog
            ?: isShowProgress ?: progress ?: loadingDialog ?: false) && loadingDialog != false
        val showToast = showErrorToast ?: isShowToast ?: isShowError ?: toast ?: false
        val work = block ?: request ?: onRequest ?: {}
        return viewModelScope.launch {
            if (loading) dialogStatus.value = true
            try {
                work()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                errorLiveData.value = e
                if (showToast) e.format().toastCenter()
            } finally {
                if (loading) dialogStatus.value = false
            }
        }
    }

    fun cancelJob(job: Job?) {
        if (job?.isActive == true) job.cancel()
    }
}
