/*
 * Checks how BaseViewModel.launch handles a block whose requireSuccess fails on a non-success
 * ApiResult. The job still completes, errorLiveData holds an ApiException whose formatted text is
 * the result's message, and dialogStatus goes true then false. Idling the main looper lets the
 * launched work finish before the assertions.
 */
package com.misalin.base

import android.os.Looper
import com.misalin.base.common.BaseViewModel
import com.misalin.base.common.DApp
import com.misalin.base.ext.format
import com.misalin.base.net.ApiException
import com.misalin.base.net.ApiResult
import com.misalin.base.net.requireSuccess
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = DApp::class)
class BaseViewModelTest {

    @Test
    fun failedRequireSuccessBecomesTheErrorMessage() {
        val vm = BaseViewModel()
        val loading = mutableListOf<Boolean>()
        // observeForever needs no lifecycle owner, so every value set is recorded in order.
        vm.dialogStatus.observeForever { loading += it }

        val job = vm.launch({
            ApiResult(null, "余额不足", 500, null, null).requireSuccess()
        }, showLoading = true, showErrorToast = true)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(job.isCompleted)
        assertTrue(vm.errorLiveData.value is ApiException)
        assertEquals("余额不足", vm.errorLiveData.value!!.format())
        assertEquals(listOf(true, false), loading)
    }
}
