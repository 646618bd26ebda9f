/*
 * Starts BaseWebViewActivity with a URL extra through Robolectric and checks what its base class
 * supplies. The activity gets a BaseViewModel instance and an attached view binding, and a WebView
 * appended as the container's last child has loaded the passed URL. A loading dialog shows and
 * hides as the view model's dialogStatus turns true and false.
 */
package com.misalin.base

import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import org.robolectric.RuntimeEnvironment
import com.misalin.base.common.BaseViewModel
import com.misalin.base.common.BaseWebViewActivity
import com.misalin.base.common.DApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = DApp::class)
class BaseVmActivityTest {

    @Test
    fun screenGetsViewModelAndBindingAndShowsLoadingFromDialogStatus() {
        val intent = Intent(RuntimeEnvironment.getApplication(), BaseWebViewActivity::class.java)
            .putExtra(BaseWebViewActivity.KEY_URL, "https://example.org/agreement")
        val activity = Robolectric.buildActivity(BaseWebViewActivity::class.java, intent).setup().get()

        assertEquals(BaseViewModel::class.java, activity.viewModel.javaClass)
        assertTrue(activity.vb.root.parent != null)
        val web = activity.vb.llContainer.getChildAt(activity.vb.llContainer.childCount - 1) as WebView
        assertEquals("https://example.org/agreement", shadowOf(web).lastLoadedUrl)

        // Setting value directly works because the test runs on the main thread. Idling the looper
        // lets the observer show or dismiss the dialog before the check.
        activity.viewModel.dialogStatus.value = true
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        activity.viewModel.dialogStatus.value = false
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
    }
}
