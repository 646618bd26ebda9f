/*
 * Tests phone-code login, its input checks, missing WeChat and QQ apps, phone binding after an
 * OAuth login, and the profile form a new user must complete. Each test sets privacy as accepted,
 * opens MainActivity and taps a tab while logged out. It then builds the LoginActivity that the
 * tap started. Later screens are built the same way, from the intent their parent started, and
 * every controller built is kept in opened and closed in reverse after the test. SMS codes are
 * read back from BackendServer, and an EventBus subscriber records events only in the test that
 * registers it.
 */
package com.misalin.scriptkill.login

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import backend.BackendServer
import com.hyphenate.chat.EMClient
import com.misalin.base.util.Event
import com.misalin.base.util.SpUtil
import com.misalin.scriptkill.AppTest
import com.misalin.scriptkill.R
import com.misalin.scriptkill.ui.login.BindPhoneActivity
import com.misalin.scriptkill.ui.login.LoginActivity
import com.misalin.scriptkill.ui.login.profile.SetUserProfileActivity
import com.misalin.scriptkill.ui.main.MainActivity
import com.misalin.scriptkill.util.AuthData
import com.misalin.scriptkill.util.AuthType
import com.misalin.scriptkill.util.User
import com.misalin.scriptkill.util.UserManager
import com.misalin.scriptkill.view.picker.wheel.view.WheelView
import com.yalantis.ucrop.UCrop
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.Base64

/** Login and account jobs, from the Chat/Mine tab of the main screen. */
class LoginTest : AppTest() {
    /**
     * Controllers built by open, closed last-first by closeScreens, so a screen is torn down
     * before the one that started it.
     */
    private val opened = mutableListOf<ActivityController<*>>()
    /**
     * Filled by the subscriber below, and only while it is registered; phoneLoginFromChatTab is
     * the only test that registers it.
     */
    private val events = mutableListOf<Event<*>>()
    private val subscriber = object {
        @Subscribe fun on(e: Event<Any?>) { events += e }
    }

    @After
    fun closeScreens() {
        // The check is needed because most tests never register, and unregistering an unknown
        // subscriber is not allowed.
        if (EventBus.getDefault().isRegistered(subscriber)) EventBus.getDefault().unregister(subscriber)
        // runCatching lets the remaining controllers close even if one close throws.
        opened.asReversed().forEach { runCatching { it.close() } }
    }

    @Test
    fun phoneLoginFromChatTab() {
        EventBus.getDefault().register(subscriber)
        val (main, login) = loginScreen(R.id.rbChat)
        with(login.vb) {
            val code = sendCode(etPhone, btnGetCode, "13800000002")
            assertEquals("验证码发送成功", toast())
            assertFalse(btnGetCode.isEnabled)
            // After 1.3 s the resend countdown should read somewhere between "58 s" and "50 s";
            // the regex allows for timing slack.
            idle(1300)
            assertTrue(btnGetCode.text.toString(), btnGetCode.text.matches(Regex("5[0-8] s")))
            etCode.setText(code)
            // The privacy box must be ticked, or login is refused (see phoneLoginChecks).
            tvPrivacy.performClick()
            tvNext.performClick()
        }
        // idle returns whether the condition became true, which lets its result be asserted.
        assertTrue(idle(NET) { login.isFinishing })
        assertEquals("1002", UserManager.currentUser?.user_id)
        assertTrue(UserManager.isLogin)
        assertTrue(idle(NET) { EMClient.getInstance().currentUser == "1002" })
        // A code-1 event carries the logged-in User.
        assertTrue(events.any { it.code == 1 && (it.data as User).user_id == "1002" })
        // Login finishes only LoginActivity; the main screen stays.
        assertFalse(main.isFinishing)
    }

    @Test
    fun phoneLoginChecks() {
        val (_, login) = loginScreen(R.id.rbMine)
        with(login.vb) {
            etCode.setText("123456")
            // One number is ten digits and one starts with 2; with either, both buttons stay
            // disabled.
            for (bad in listOf("1380000000", "23800000001")) {
                etPhone.setText(bad)
                assertFalse(bad, btnGetCode.isEnabled || tvNext.isEnabled)
            }
            // The button is disabled, so the view model is called directly to reach its own
            // phone-number check.
            login.viewModel.sendCode("23800000001")
            idle(300)
            assertEquals("请输入正确的手机号", toast())

            val code = sendCode(etPhone, btnGetCode, "13800000002")
            etCode.setText(code)
            // All three login routes are refused while privacy is unticked; the toast is reset
            // each time so an earlier toast cannot satisfy the check.
            for (v in listOf(tvNext, ivQQ, ivWechat)) {
                ShadowToast.reset()
                v.performClick()
                idle(200)
                assertEquals("请先勾选同意后再进行登录", toast())
            }
            tvPrivacy.performClick()
            // Picks a code that is certain to differ from the real one.
            etCode.setText(if (code == "000000") "111111" else "000000")
            tvNext.performClick()
            idle(NET) { toast() == "验证码错误" }
            assertEquals("验证码错误", toast())
            // The wrong code leaves the resend countdown running.
            assertFalse(btnGetCode.isEnabled)
        }
        assertFalse(UserManager.isLogin)
        assertFalse(login.isFinishing)
    }

    @Test
    fun wechatLoginNotInstalled() {
        val (_, login) = loginScreen(R.id.rbChat)
        login.vb.tvPrivacy.performClick()
        login.vb.ivWechat.performClick()
        idle(300)
        assertEquals("未安装微信", login.viewModel.errorLiveData.value?.message)
        assertEquals("未安装微信", toast())
        assertFalse(UserManager.isLogin)
        assertNull(shadowOf(login).nextStartedActivity)
    }

    @Test
    fun qqLoginNotInstalled() {
        val (_, login) = loginScreen(R.id.rbChat)
        login.vb.tvPrivacy.performClick()
        login.vb.ivQQ.performClick()
        idle(300)
        assertEquals("未安装QQ", toast())
        assertFalse(UserManager.isLogin)
        assertFalse(login.isFinishing)
    }

    @Test
    fun bindPhoneAfterOauth() {
        val (main, login) = loginScreen(R.id.rbChat)
        // The OAuth result is fed straight to the view model; for this unbound account, the
        // backend answer makes the login screen start binding with a bind_token.
        login.viewModel.authLogin(AuthData("qq-open-id", "qq-token"), AuthType.QQ)
        idle(NET) { shadowOf(login).peekNextStartedActivity() != null }
        val intent = shadowOf(login).nextStartedActivity
        assertTrue(intent.getStringExtra("bind_token")!!.isNotEmpty())
        val bind = open<BindPhoneActivity>(intent)
        with(bind.vb) {
            etCode.setText(sendCode(etPhone, btnGetCode, "13800000003"))
            tvNext.performClick()
        }
        // Binding completes the login and finishes both the bind screen and the login screen.
        assertTrue(idle(NET) { UserManager.isLogin && bind.isFinishing && login.isFinishing })
        assertEquals("1003", UserManager.currentUser?.user_id)
        assertFalse(main.isFinishing)
    }

    @Test
    fun completeProfileOnFirstLogin() {
        val (login, profile) = profileScreen()
        with(profile.vb) {
            ivHeadImage.performClick()
            val pick = shadowOf(profile).nextStartedActivityForResult
            // The decoded PNG bytes are written to a temp file and handed back as the crop output,
            // as if the picker and crop screen had returned.
            val png = File.createTempFile("head", ".png").apply { writeBytes(Base64.getDecoder().decode(PNG)) }
            shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, Intent()
                .putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(png))
                .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_WIDTH, 1).putExtra(UCrop.EXTRA_OUTPUT_IMAGE_HEIGHT, 1))
            // The picked head image counts as uploaded once its URL holds the /ks3/ path.
            assertTrue(idle(NET) { profile.viewModel.uploadHeadImageUrlLiveData.value!!.contains("/ks3/") })
            // Wheel item 1 for gender is saved as sex 2, and marriage item 3 as emotion 3, as the
            // later assertion checks.
            pick(llGender, 1)
            etNickName.setText("新玩家")
            pick(llMarriage, 3)
            pick(llArea)
            pick(llBirthday)
            etDesc.setText("喜欢推理")
            assertTrue(tvFinish.isEnabled)
            tvFinish.performClick()
            assertTrue(idle(NET) { UserManager.isLogin && login.isFinishing && profile.isFinishing })
            val user = UserManager.currentUser!!
            // Area and birthday keep the pickers' default entries, so they are compared with
            // whatever the fields show.
            assertEquals(listOf("新玩家", 2, 3, "喜欢推理", tvArea.text.toString(), tvBirthday.text.toString()),
                listOf(user.nick, user.sex, user.emotion, user.desc, user.city, user.birthday))
            assertEquals(profile.viewModel.uploadHeadImageUrlLiveData.value, user.header)
            assertTrue(idle(NET) { EMClient.getInstance().currentUser == user.user_id })
        }
    }

    @Test
    fun profileNeedsEveryRequiredField() {
        val (_, profile) = profileScreen()
        with(profile.vb) {
            // With every picker confirmed but the nickname empty, Finish must stay disabled.
            etNickName.setText("")
            pick(llGender)
            pick(llMarriage)
            pick(llArea)
            pick(llBirthday)
            assertFalse(tvFinish.isEnabled)
            // saveUser is called directly because the button cannot be clicked.
            profile.viewModel.saveUser()
            idle(300)
            assertEquals("请完善用户资料", toast())
            etNickName.setText("新玩家")
            assertTrue(tvFinish.isEnabled)
        }
        assertFalse(UserManager.isLogin)
    }

    private fun <T : Activity> open(intent: Intent): T {
        @Suppress("UNCHECKED_CAST")
        val c = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup()
        opened += c
        idle(300)
        return c.get()
    }

    /** The main screen with privacy accepted, the tab tapped while logged out, and the login screen it starts. */
    private fun loginScreen(tab: Int): Pair<MainActivity, LoginActivity> {
        // Stored before MainActivity is built, which matches the "privacy accepted" state this
        // helper promises.
        SpUtil.put("privacy", true)
        val main = open<MainActivity>(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        main.findViewById<View>(tab).performClick()
        // The tab tap while logged out must start LoginActivity rather than switch tabs.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, intent.component!!.className)
        return main to open(intent)
    }

    /** A new phone logs in and lands on the profile screen (mod_info_flag 1), its fields prefilled. */
    private fun profileScreen(): Pair<LoginActivity, SetUserProfileActivity> {
        val (_, login) = loginScreen(R.id.rbMine)
        with(login.vb) {
            // This number belongs to no existing account, which is what sends login to the profile
            // screen.
            etCode.setText(sendCode(etPhone, btnGetCode, "13900000001"))
            tvPrivacy.performClick()
            tvNext.performClick()
        }
        idle(NET) { shadowOf(login).peekNextStartedActivity() != null }
        // Login is not complete until the profile is saved.
        assertFalse(UserManager.isLogin)
        val profile = open<SetUserProfileActivity>(shadowOf(login).nextStartedActivity)
        // Waits for the prefilled nickname, so tests that clear or overwrite it do not race the
        // prefill.
        idle(NET) { profile.vb.etNickName.text.isNotEmpty() }
        return login to profile
    }

    private fun sendCode(phone: EditText, getCode: View, number: String): String {
        phone.setText(number)
        getCode.performClick()
        // Waits for both the stored code and the success toast, so the code returned is the one
        // just sent.
        idle(NET) { BackendServer.lastSmsCode(number) != null && toast() == "验证码发送成功" }
        return BackendServer.lastSmsCode(number)!!
    }

    /** Opens a field's picker, turns its wheel to [item] if given, and confirms. */
    private fun pick(field: View, item: Int? = null) {
        field.performClick()
        idle(200)
        // The field's click shows its picker as the newest dialog.
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        item?.let { dialog.findViewById<WheelView>(R.id.options).currentItem = it }
        dialog.findViewById<View>(R.id.btnConfirm).performClick()
        idle(200)
    }

    private companion object {
        /**
         * Wait limit, in milliseconds, for steps that go through the backend.
         */
        const val NET = 10_000L
        /**
         * Base64 image bytes that completeProfileOnFirstLogin writes out as the cropped head
         * image.
         */
        const val PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="
    }
}
