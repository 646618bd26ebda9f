/*
 * Drives the game screens under Robolectric against BackendServer: each test signs in, opens
 * GameDetailActivity either directly or from a home card, and taps through to
 * PrepareGameOrderActivity, CouponListActivity, SelectAlbumActivity or MapActivity. The private
 * helpers are used in a chain: detail waits for the game's detail data, order taps the bottom bar
 * and waits for the order data, and pay taps pay and returns the payment toast. Screens opens each
 * started intent by hand, and a finished screen's result reaches its caller only through back.
 * Names, prices and counts checked here come from the data BackendServer holds for the signed-in
 * user.
 */
package com.misalin.scriptkill.home

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.alipay.sdk.app.PayTask
import com.luck.picture.lib.entity.LocalMedia
import com.misalin.base.R as BaseR
import com.misalin.scriptkill.R
import com.misalin.scriptkill.ui.main.game.CouponListActivity
import com.misalin.scriptkill.ui.main.game.GameDetailActivity
import com.misalin.scriptkill.ui.main.game.PrepareGameOrderActivity
import com.misalin.scriptkill.ui.main.game.adapter.CouponListAvailableAdapter
import com.misalin.scriptkill.ui.map.MapActivity
import com.misalin.scriptkill.ui.mine.head.SelectAlbumActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.LocalDate

/** A game's detail, leaving, joining and paying, coupons, the cover photo and the map. */
class GameTest : Screens() {
    /**
     * A getter, so each use reads the application Robolectric set up for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** The detail screen as GameDetailActivity.start opens it. */
    private fun detail(id: String) = open(Intent(app, GameDetailActivity::class.java).putExtra("game_id", id), GameDetailActivity::class.java, 0)
        .also { a -> idle(5000) { a.viewModel.gameDetailInfo.value != null } }

    /**
     * The bottom bar's text carries the game's state for the viewer: join with a price, invite
     * friends, full or cancelled.
     */
    private fun button(a: Activity) = text(a, R.id.tvLeftBottom)

    /**
     * Tapping the bottom bar of a loaded detail screen starts the order screen; this returns only
     * after its order info has loaded, so callers can read prices at once.
     */
    private fun order(from: GameDetailActivity): PrepareGameOrderActivity {
        tap(from.findViewById(R.id.llLeftBottom))
        return next<PrepareGameOrderActivity>(0).also { o -> idle(5000) { o.viewModel.gameOrderInfoLiveData.value != null } }
    }

    private fun pay(o: PrepareGameOrderActivity): String? {
        tap(o.findViewById(R.id.btnPay))
        // Any toast beginning with 支付 ends the wait, success or not, so each caller asserts which
        // one came.
        idle(5000) { toast()?.startsWith("支付") == true }
        return toast()
    }

    @Test
    fun gameDetailFromHomeCard() {
        login("13800000005")
        val main = main()
        val list = main.findViewById<RecyclerView>(R.id.home_script_list)
        // The list begins with two cards here; the wait ensures row 0 is a real card before it is
        // tapped.
        idle(8000) { cards(list).size == 2 }
        tap(row(list, 0).findViewById(R.id.vp_click))
        val d = next<GameDetailActivity>(0)
        idle(5000) { d.viewModel.gameDetailInfo.value != null }
        assertEquals("雾港疑云周末车", text(d, R.id.tvTitle))
        assertEquals("2/6人本 ｜ Q4人", text(d, R.id.tvScriptJoinInfo))
        assertEquals("我要上车¥106.20", button(d))
        // This viewer sees the join offer and no chat group row, which the next test shows for a
        // member.
        assertFalse(d.findViewById<View>(R.id.llChatGroup).isShown)
    }

    @Test
    fun gameButtonFollowsRelationAndStatus() {
        login("13800000002")
        // 13800000002 creates the game, so after the three joins below it reports 已满员.
        val full = api("game_add", "script_id", "2005", "shop_id", "3002", "title", "四人车", "reversal_status", "0",
            "date", "${LocalDate.now().plusDays(2)}", "sat_id", "1").getJSONObject("info").getString("game_id")
        val member = detail("4001")
        assertEquals("邀请好友上车", button(member))
        // For a member the bar invites friends, and the leave icon and chat group row both show.
        assertTrue(member.findViewById<View>(R.id.ivJump).isShown && member.findViewById<View>(R.id.llChatGroup).isShown)
        // switchTo signs out first, so each join and the cancel request act as that user; join's
        // second argument is sent as check_sex, and the cancel request for 4002 is what the 已取消
        // check below sees.
        switchTo("13800000004"); join(full, 1); api("game_order_cancel", "game_id", "4002")
        switchTo("13800000003"); join(full, 2)
        switchTo("13800000005"); join(full, 2)
        switchTo("13800000001")
        assertEquals("已满员", button(detail(full)))
        val cancelled = detail("4002")
        assertEquals("已取消", button(cancelled))
        assertTrue(cancelled.findViewById<View>(R.id.ivGameCancel).isShown)
    }

    @Test
    fun leaveGameThroughCancelPopup() {
        login("13800000002")
        val d = detail("4001")
        tap(d.findViewById(R.id.ivJump))
        idle(3000) { dialog().findViewById<View>(BaseR.id.tvConfirm) != null }
        assertEquals("确定要取消预约吗？", dialog().findViewById<TextView>(BaseR.id.tvContent).text.toString())
        tap(dialog().findViewById(BaseR.id.tvConfirm))
        // The wait keys on the reloaded relation, so the bar and user_list checks read the
        // refreshed detail.
        idle(5000) { d.viewModel.gameDetailInfo.value!!.relation.user_game_relation == 0 }
        assertTrue(button(d).startsWith("我要上车"))
        assertEquals(listOf("1003"), d.viewModel.gameDetailInfo.value!!.game.user_list.map { it.user_id })
    }

    @Test
    fun joinShowsTheOrderAndAnUnpaidOrderEndsNotDone() {
        login("13800000005")
        val o = order(detail("4002"))
        assertEquals("午夜列车", text(o, R.id.tvScriptTitle))
        assertTrue(text(o, R.id.tvScriptTime).endsWith("14:30"))
        assertEquals("5人(3男2女)", text(o, R.id.tvNum))
        // The male option is hidden, and the female option comes preselected.
        assertTrue(o.findViewById<CompoundButton>(R.id.rbFemale).isChecked && !o.findViewById<View>(R.id.rbMale).isShown)
        assertEquals("￥88.00", text(o, R.id.tvPrice))
        // 88 − 10 coupon − 8.80 member discount, plus 19.90 for the month's membership.
        assertTrue(o.findViewById<CompoundButton>(R.id.chkMember).isChecked)
        // Saved counts only the coupon and the member discount, 10 + 8.80, not the membership fee.
        assertEquals("已优惠￥18.80", text(o, R.id.tvSavedAmount))
        assertEquals("应付￥89.10", text(o, R.id.tvPayAmount))
        assertTrue(o.findViewById<CompoundButton>(R.id.chkAlipay).isChecked)
        // Without a billing answer that marks the order paid, payment ends 支付未完成 and the user
        // stays out of the game's group.
        assertEquals("支付未完成", pay(o))
        assertFalse(BackendServer.groupMembers("884002").contains("1005"))
    }

    @Test
    fun orderFreeByCouponConfirmsAndOpensGroupChat() {
        BackendServer.grantCoupon("1001", "free100")
        login("13800000001")
        val d = detail("4001")
        val o = order(d)
        assertEquals("应付￥0.00", text(o, R.id.tvPayAmount))
        assertEquals("支付成功", pay(o))
        assertTrue(started().component!!.className.endsWith("ChatGroupActivity"))
        assertEquals(Activity.RESULT_OK, shadowOf(o).resultCode)
        assertTrue(BackendServer.groupMembers("884001").contains("1001"))
        // back hands RESULT_OK to the detail screen, which then shows the member's invite bar.
        back(o, d)
        idle(5000) { button(d) == "邀请好友上车" }
        assertEquals("邀请好友上车", button(d))
    }

    @Test
    fun billingAnsweredPaidConfirms() {
        val unpaid = PayTask.answer
        // The answer marks the order paid before returning resultStatus 9000, and finally restores
        // the earlier answer so later tests keep the unpaid behaviour.
        PayTask.answer = java.util.function.Function { id -> BackendServer.markPaid(id); mapOf("resultStatus" to "9000") }
        try {
            login("13800000005")
            assertEquals("支付成功", pay(order(detail("4002"))))
            assertTrue(BackendServer.groupMembers("884002").contains("1005"))
        } finally {
            PayTask.answer = unpaid
        }
    }

    @Test
    fun couponsListedOnePerTypeAndTheChoiceReturns() {
        BackendServer.grantCoupon("1005", "new10")
        BackendServer.grantCoupon("1005", "free100")
        login("13800000005")
        val o = order(detail("4002"))
        tap(o.findViewById(R.id.tvDiscount))
        val c = next<CouponListActivity>(0)
        val rv = c.findViewById<RecyclerView>(R.id.rvAvailableCoupons)
        idle(5000) { data(rv).size == 2 }
        assertEquals("可用优惠券(2)", text(c, R.id.tvAvailableTitle))
        assertEquals("不可用优惠券(1)", text(c, R.id.tvUnavailableTitle))
        val chosen = (rv.adapter as CouponListAvailableAdapter).selectedCoupons
        // The order arrives with one coupon already applied, so the list opens with it selected.
        assertEquals(1, chosen.size)
        tap(row(rv, 1))       // the other coupon of the same type takes its place
        assertEquals(1, chosen.size)
        tap(row(rv, 1))       // and picking it again drops it
        assertEquals(0, chosen.size)
        tap(c.findViewById(R.id.ivClose))
        back(c, o)
        // With no coupon chosen the order loses only the coupon: 88 − 8.80 + 19.90 = 99.10, with
        // just the 8.80 member discount counted as saved.
        assertEquals("已优惠￥8.80", text(o, R.id.tvSavedAmount))
        assertEquals("应付￥99.10", text(o, R.id.tvPayAmount))
    }

    @Test
    fun couponListWithoutPriceCloses() {
        // No price extra is put on the intent, so the screen toasts and finishes itself.
        val c = open(Intent(app, CouponListActivity::class.java), CouponListActivity::class.java)
        assertEquals("参数获取失败", toast())
        assertTrue(c.isFinishing)
    }

    @Test
    fun orderCoverFromAnUploadOrTheAlbum() {
        BackendServer.grantCoupon("1001", "free100")
        login("13800000001")
        val o = order(detail("4001"))
        fun choose(i: Int) {
            tap(o.findViewById(R.id.btnChangePhoto))
            tap(dialog().findViewById<ViewGroup>(BaseR.id.llContainer).getChildAt(i))
        }
        choose(0)   // 本地上传: the picker hands back one photo, which goes up to storage and into the album
        // A 256-byte file in the cache directory goes back to the screen as the picker's
        // localMedia result, with its path and a 64 × 64 size set.
        val photo = File(app.cacheDir, "cover.png").apply { writeBytes(ByteArray(256) { it.toByte() }) }
        shadowOf(o).receiveResult(started(), Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra("localMedia", arrayListOf(LocalMedia().apply { path = photo.absolutePath; width = 64; height = 64 })))
        // The upload finishes before the album is opened, and the wait for three album rows below
        // includes it.
        idle(8000) { o.viewModel.uploadAlbumLiveData.value != null }
        assertTrue(o.viewModel.uploadAlbumLiveData.value!!.url.contains("/ks3/"))
        assertTrue(o.findViewById<View>(R.id.ivPhoto).isShown)
        choose(1)   // 从我的相册选择
        val album = next<SelectAlbumActivity>(0)
        val rv = album.findViewById<RecyclerView>(R.id.recyclerView)
        idle(5000) { data(rv).size == 3 }
        tap(row(rv, 0))
        back(album, o)
        assertTrue(o.findViewById<View>(R.id.ivPhoto).isShown)
        assertEquals("支付成功", pay(o))
        // game_info is read straight from the backend to show that the album photo picked last,
        // not the upload, became this player's game_cover.
        val players = api("game_info", "game_id", "4001").getJSONObject("game").getJSONArray("user_list")
        val me = players.map { it as com.alibaba.fastjson.JSONObject }.first { it.getString("user_id") == "1001" }
        assertTrue(me.getString("game_cover").endsWith("album_1001_1.png"))
    }

    @Test
    fun shopMapWithoutMapAppsSaysNotInstalled() {
        val d = detail("4001")
        tap(d.findViewById(R.id.tvLocation))
        val map = next<MapActivity>()
        assertEquals("迷雾剧本杀(三里屯店)", text(map, R.id.tvName))
        assertEquals("朝阳区三里屯路19号", text(map, R.id.tvLocation))
        tap(map.findViewById(R.id.ivGuide))
        assertEquals("未安装地图应用", toast())
    }
}
