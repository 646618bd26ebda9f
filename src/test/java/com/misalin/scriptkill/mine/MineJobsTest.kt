/*
 * Runs Mine-tab jobs end to end: the profile header, editing the profile, changing the avatar, the
 * album and single photos, my games, membership payment, feedback, settings, deleting the account
 * and the blacklist. Each test starts with mineTab, then moves through screens by catching the
 * intent each screen started and building it with Robolectric in open. Picker and crop screens are
 * answered by injecting their results. Outcomes are checked both in the views and against the
 * backend through Retrofit APIs or RequestUtils. Paging tests put more than ten items on the
 * backend, call BackendServer.failPage(2) before building the list screen, and then require a
 * failed load-more followed by a successful retry.
 */
package com.misalin.scriptkill.mine

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.alipay.sdk.app.PayTask
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hyphenate.chat.EMClient
import com.luck.picture.lib.entity.LocalMedia
import com.misalin.base.util.Event
import com.misalin.base.util.EventBusUtil
import com.misalin.scriptkill.AppTest
import com.misalin.scriptkill.Backend
import com.misalin.scriptkill.R
import com.misalin.scriptkill.base.model.Album
import com.misalin.scriptkill.base.model.Moment
import com.misalin.scriptkill.net.HttpClient
import com.misalin.scriptkill.net.api.AlbumApi
import com.misalin.scriptkill.net.api.SettingApi
import com.misalin.scriptkill.ui.discovery.UserAlbumActivity
import com.misalin.scriptkill.ui.login.LoginActivity
import com.misalin.scriptkill.ui.login.SelectPhotoActivity
import com.misalin.scriptkill.ui.login.UCropActivity
import com.misalin.scriptkill.ui.main.MainActivity
import com.misalin.scriptkill.ui.main.game.GameDetailActivity
import com.misalin.scriptkill.ui.mine.blacklist.BlackListActivity
import com.misalin.scriptkill.ui.mine.edit.MineInfoEditFragment
import com.misalin.scriptkill.ui.mine.feedback.FeedbackActivity
import com.misalin.scriptkill.ui.mine.game.MyGameActivity
import com.misalin.scriptkill.ui.mine.head.HeadImagePreviewActivity
import com.misalin.scriptkill.ui.mine.head.SelectAlbumActivity
import com.misalin.scriptkill.ui.mine.main.MineFragment
import com.misalin.scriptkill.ui.mine.member.MemberInfoActivity
import com.misalin.scriptkill.ui.mine.member.MemberPayActivity
import com.misalin.scriptkill.ui.mine.member.OpenMemberActivity
import com.misalin.scriptkill.ui.mine.myAlbums.AlbumAllActivity
import com.misalin.scriptkill.ui.mine.myAlbums.CheckAlbumActivity
import com.misalin.scriptkill.ui.mine.settings.SettingActivity
import com.misalin.scriptkill.util.RequestUtils
import com.misalin.scriptkill.util.UserManager
import com.yalantis.ucrop.UCrop
import backend.BackendServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import java.net.URL
import javax.imageio.ImageIO

/** Mine-tab jobs, each from the app's start: launcher, home, then the Mine tab. */
class MineJobsTest : AppTest() {

    @Test
    fun myProfile() {
        val mine = mineTab()
        assertEquals("老K", mine.vb.tvNick.text.toString())
        assertEquals("北京-海淀区", mine.vb.tvArea.text.toString())
        assertTrue(mine.vb.tvPinInfo.text.contains("逃跑率：95%"))
        // The seeded account has exactly one album photo in the header row.
        assertEquals(1, photoRow(mine).childCount)
        val moments = mine.vb.recyclerView.data<Moment>()
        assertEquals(listOf("6001"), moments.map { it.moment_id })
        // A code-1 event with the edited user makes the fragment reload; the wait ends once the
        // adapter holds a new list object, not just changed content.
        EventBusUtil.sendEvent(Event(1, UserManager.currentUser!!.apply { nick = "改名了" }))
        idle(5000) { mine.vb.recyclerView.data<Moment>() !== moments }
        assertEquals("改名了", mine.vb.tvNick.text.toString())
        // A code-2 event brings six albums, but the header row ends up with five children.
        EventBusUtil.sendEvent(Event(2, (1..6).map { Album("m$it", 64, 64, "${base()}files/a$it.png", it) }))
        // A code-3 event carrying a moment puts it at the top of the list.
        EventBusUtil.sendEvent(Event(3, moments[0].copy(moment_id = "new")))
        idle(500)
        assertEquals(5, photoRow(mine).childCount)
        assertEquals("new", mine.vb.recyclerView.data<Moment>()[0].moment_id)
    }

    @Test
    fun editProfile() {
        val mine = mineTab()
        val sheet = editSheet(mine)
        sheet.text(R.id.etNick).text = "新昵称"
        sheet.requireView().findViewById<View>(R.id.btnSave).performClick()
        idle { toast() == "修改成功！" }
        assertEquals("修改成功！", toast())
        assertEquals("新昵称", mine.vb.tvNick.text.toString())
        // Reading the user back from the backend shows the save reached the server, not just the
        // view.
        assertEquals("新昵称", runBlocking { RequestUtils.requestUser("1002") }.nick)
        val again = editSheet(mine)
        // A second save with nothing changed closes the sheet without another toast, so the toast
        // count must not grow.
        val toasts = ShadowToast.shownToastCount()
        again.requireView().findViewById<View>(R.id.btnSave).performClick()
        idle(500)
        assertFalse(again.isAdded)
        assertEquals(toasts, ShadowToast.shownToastCount())
    }

    @Test
    fun editProfileChecks() {
        val sheet = editSheet(mineTab())
        // Each required field is cleared in turn and gives its own message while the sheet stays
        // open; restoring the value afterwards keeps exactly one field empty per round.
        for ((id, msg) in listOf(R.id.etNick to "昵称不能为空", R.id.tvArea to "地区不能为空",
                R.id.tvBirthday to "生日不能为空", R.id.tvEmotion to "感情状态不能为空")) {
            val kept = sheet.text(id).text.toString()
            sheet.text(id).text = ""
            Thread.sleep(500)
            sheet.requireView().findViewById<View>(R.id.btnSave).performClick()
            idle(300)
            assertEquals(msg, toast())
            assertTrue(sheet.isAdded)
            sheet.text(id).text = kept
        }
    }

    @Test
    fun changeAvatar() {
        val mine = mineTab()
        mine.vb.headView.performClick()
        // The header click starts the preview screen, which is built from that intent.
        val preview = open<HeadImagePreviewActivity>(mine.requireActivity())
        preview.vb.btnChangeHead.performClick()
        tap("本地上传")
        // The picker: one photo from the gallery, 确定, then the crop screen crops it once its image has loaded.
        val pick = shadowOf(preview).nextStartedActivityForResult
        // The photo picker is built from the preview's request, and its adapter is filled directly
        // with one generated image.
        val select = Robolectric.buildActivity(SelectPhotoActivity::class.java, pick.intent).setup().get()
        select.imageAdapter.setList(listOf(media("photo")))
        row(select.vb.recyclerView, 0).performClick()
        select.vb.tvConfirm.performClick()
        idle(300)
        val cropping = shadowOf(select).nextStartedActivityForResult
        val crop = Robolectric.buildActivity(UCropActivity::class.java, cropping.intent).setup().get()
        // The crop can only be confirmed once its image has been decoded into the view.
        assertTrue(idle { crop.vb.ucrop.cropImageView.drawable != null })
        idle(500)
        crop.vb.tvConfirm.performClick()
        idle { crop.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(crop).resultCode)
        // Results are passed back along the chain by hand: crop to picker, then the picker's
        // result to the preview.
        shadowOf(select).receiveResult(cropping.intent, Activity.RESULT_OK, shadowOf(crop).resultIntent)
        shadowOf(preview).receiveResult(pick.intent, shadowOf(select).resultCode, shadowOf(select).resultIntent)
        idle { toast() == "更换头像成功" }
        assertEquals("更换头像成功", toast())
        val header = UserManager.currentUser!!.header!!
        assertTrue(header.startsWith(base()))
        assertEquals(header, runBlocking { RequestUtils.requestUser("1002") }.header)
        val cropped = shadowOf(crop).resultIntent.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)!!
        // The bytes served at the new header URL must match the cropped file byte for byte.
        assertArrayEquals(File(cropped.path!!).readBytes(), URL(header).readBytes())
    }

    @Test
    fun myAlbum() {
        val mine = mineTab()
        header(mine).findViewById<View>(R.id.llPhotos).performClick()
        val album = open<AlbumAllActivity>(mine.requireActivity())
        assertEquals(1, album.vb.recyclerView.data<Album>().size)
        album.vb.ivAdd.performClick()
        // Two picked photos are added to the one already present, for three.
        pickResult(album, Intent().putParcelableArrayListExtra("localMedia", arrayListOf(media("p1"), media("p2"))))
        idle { album.vb.recyclerView.data<Album>().size == 3 }
        assertEquals(3, photoRow(mine).childCount)
        val before = album.vb.recyclerView.data<Album>().map { it.meta_id }
        album.vb.ivEdit.performClick()
        idle(300)
        // A deletion in edit mode followed by back and "确定" is discarded, so the list returns to
        // its earlier order.
        row(album.vb.recyclerView, 0).findViewById<View>(R.id.ivDel).performClick()
        album.onBackPressed()
        tap("确定")
        idle { album.vb.recyclerView.data<Album>().size == 3 }
        assertEquals(before, album.vb.recyclerView.data<Album>().map { it.meta_id })
        album.vb.ivEdit.performClick()
        idle(300)
        row(album.vb.recyclerView, 0).findViewById<View>(R.id.ivDel).performClick()
        idle(300)
        drag(album.vb.recyclerView, 0, 1)
        // Starting from before = [b0, b1, b2], deleting row 0 leaves [b1, b2], and dragging row 0
        // past row 1 gives [b2, b1].
        val edited = listOf(before[2], before[1])
        assertEquals(edited, album.vb.recyclerView.data<Album>().map { it.meta_id })
        album.vb.btnFinish.performClick()
        tap("是")
        idle { toast() == "保存成功" }
        assertEquals("保存成功", toast())
        assertEquals(2, photoRow(mine).childCount)
        // The saved order is read back from the server, page 1.
        val saved = runBlocking { HttpClient.retrofit.create(AlbumApi::class.java).getMyAlbumList(1) }
        assertEquals(edited, saved.data!!.list.map { it.meta_id })
        // 11 photos: in each album list a failed load-more of the second page says so, and the retry loads it
        album.vb.ivAdd.performClick()
        // Nine more photos added to the two saved make 11, one more than a page of 10.
        pickResult(album, Intent().putParcelableArrayListExtra("localMedia", ArrayList((1..9).map { media("q$it") })))
        idle { album.vb.recyclerView.data<Album>().size >= 10 }
        // Scrolling to the last position triggers load-more for the eleventh photo.
        album.vb.recyclerView.scrollToPosition(10)
        idle { album.vb.recyclerView.data<Album>().size == 11 }
        // Only the intent is needed here; it is reused below to build the user-album screen for
        // the same user.
        UserAlbumActivity.start(album, "1002")
        val userAlbum = shadowOf(album).nextStartedActivity
        for (build in listOf({ Robolectric.buildActivity(AlbumAllActivity::class.java) }, { Robolectric.buildActivity(SelectAlbumActivity::class.java) },
                { Robolectric.buildActivity(UserAlbumActivity::class.java, userAlbum) })) {
            // Set again for each screen, so each one meets its own failed second page.
            BackendServer.failPage(2)
            val list = build().setup().get().findViewById<RecyclerView>(R.id.recyclerView)
            idle { list.data<Album>().size == 10 }
            loadMoreFailsThenRetries(list, 11)
        }
    }

    @Test
    fun onePhoto() {
        val mine = mineTab()
        photoRow(mine).getChildAt(0).performClick()
        val photo = open<CheckAlbumActivity>(mine.requireActivity())
        // The photo pager fills more than half the screen height.
        assertTrue(photo.vb.viewPager.height > photo.resources.displayMetrics.heightPixels / 2)
        photo.vb.ivMore.performClick()
        tap("设为头像")
        idle(2000) { shadowOf(photo).peekNextStartedActivityForResult() != null }
        // The crop result is injected with a generated 64x64 image.
        pickResult(photo, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(image("crop")))
            .putExtra(UCrop.EXTRA_OUTPUT_IMAGE_WIDTH, 64).putExtra(UCrop.EXTRA_OUTPUT_IMAGE_HEIGHT, 64))
        idle { toast() == "设置头像成功" }
        assertEquals("设置头像成功", toast())
        photo.vb.ivMore.performClick()
        tap("更换")
        pickResult(photo, Intent().putParcelableArrayListExtra("localMedia", arrayListOf(media("p3"))))
        idle { toast() == "更换成功！" }
        assertEquals("更换成功！", toast())
        photo.vb.ivMore.performClick()
        tap("删除")
        idle { toast() == "删除成功！" }
        assertTrue(photo.isFinishing)
        // After the only photo is deleted, the screen closes and the header row shows the upload
        // button in its place.
        assertTrue(photoRow(mine).findViewById<View>(R.id.btnUpload) != null)
    }

    @Test
    fun myGames() {
        val mine = mineTab()
        mine.vb.ivMyPinben.performClick()
        val games = open<MyGameActivity>(mine.requireActivity())
        idle { games.vb.recyclerView.data<Any>().isNotEmpty() }
        assertEquals(1, games.vb.recyclerView.data<Any>().size)
        row(games.vb.recyclerView, 0).performClick()
        val next = shadowOf(games).nextStartedActivity
        assertEquals(GameDetailActivity::class.java.name, next.component!!.className)
        // 11 games: a failed load-more of the second page says so, and the retry loads it
        addTenGames()
        BackendServer.failPage(2)
        val full = Robolectric.buildActivity(MyGameActivity::class.java).setup().get()
        idle { full.vb.recyclerView.data<Any>().size == 10 }
        loadMoreFailsThenRetries(full.vb.recyclerView, 11)
    }

    @Test
    fun membership() {
        val mine = mineTab()
        mine.vb.ivVip.performClick()
        // The VIP tap may start the next screen after a delay, so the test waits for it.
        idle(1000) { shadowOf(mine.requireActivity()).peekNextStartedActivity() != null }
        val open = open<OpenMemberActivity>(mine.requireActivity())
        // The plan list loads from the backend; the monthly option is usable once its label
        // appears.
        idle { textIn(open.vb.typeMonthMember, "单月会员") }
        open.vb.typeMonthMember.performClick()
        open.vb.btnPay.performClick()
        val pay = open<MemberPayActivity>(open)
        assertEquals("19.9", pay.vb.tvMoney.text.toString())
        pay.vb.btnPay.performClick()
        // With the default PayTask answer, paying starts no screen and does not make the user a
        // member.
        idle(1500)
        assertNull(shadowOf(pay).peekNextStartedActivity())
        assertFalse(UserManager.currentUser!!.v)
        // The replaced answer marks the order paid on the backend and reports status 9000; finally
        // restores the default so other tests keep the unpaid behaviour.
        PayTask.answer = java.util.function.Function { order -> BackendServer.markPaid(order); mapOf("resultStatus" to "9000") }
        try {
            Thread.sleep(600)
            pay.vb.btnPay.performClick()
            idle { toast() == "支付成功" }
        } finally {
            PayTask.answer = payDefault
        }
        assertEquals("支付成功", toast())
        // After success, the pay screen starts the member center, which shows a due date and five
        // coupons.
        val center = open<MemberInfoActivity>(pay)
        assertTrue(center.vb.tvMemberDueDate.text.endsWith("到期"))
        assertEquals(View.GONE, center.vb.tvTotalSaved.visibility)
        assertEquals("5张可用", center.vb.tvCouponAvailableCount.text.toString())
        assertEquals(5, center.vb.llCoupons.childCount)
    }

    @Test
    fun membershipChecks() {
        val mine = mineTab()
        mine.vb.ivVip.performClick()
        idle(1000) { shadowOf(mine.requireActivity()).peekNextStartedActivity() != null }
        val open = open<OpenMemberActivity>(mine.requireActivity())
        idle { textIn(open.vb.typeMonthMember, "单月会员") }
        // The monthly plan is checked by default, so it is unchecked to reach the no-plan message.
        assertTrue(open.vb.typeMonthMember.checked)
        open.vb.typeMonthMember.checked = false
        open.vb.btnPay.performClick()
        assertEquals("请选择要开通的会员", toast())
        assertNull(shadowOf(open).peekNextStartedActivity())
    }

    @Test
    fun feedback() {
        val mine = mineTab()
        mine.vb.ivFeedback.performClick()
        val feedback = open<FeedbackActivity>(mine.requireActivity())
        feedback.vb.etInput.setText("太短了")
        feedback.vb.btnSubmit.performClick()
        assertEquals("反馈内容至少10个字，感谢理解~", toast())
        assertFalse(feedback.isFinishing)
        feedback.vb.etInput.setText("希望能按城市区域筛选车局")
        // The 12 characters of the new text show in the counter against a limit of 300.
        assertEquals("12/300", feedback.vb.tvCount.text.toString())
        Thread.sleep(600)
        feedback.vb.btnSubmit.performClick()
        idle { feedback.isFinishing }
        assertEquals("提交成功，感谢您的反馈！", toast())
    }

    @Test
    fun settings() {
        val mine = mineTab()
        val main = mine.requireActivity()
        mine.vb.ivSetting.performClick()
        val settings = open<SettingActivity>(main)
        settings.vb.rlUserProfile.performClick()
        idle(300)
        assertTrue(settings.supportFragmentManager.fragments.any { it is MineInfoEditFragment })
        // Each row must start its own screen; real time passes between taps.
        mapOf(settings.vb.rlBlackList to BlackListActivity::class.java.name, settings.vb.rlFeedback to FeedbackActivity::class.java.name)
            .forEach { (row, cls) ->
                row.performClick()
                assertEquals(cls, shadowOf(settings).nextStartedActivity.component!!.className)
                Thread.sleep(600)
            }
        // Both rows start WebViewActivity, so only the class name's ending is checked.
        for (row in listOf(settings.vb.rlAboutUs, settings.vb.rlBusiness)) {
            row.performClick()
            assertTrue(shadowOf(settings).nextStartedActivity.component!!.className.endsWith("WebViewActivity"))
        }
        settings.vb.rlCheckUpdate.performClick()
        idle { toast() == "当前已经是最新版本" }
        assertEquals("当前已经是最新版本", toast())
        // After the backend offers a newer version, the update check shows a dialog containing its
        // text instead of the up-to-date toast.
        BackendServer.offerVersion("9.9.9", "999", "新版本", 0)
        Thread.sleep(600)
        settings.vb.rlCheckUpdate.performClick()
        idle(1500) { ShadowDialog.getLatestDialog()?.isShowing == true && textIn(ShadowDialog.getLatestDialog().window!!.decorView, "新版本") }
        assertTrue(textIn(ShadowDialog.getLatestDialog().window!!.decorView, "新版本"))
        // Logout also signs out of EMClient and restarts the app at MainActivity.
        settings.vb.btnLogout.performClick()
        idle { !UserManager.isLogin }
        idle(300)
        assertFalse(UserManager.isLogin)
        assertNull(EMClient.getInstance().currentUser)
        val restart = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        val main2 = Robolectric.buildActivity(MainActivity::class.java, restart).setup().get()
        idle(500)
        // On the restarted main screen, both the Chat and Mine tabs send the user to login.
        for (tab in listOf(main2.vb.rbChat, main2.vb.rbMine)) {
            tab.performClick()
            assertEquals(LoginActivity::class.java.name, shadowOf(main2).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun deleteAccount() {
        val mine = mineTab()
        mine.vb.ivSetting.performClick()
        val settings = open<SettingActivity>(mine.requireActivity())
        settings.vb.rlDelAccount.performClick()
        tap("确定")
        idle { !UserManager.isLogin }
        assertFalse(UserManager.isLogin)
        // After deletion, the backend no longer returns the user, so the request throws.
        assertTrue(runCatching { runBlocking { RequestUtils.requestUser("1002") } }.isFailure)
    }

    @Test
    fun blacklist() {
        val mine = mineTab()
        // The blocked user is set up through the API before the screen is opened.
        runBlocking {
            HttpClient.retrofit.create(SettingApi::class.java).setUserBlack("1003", 1)
        }
        mine.vb.ivSetting.performClick()
        val settings = open<SettingActivity>(mine.requireActivity())
        settings.vb.rlBlackList.performClick()
        val black = open<BlackListActivity>(settings)
        idle { black.vb.recyclerView.data<Any>().isNotEmpty() }
        assertEquals("小鹿", row(black.vb.recyclerView, 0).findViewById<TextView>(R.id.tvNick).text.toString())
        row(black.vb.recyclerView, 0).findViewById<View>(R.id.btnRemove).performClick()
        idle { toast() == "移除成功" }
        assertEquals("移除成功", toast())
        assertTrue(black.vb.recyclerView.data<Any>().isEmpty())
        val again = Robolectric.buildActivity(BlackListActivity::class.java).setup().get()
        idle(1000)
        // A freshly built screen is still empty, which shows the removal reached the backend.
        assertTrue(again.vb.recyclerView.data<Any>().isEmpty())
        // 11 blocked users: a failed load-more of the second page says so, and the retry loads it
        for (i in 10..20) {
            val phone = "139000000$i"
            api("send_sms_code", "phone", phone)
            api("user_black_set", "user_id", api("phone_login", "phone", phone, "code", BackendServer.lastSmsCode(phone)!!).getString("user_id"), "status", "1")
        }
        BackendServer.failPage(2)
        val full = Robolectric.buildActivity(BlackListActivity::class.java).setup().get()
        idle { full.vb.recyclerView.data<Any>().size == 10 }
        loadMoreFailsThenRetries(full.vb.recyclerView, 11)
    }

    // ---- helpers ----

    private val payDefault = PayTask.answer

    /**
     * Backend root URL; album URLs are built from it and uploaded headers must start with it.
     */
    private fun base() = Backend.url

    /** Logs in, starts the app from its launcher, agrees to the privacy dialog and opens the Mine tab. */
    private fun mineTab(phone: String = "13800000002"): MineFragment {
        login(phone)
        val main = launchMain()
        main.vb.rbMine.performClick()
        // Both the header and data helpers cast the list's adapter to BaseQuickAdapter, so the
        // wait lasts until the fragment's view exists and that adapter is set.
        idle(5000) { main.supportFragmentManager.fragments.any { it is MineFragment && it.view != null && it.vb.recyclerView.adapter is BaseQuickAdapter<*, *> } }
        return main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().first()
    }

    private fun editSheet(mine: MineFragment): MineInfoEditFragment {
        // Real time passes before the edit tap.
        Thread.sleep(600)
        mine.vb.ivEdit.performClick()
        idle(500)
        // The last matching fragment is taken, because an earlier sheet may still be registered
        // with the child fragment manager.
        return mine.childFragmentManager.fragments.filterIsInstance<MineInfoEditFragment>().last()
    }

    private fun MineInfoEditFragment.text(id: Int) = requireView().findViewById<TextView>(id)

    private fun photoRow(mine: MineFragment): ViewGroup = header(mine).findViewById(R.id.llPhotoContainer)

    /**
     * The adapter's header layout holds the profile header with the photo row.
     */
    private fun header(mine: MineFragment): View = (mine.vb.recyclerView.adapter as BaseQuickAdapter<*, *>).headerLayout!!

    @Suppress("UNCHECKED_CAST")
    private fun <T> RecyclerView.data(): List<T> = (adapter as BaseQuickAdapter<T, *>).data

    /**
     * The list is measured and laid out at a fixed 1080×4000 so its view holders exist without a
     * real layout pass. Header rows are skipped, so index counts data rows only: with one header,
     * index 0 is adapter position 1.
     */
    private fun row(rv: RecyclerView, index: Int): View {
        val exact = View.MeasureSpec.EXACTLY
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, exact), View.MeasureSpec.makeMeasureSpec(4000, exact))
        rv.layout(0, 0, 1080, 4000)
        val a = rv.adapter as BaseQuickAdapter<*, *>
        return rv.findViewHolderForAdapterPosition(index + a.headerLayoutCount)!!.itemView
    }

    /** Drags row [from] just past row [to] as a finger would (down, moves, up), through the list's ItemTouchHelper. */
    private fun drag(rv: RecyclerView, from: Int, to: Int) {
        val a = row(rv, from)
        val b = row(rv, to)
        val x = a.left + a.width / 2f
        val y = a.top + a.height / 2f
        // The move overshoots by 10 px in the direction of travel so the dragged row crosses the
        // target; for rows 200 px apart, dy becomes 210, and an axis with no offset stays 0.
        val dx = (b.left - a.left).toFloat().let { it + Math.signum(it) * 10 }
        val dy = (b.top - a.top).toFloat().let { it + Math.signum(it) * 10 }
        // Each event sits at the dragged row's centre, moved by fraction f of the offset.
        fun touch(action: Int, f: Float) = rv.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x + dx * f, y + dy * f, 0))
        // The drag is started after the down event, because ItemTouchHelper drags from a pointer
        // that is already down.
        touch(MotionEvent.ACTION_DOWN, 0f)
        (0 until rv.itemDecorationCount).map { rv.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().first()
            .startDrag(rv.getChildViewHolder(a))
        // A short first move before the full one lets the helper register the drag before the
        // swap.
        touch(MotionEvent.ACTION_MOVE, 0.1f)
        touch(MotionEvent.ACTION_MOVE, 1f)
        touch(MotionEvent.ACTION_UP, 1f)
        idle(300)
    }

    private inline fun <reified T : Activity> open(from: Activity): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(T::class.java.name, intent.component!!.className)
        // Asserts that the started intent targets T, then builds it and waits for its first loads.
        return Robolectric.buildActivity(T::class.java, intent).setup().get().also { idle(1500) }
    }

    /** Answers the pick (or crop) screen the activity last started for a result, as that screen would. */
    private fun pickResult(activity: Activity, data: Intent) {
        idle(300)
        // Consumes the activity's most recent for-result request and answers it with RESULT_OK.
        val started = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, data)
    }

    /**
     * Writes a 400×400 RGB PNG into the cache directory.
     */
    private fun image(name: String) = File(RuntimeEnvironment.getApplication().cacheDir, "$name.png").apply { ImageIO.write(BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB), "png", this) }

    /**
     * The media record reports 64×64 while pointing at that file.
     */
    private fun media(name: String) = LocalMedia().apply { path = image(name).absolutePath; width = 64; height = 64 }

    /** Clicks the view showing [text] in the latest dialog. */
    private fun tap(text: String) {
        idle(300)
        findText(ShadowDialog.getLatestDialog().window!!.decorView, text)!!.performClick()
        idle(300)
    }

    /**
     * Searches the view tree recursively for a TextView containing part.
     */
    private fun textIn(v: View, part: String): Boolean = when (v) {
        is TextView -> v.text.contains(part)
        is ViewGroup -> (0 until v.childCount).any { textIn(v.getChildAt(it), part) }
        else -> false
    }

    /**
     * Depth-first search that returns the first view whose text equals text exactly.
     */
    private fun findText(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findText(v.getChildAt(it), text) }
        else -> null
    }
}
