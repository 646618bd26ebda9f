package com.misalin.scriptkill

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.hyphenate.chat.ImServer
import com.misalin.base.net.UrlConstant
import com.misalin.base.util.ActivityHelper
import com.misalin.scriptkill.ui.login.LoginViewModel
import com.misalin.scriptkill.ui.main.MainActivity
import com.misalin.scriptkill.util.User
import com.misalin.scriptkill.util.UserManager
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.time.LocalDate

/** Starts the backend stand-in once, on the port of the backend.port setting (0 takes a free one). */
object Backend {
    val url: String by lazy {
        BackendServer.start(Integer.getInteger("backend.port", 0))
        BackendServer.baseUrl()
    }
}

/** The app under Robolectric, pointed at the backend stand-in with fresh seed data and nobody logged in. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    @Before
    fun pointAtBackend() {
        UrlConstant.ROOT_URL = Backend.url
        BackendServer.reset()
        UserManager.clearUserInfo()
        ImServer.reset()
        // Robolectric keeps the app's static state between tests: forget the screens earlier tests left open.
        ActivityHelper.getAllActivities().forEach(ActivityHelper::onActivityDestroyed)
        // ... and give the app a fresh EventBus, so those screens no longer hear this test's events.
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
    }

    /** Robolectric leaves the test's windows attached: a late image or HTTP answer would lay them out in the next test's setup, before its app exists. */
    @After
    fun closeWindows() {
        val windows = WindowManagerGlobal.getInstance()
        windows.viewRootNames.forEach { windows.removeView(windows.getRootView(it), true) }
    }

    /** Runs the main looper, its clock in step, while background work (HTTP, uploads, IM) comes back, until [done] or the time is up. */
    fun idle(millis: Long = 6000, done: () -> Boolean = { false }): Boolean {
        val end = System.currentTimeMillis() + millis
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (done()) return true
            Thread.sleep(5)
        } while (System.currentTimeMillis() < end)
        return done()
    }

    /** A backend call as the signed-in user (test setup only). */
    fun api(name: String, vararg kv: String): JSONObject {
        val form = FormBody.Builder().apply { for (i in kv.indices step 2) add(kv[i], kv[i + 1]) }.build()
        val req = Request.Builder().url(Backend.url + "v1/" + name).post(form)
        UserManager.token.takeIf { it.isNotEmpty() }?.let { req.header("token", it) }
        val body = JSON.parseObject(OkHttpClient().newCall(req.build()).execute().body!!.string())
        assertEquals(body.getString("msg"), 200, body.getIntValue("code"))
        return body.getJSONObject("data") ?: JSONObject()
    }

    /** The signed-in user starts 10 more open games in the coming days, in slots the seed game leaves free. */
    fun addTenGames() {
        for (d in 1..5) for (sat in 1..2) if (d != 1 || sat != 2)
            api("game_add", "script_id", "2001", "shop_id", "3001", "title", "车$d$sat", "reversal_status", "1", "date", "${LocalDate.now().plusDays(d.toLong())}", "sat_id", "$sat")
        api("game_add", "script_id", "2003", "shop_id", "3002", "title", "加一", "reversal_status", "0", "date", "${LocalDate.now().plusDays(3)}", "sat_id", "1")
    }

    /** After BackendServer.failPage(2): [list]'s load-more at its end fails and the footer says so; the retry then brings it to [rows]. */
    fun loadMoreFailsThenRetries(list: RecyclerView, rows: Int) {
        val adapter = list.adapter as BaseQuickAdapter<*, *>
        list.scrollToPosition(adapter.itemCount - 1)
        idle { adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.Fail }
        assertEquals(LoadMoreStatus.Fail, adapter.loadMoreModule.loadMoreStatus)
        adapter.loadMoreModule.loadMoreToLoading()
        idle { adapter.data.size == rows }
        assertEquals(rows, adapter.data.size)
    }

    /** The app's toasts (ToastUtils) carry their text in a custom view's android.R.id.message. */
    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()
        ?: ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /** Logs in through the app's own phone-login path, with the code the backend stand-in logged. */
    fun login(phone: String = "13800000002"): User {
        val vm = LoginViewModel()
        vm.sendCode(phone)
        idle { BackendServer.lastSmsCode(phone) != null }
        vm.login(phone, BackendServer.lastSmsCode(phone))
        idle { UserManager.isLogin }
        return UserManager.currentUser!!
    }

    /** Starts the app from its launcher, as Android does, and agrees to the privacy dialog on the main screen. */
    fun launchMain(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        launcher.setClassName(app, app.packageManager.resolveActivity(launcher, 0)!!.activityInfo.name)
        @Suppress("UNCHECKED_CAST")
        val launch = Robolectric.buildActivity(Class.forName(launcher.component!!.className) as Class<Activity>, launcher).setup().get()
        idle(1500) { shadowOf(launch).peekNextStartedActivity() != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(launch).nextStartedActivity).setup().get()
        idle(300)
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(com.misalin.base.R.id.ivAgree)?.performClick()
        return main
    }
}
