/*
 * A Robolectric test that sets the shadowed ConnectivityManager's active network and calls
 * com.mobile.auth.z.a().a with the application, 300, 1 and a listener. The listener's two
 * overrides push prefixed strings into a blocking queue, which the test then reads. Each call,
 * first on Wi-Fi and then on mobile data, must give one "fail" report within 2 s and nothing more
 * in the poll that follows.
 */
package com.misalin.scriptkill.start

import android.net.ConnectivityManager
import android.net.NetworkInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class MobileAuthTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Blocking, so poll can wait for a report with a timeout and gives null when none comes.
     */
    private val reports = LinkedBlockingQueue<String>()
    private val listener = object : com.mobile.auth.x.a {
        override fun a(message: String, result: String) { reports += "ok $message" }
        override fun b(message: String, detail: String) { reports += "fail $message" }
    }

    /**
     * Makes a connected, available NetworkInfo of the given type (subtype 0) the active network
     * before each call.
     */
    private fun network(type: Int) = shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(
        ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED))

    @Test
    fun `com_mobile_auth_z_a reports the code it gets, and reports its timeout when no answer comes`() {
        network(ConnectivityManager.TYPE_WIFI)
        com.mobile.auth.z.a().a(app, 300, 1, listener)
        assertEquals("fail 未开启移动数据网络", reports.poll(2, TimeUnit.SECONDS))
        // A null here means the call reported once only, with no late second report.
        assertNull(reports.poll(600, TimeUnit.MILLISECONDS))

        network(ConnectivityManager.TYPE_MOBILE)
        com.mobile.auth.z.a().a(app, 300, 1, listener)
        assertEquals("fail 请求超时", reports.poll(2, TimeUnit.SECONDS))
        assertNull(reports.poll(300, TimeUnit.MILLISECONDS))
    }
}
