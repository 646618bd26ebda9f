/*
 * Robolectric tests of the app's start-up: the launch screen's version check and hand-off to
 * MainActivity, clipboard links, the privacy consent gate, location permission and geocoding,
 * back-to-exit, the WeChat entry activity, IM login and logout, and the push token. The tests
 * drive BackendServer through offerVersion and read it back through lastRequest and pushToken.
 * They watch the app through Robolectric shadows of started activities, dialogs, the clipboard,
 * location and permissions. Every test begins with SpUtil cleared, so tests that skip the consent
 * dialog store privacy first. dialogAfter takes the previously seen dialog so a test can step
 * through a chain of dialogs.
 */
package com.misalin.scriptkill.start

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.provider.Settings
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import backend.BackendServer
import com.chad.library.adapter.base.module.LoadMoreModuleConfig
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.ImServer
import com.misalin.base.R as BaseR
import com.misalin.base.common.BaseWebViewActivity
import com.misalin.base.net.UrlConstant
import com.misalin.base.util.SpUtil
import com.misalin.scriptkill.AppTest
import com.misalin.scriptkill.Backend
import com.misalin.scriptkill.base.BaseApp
import com.misalin.scriptkill.ui.launch.LaunchActivity
import com.misalin.scriptkill.ui.main.MainActivity
import com.misalin.scriptkill.ui.main.game.GameDetailActivity
import com.misalin.scriptkill.ui.main.home.HomeFragment
import com.misalin.scriptkill.util.LocationUtil
import com.misalin.scriptkill.util.umeng.PushHelper
import com.misalin.scriptkill.view.LoadMoreView
import com.misalin.scriptkill.wxapi.WXEntryActivity
import com.vanniktech.emoji.EmojiManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import java.net.ServerSocket
import java.util.Locale

class StartJobsTest : AppTest() {
    private val app = RuntimeEnvironment.getApplication()
    private val clipboard = app.getSystemService(ClipboardManager::class.java)

    /**
     * Runs before each test; with nothing stored, SpUtil.get("privacy", false) gives false and
     * first_request reads as unset, as on a new install.
     */
    @Before
    fun freshInstall() = SpUtil.clearAll()

    private fun launch(): Activity {
        // Starts the screen with the launcher action and category, as a home screen would; setup()
        // takes it through create, start and resume.
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, LaunchActivity::class.java)
        return Robolectric.buildActivity(LaunchActivity::class.java, intent).setup().get()
    }

    /**
     * nextStartedActivity removes the intent it returns from the shadow's queue, so repeated calls
     * walk through the started activities and give null when none are left.
     */
    private fun started(): Intent? = shadowOf(app).nextStartedActivity

    /** Waits for the next started activity (from the launch screen: after the update check and 500 ms). */
    private fun awaitStarted(ms: Long = 3000): Intent? {
        // Only peeks, so the intent stays queued for started() to take; a null result is what the
        // forced-update and plain-text cases assert.
        idle(ms) { shadowOf(app).peekNextStartedActivity() != null }
        return started()
    }

    /**
     * Returns the controller rather than the activity, so tests can later call pause, resume or
     * newIntent on it.
     */
    private fun main(intent: Intent = Intent(app, MainActivity::class.java)) =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup()

    /** The dialog shown after [before], once it is showing. */
    private fun dialogAfter(before: Dialog?): Dialog? {
        // Matches by identity: passing the last dialog seen keeps an old dialog from counting
        // again, and takeIf gives null if no newer one appears.
        idle { ShadowDialog.getLatestDialog().let { it != null && it !== before && it.isShowing } }
        return ShadowDialog.getLatestDialog()?.takeIf { it !== before }
    }

    /**
     * The lookup is inside this dialog, so the same id (tvCancel, tvConfirm) means different
     * buttons in different dialogs.
     */
    private fun Dialog.click(id: Int) = findViewById<View>(id).performClick().also { idle(50) }

    /**
     * Null while no HomeFragment is attached, for example before consent has set up the tabs.
     */
    private fun home(main: MainActivity) = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()

    @Test
    fun `BaseApp init sets up emoji, load-more view and IM before any screen`() {
        assertTrue(app is BaseApp)
        assertTrue(LoadMoreModuleConfig.defLoadMoreView is LoadMoreView)
        // A single emoji character; a span appearing on it shows that an emoji provider was
        // installed before any screen opened.
        val text = SpannableStringBuilder("\uD83D\uDE00")
        EmojiManager.getInstance().replaceWithImages(app, text, 20f, 20f)
        assertTrue(text.getSpans(0, text.length, Any::class.java).isNotEmpty())
        assertTrue(EMClient.getInstance().context is BaseApp)
    }

    @Test
    fun `offered update - Update opens the page, Close goes on, or to the forced dialog when force_flag is 1`() {
        BackendServer.offerVersion("1.3.0", "130", "修复若干问题", 0)
        val launch = launch()
        val update = dialogAfter(null)!!
        assertEquals("修复若干问题", update.findViewById<TextView>(BaseR.id.tvContent).text.toString())
        // Update starts BaseWebViewActivity with the APK URL that offerVersion built, but the
        // dialog stays up, so Close is clicked on the same dialog next.
        update.click(BaseR.id.ivUpdate)
        val web = started()!!
        assertEquals(BaseWebViewActivity::class.java.name, web.component!!.className)
        assertEquals(Backend.url + "files/app-1.3.0.apk", web.getStringExtra(BaseWebViewActivity.KEY_URL))
        update.click(BaseR.id.ivClose)
        assertEquals(MainActivity::class.java.name, awaitStarted()!!.component!!.className)
        assertTrue(launch.isFinishing)

        // With force_flag 1, Close on the first dialog leads to a second dialog showing
        // llForceUpdate, and nothing is started within 1 s.
        BackendServer.offerVersion("1.3.0", "130", "必须更新", 1)
        launch()
        // The dialog from the first half is passed so that it is not taken for the new one.
        val first = dialogAfter(update)!!
        first.click(BaseR.id.ivClose)
        val forced = dialogAfter(first)!!
        assertEquals(View.VISIBLE, forced.findViewById<View>(BaseR.id.llForceUpdate).visibility)
        assertEquals("必须更新", forced.findViewById<TextView>(BaseR.id.tvForceContent).text.toString())
        assertNull(awaitStarted(1000))
    }

    @Test
    fun `no newer version goes to Main after 500 ms, and so does a server that is down`() {
        val t0 = SystemClock.uptimeMillis()
        launch()
        assertEquals(MainActivity::class.java.name, awaitStarted()!!.component!!.className)
        // SystemClock here is Robolectric's clock; the delta shows that the launch screen waits at
        // least 500 ms before starting Main.
        assertTrue(SystemClock.uptimeMillis() - t0 >= 500)
        assertNull(ShadowDialog.getLatestDialog())

        // ServerSocket(0) takes a free port and use closes it at once, so ROOT_URL points at a
        // local port where nothing listens; the launch must still reach Main.
        UrlConstant.ROOT_URL = "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/"
        launch()
        assertEquals(MainActivity::class.java.name, awaitStarted()!!.component!!.className)
    }

    @Test
    fun `a misalin link on the clipboard opens its screen at launch and on a later resume, other text is left`() {
        SpUtil.put("privacy", true)
        clipboard.setPrimaryClip(ClipData.newPlainText(null, "misalin://game?game_id=4001"))
        launch()
        val toMain = awaitStarted()!!
        // The launch consumes the link by overwriting the clipboard with an empty string.
        assertEquals("", clipboard.primaryClip!!.getItemAt(0).text.toString())
        // MainActivity, built from the launch screen's intent, is what opens the link; the intent
        // it starts resolves to GameDetailActivity through the manifest.
        val main = main(toMain)
        val view = started()!!
        assertEquals(GameDetailActivity::class.java.name, app.packageManager.resolveActivity(view, 0)!!.activityInfo.name)
        val detail = Robolectric.buildActivity(GameDetailActivity::class.java, view).setup().get()
        idle { detail.viewModel.gameDetailInfo.value != null }
        assertEquals("雾港疑云周末车", detail.vb.tvTitle.text.toString())

        clipboard.setPrimaryClip(ClipData.newPlainText(null, "misalin://shop?shop_id=3001"))
        // pause().resume() runs the clipboard check again on resume, without a new launch.
        main.pause().resume()
        val shop = awaitStarted(1500)!!
        assertEquals("misalin://shop?shop_id=3001", shop.dataString)
        assertTrue(shop.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        // Matched by its simple name, because ShopDetailActivity is not imported here.
        assertEquals("ShopDetailActivity", app.packageManager.resolveActivity(shop, 0)!!.activityInfo.name.substringAfterLast('.'))
        assertEquals("", clipboard.primaryClip!!.getItemAt(0).text.toString())

        // The link is only part of the text, so neither a resume nor a new launch treats it as
        // one: no uri extra, nothing more started, and the clipboard keeps the text.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, "看看这个 misalin://game?game_id=4001"))
        main.pause().resume()
        launch()
        val plain = awaitStarted()!!
        assertNull(plain.getStringExtra("uri"))
        assertNull(awaitStarted(1500))
        assertEquals("看看这个 misalin://game?game_id=4001", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun `privacy gate - decline asks again and sets up nothing, agree stores it and sets up the tabs, later starts skip it`() {
        val firstController = main()
        val first = firstController.get()
        val privacy = dialogAfter(null)!!
        assertNotNull(privacy.findViewById(BaseR.id.ivAgree))
        // Declining shows a second confirmation; cancelling that too closes it without storing
        // consent or giving the pager an adapter.
        privacy.click(BaseR.id.tvCancel)
        val confirm = dialogAfter(privacy)!!
        confirm.click(BaseR.id.tvCancel)
        assertFalse(confirm.isShowing)
        assertNull(first.vb.viewPager.adapter)
        assertFalse(SpUtil.get("privacy", false))
        // Brought back before consent, it asks for no location either.
        firstController.newIntent(Intent(app, MainActivity::class.java))
        assertNull(dialogAfter(confirm))

        val second = main().get()
        // A new MainActivity asks again because nothing was stored; after the user agrees, four
        // tab pages exist and the home list loads two games.
        val gate = dialogAfter(confirm)!!
        gate.click(BaseR.id.ivAgree)
        assertTrue(SpUtil.get("privacy", false))
        assertEquals(4, second.vb.viewPager.adapter!!.itemCount)
        idle { home(second)?.viewModel?.gameListLiveData?.value != null }
        assertEquals(2, home(second)!!.viewModel.gameListLiveData.value!!.data.size)

        // Counts the dialogs shown so far, so only a later start's dialogs are checked for the
        // consent button.
        val shown = ShadowDialog.getShownDialogs().size
        main()
        idle(200)
        assertTrue(ShadowDialog.getShownDialogs().drop(shown).none { it.findViewById<View>(BaseR.id.ivAgree) != null })
    }

    @Test
    @Config(shadows = [ChinaGeocoder::class])
    fun `location - the prompt, then the permission and the fix show the province, a fix elsewhere offers the switch`() {
        SpUtil.put("privacy", true)
        val lm = app.getSystemService(LocationManager::class.java)
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // 39.93 is not below 35, so ChinaGeocoder answers Beijing, which tvLocation must show.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply { latitude = 39.93; longitude = 116.45 })
        val controller = main()
        val main = controller.get()
        dialogAfter(null)!!.click(BaseR.id.tvConfirm)
        val asked = shadowOf(main).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), asked.requestedPermissions.toList())
        // Robolectric does not answer permission requests itself: the test grants the permission
        // in the shadow and delivers the result with the request's own code.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        idle { home(main)!!.vb.tvLocation.text == "北京市" }
        assertEquals("北京市", home(main)!!.vb.tvLocation.text.toString())
        assertEquals(110105, LocationUtil.getLastLocation()!!.countyCode)
        // The next fix, in Shanghai: the prompt names it, and 确定 reloads the games there.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply { latitude = 31.23; longitude = 121.47 })
        val shown = ShadowDialog.getLatestDialog()
        // 31.23 is below 35, so the new fix geocodes to Shanghai; confirming makes the next
        // game_list call send that latitude as the string "31.23".
        controller.newIntent(Intent(app, MainActivity::class.java))
        val prompt = dialogAfter(shown)!!
        assertEquals("定位显示你在上海市，是否立即切换？", prompt.findViewById<TextView>(BaseR.id.tvContent).text.toString())
        prompt.click(BaseR.id.tvConfirm)
        idle { BackendServer.lastRequest("game_list")?.get("latitude") == "31.23" }
        assertEquals("31.23", BackendServer.lastRequest("game_list")!!["latitude"])
    }

    @Test
    fun `location denied - the app then offers its settings`() {
        SpUtil.put("privacy", true)
        val controller = main()
        val main = controller.get()
        val prompt = dialogAfter(null)!!
        prompt.click(BaseR.id.tvConfirm)
        val asked = shadowOf(main).lastRequestedPermission
        // When the permission is denied, first_request is stored false and no location reaches the
        // home view model.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        idle(200)
        assertFalse(SpUtil.get("first_request", true))
        assertNull(home(main)!!.viewModel.locationLiveDate.value)

        // With the first request used up, the next newIntent offers a settings dialog; its confirm
        // starts the app's details settings page for result with request code 100.
        controller.newIntent(Intent(app, MainActivity::class.java))
        val settings = dialogAfter(prompt)!!
        assertEquals("去设置", settings.findViewById<TextView>(BaseR.id.tvConfirm).text.toString())
        settings.click(BaseR.id.tvConfirm)
        val opened = shadowOf(main).nextStartedActivityForResult
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, opened.intent.action)
        assertEquals("package:${app.packageName}", opened.intent.dataString)
        assertEquals(100, opened.requestCode)
    }

    @Test
    fun `back - one press shows the hint, a second within 1 s exits`() {
        SpUtil.put("privacy", true)
        val main = main().get()
        main.onBackPressed()
        idle(50)
        assertEquals("再按一次返回键退出应用~", toast())
        // 1100 ms is past the 1 s window, so this press counts as a first press again and does not
        // finish.
        idle(1100)
        main.onBackPressed()
        assertFalse(main.isFinishing)
        // 500 ms after the previous press is inside the window, so this press finishes the
        // activity.
        idle(500)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun `WXEntryActivity is declared for WeChat and starts`() {
        val intent = Intent().setClassName(app, "${app.packageName}.wxapi.WXEntryActivity")
        // Exported must be true for another app to start this activity.
        assertTrue(app.packageManager.resolveActivity(intent, 0)!!.activityInfo.exported)
        assertNotNull(Robolectric.buildActivity(WXEntryActivity::class.java, intent).setup().get())
    }

    @Test
    fun `IM is logged out when the server drops the user with 206 or 305, not on other errors`() {
        for (code in listOf(206, 305)) {
            val user = login()
            idle { EMClient.getInstance().currentUser == user.user_id }
            // Code 2 must leave the IM user signed in; then the code under test must clear
            // currentUser. Each code starts with a fresh login.
            ImServer.disconnect(user.user_id, 2)
            idle(200)
            assertEquals(user.user_id, EMClient.getInstance().currentUser)
            ImServer.disconnect(user.user_id, code)
            idle { EMClient.getInstance().currentUser == null }
            assertNull(EMClient.getInstance().currentUser)
        }
    }

    @Test
    fun `an app login logs IM in as that user`() {
        assertNull(EMClient.getInstance().currentUser)
        val user = login("13800000003")
        idle { EMClient.getInstance().currentUser != null }
        assertEquals(user.user_id, EMClient.getInstance().currentUser)
    }

    @Test
    fun `the push token registered at start is the one the backend keeps for the user`() {
        val token = PushHelper.getPushToken()
        assertTrue(token.isNotEmpty())
        // Login sends the device token as p_u_token, and the backend stores it per user id.
        assertEquals(token, BackendServer.pushToken(login().user_id))
    }
}

/** The platform geocoder (a network service) answering with one place: in Shanghai south of 35°N, else in Beijing. */
@Implements(Geocoder::class)
class ChinaGeocoder {
    companion object {
        /**
         * Reports a geocoder as present, so code that checks isPresent goes on to call
         * getFromLocation.
         */
        @JvmStatic @Implementation fun isPresent() = true
    }

    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> = listOf(Address(Locale.CHINA).apply {
        // The city name goes into both adminArea and locality and the district into subLocality;
        // for example, 39.93 gives 北京市 and 朝阳区.
        val (city, district) = if (latitude < 35) "上海市" to "黄浦区" else "北京市" to "朝阳区"
        adminArea = city; locality = city; subLocality = district
    })
}
