/*
 * Checks the script detail, shop detail and start-game screens from a logged-in home screen that
 * shows two script cards. Tests seed comments through the backend API, then call
 * BackendServer.failPage(2) before opening a screen, so that screen's comment list meets one
 * failed second page and must recover through loadMoreFailsThenRetries. The start-game test
 * follows the order the launch screen enforces: a script must be picked before a shop, then a date
 * and free time slot are chosen. Only after that does the launch button lead to the order screen.
 */
package com.misalin.scriptkill.home

import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import backend.BackendServer
import com.misalin.base.R as BaseR
import com.misalin.scriptkill.R
import com.misalin.scriptkill.ui.main.game.LaunchGameActivity
import com.misalin.scriptkill.ui.main.game.PrepareGameOrderActivity
import com.misalin.scriptkill.ui.main.scriptshop.ScriptDetailActivity
import com.misalin.scriptkill.ui.main.scriptshop.ScriptGameListActivity
import com.misalin.scriptkill.ui.main.scriptshop.ScriptSelectActivity
import com.misalin.scriptkill.ui.main.scriptshop.ShopDetailActivity
import com.misalin.scriptkill.ui.main.scriptshop.ShopScriptListActivity
import com.misalin.scriptkill.ui.main.scriptshop.ShopSelectActivity
import com.misalin.scriptkill.ui.search.SearchActivity
import com.misalin.scriptkill.ui.search.ShopSearchFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Script and shop details, and starting a game. */
class ScriptShopTest : Screens() {

    /**
     * Returns the main activity and its home list once exactly two cards show; every test uses
     * this to know the home screen has finished loading.
     */
    private fun homeCards(): Pair<com.misalin.scriptkill.ui.main.MainActivity, RecyclerView> {
        val main = main()
        val list = main.findViewById<RecyclerView>(R.id.home_script_list)
        idle(8000) { cards(list).size == 2 }
        return main to list
    }

    @Test
    fun scriptDetailPagesCommentsAndListsGames() {
        login("13800000002")
        // Eleven comments on post 2001 (type 1) push the comment list past its first page; after
        // paging, the test expects 13 in all, counting comments the backend already holds.
        for (i in 1..11) api("comment_add", "post_id", "2001", "post_type", "1", "comment_one_id", "0", "reply_comment_id", "0", "content", "评论$i")
        val (_, list) = homeCards()
        // Set before the detail screen opens, so the first request for comment page 2 fails and
        // the retry path is exercised.
        BackendServer.failPage(2)
        tap(row(list, 0))
        val s = next<ScriptDetailActivity>(0)
        idle(5000) { s.viewModel.scriptInfoLiveData.value != null }
        assertEquals("雾港疑云", text(s, R.id.tvName))
        // The game-count label must agree with the one game that the game list shows later.
        assertEquals("正在拼场（1）", text(s, R.id.tvGameList))
        val comments = s.findViewById<RecyclerView>(R.id.commentRecyclerView)
        // The first page has loaded once at least 10 comments are present; the next page is
        // fetched only on load-more.
        idle(5000) { data(comments).size >= 10 }
        loadMoreFailsThenRetries(comments, 13)
        // Mapping the rows to strings and collecting them in a set checks that the failed page and
        // its retry left 13 distinct comments, with no duplicated page.
        assertEquals(13, data(comments).map { it.toString() }.toSet().size)
        tap(s.findViewById(R.id.tvMoreGameList))
        val games = next<ScriptGameListActivity>(0)
        idle(5000) { data(games.findViewById(R.id.recyclerView)).isNotEmpty() }
        assertEquals(1, data(games.findViewById(R.id.recyclerView)).size)
        // Sharing opens a dialog whose WeChat option should end in a toast starting with "分享".
        tap(s.findViewById(R.id.ivShare))
        tap(dialog().findViewById(BaseR.id.ivWechat))
        idle(3000) { toast()?.startsWith("分享") == true }
        assertTrue(toast()!!.startsWith("分享"))
    }

    @Test
    fun shopDetailShowsGamesScriptsAndComments() {
        login("13800000002")
        // Ten comments on post 3001 (type 2); after the failed and retried second page, 11 are
        // expected, and the last one is not one of these ten.
        for (i in 1..10) api("comment_add", "post_id", "3001", "post_type", "2", "comment_one_id", "0", "reply_comment_id", "0", "content", "评论$i")
        val (main, _) = homeCards()
        tap(main.findViewById(R.id.iv_search))
        val search = next<SearchActivity>(0)
        // The shop results live on the second pager page, so the pager is moved there before the
        // ShopSearchFragment is looked up by type.
        search.findViewById<ViewPager>(R.id.viewPager).currentItem = 1
        val shops = search.supportFragmentManager.fragments.first { it is ShopSearchFragment }.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        idle(5000) { data(shops).size == 3 }
        BackendServer.failPage(2)
        tap(row(shops, 0))
        val shop = next<ShopDetailActivity>(0)
        // Shop info and the first comment page arrive separately, so the wait covers both before
        // any assertion.
        idle(5000) { shop.viewModel.shopInfoLiveData.value != null && data(shop.findViewById(R.id.commentRecyclerView)).isNotEmpty() }
        assertEquals("迷雾", text(shop, R.id.tvShopName))
        assertEquals(1, data(shop.findViewById(R.id.gameRecyclerView)).size)
        assertEquals(3, data(shop.findViewById(R.id.scriptRecyclerView)).size)
        val comments = shop.findViewById<RecyclerView>(R.id.commentRecyclerView)
        loadMoreFailsThenRetries(comments, 11)
        // The eleventh row comes from the retried page, which shows the retry actually loaded new
        // data.
        assertTrue(data(comments).last().toString().contains("DM很专业"))
        tap(shop.findViewById(R.id.tvMoreScriptList))
        val scripts = next<ShopScriptListActivity>(0)
        idle(5000) { data(scripts.findViewById(R.id.recyclerView)).size == 3 }
        assertEquals(3, data(scripts.findViewById(R.id.recyclerView)).size)
    }

    @Test
    fun startGamePicksScriptThenShopAndSlotThenOrders() {
        login("13800000002")
        val (main, _) = homeCards()
        tap(main.findViewById(R.id.rbPublish))
        // The publish tab opens a dialog whose btnPinben button starts the launch screen.
        tap(dialog().findViewById(R.id.btnPinben))
        val launch = next<LaunchGameActivity>()
        tap(launch.findViewById(R.id.rlSelectShop))
        // Tapping the shop row before a script is chosen only shows this prompt.
        assertEquals("请先选择剧本", dialog().findViewById<TextView>(R.id.tv_content).text.toString())
        tap(launch.findViewById(R.id.rlSelectScript))
        val pick = next<ScriptSelectActivity>(0)
        val scripts = pick.findViewById<RecyclerView>(R.id.recyclerView)
        idle(5000) { data(scripts).size == 5 }
        // The script's check box must be ticked before btnSelect will return it to the launch
        // screen.
        tap(row(scripts, 0).findViewById(R.id.checkState))
        tap(pick.findViewById(R.id.btnSelect))
        back(pick, launch)
        // The role line is filled from the chosen script, which proves the selection came back.
        assertEquals("角色配置3男3女", text(launch, R.id.tvNum))
        tap(launch.findViewById(R.id.rlSelectShop))
        val shops = next<ShopSelectActivity>(0)
        val rv = shops.findViewById<RecyclerView>(R.id.recyclerView)
        idle(5000) { count(rv) == 2 }
        val dates = row(rv, 0).findViewById<RecyclerView>(R.id.dateRecyclerView)
        tap(row(dates, 1))                     // tomorrow: 19:30 is taken by game 4001
        // Rows are fetched again after the date tap, so the time list being read reflects the
        // newly chosen date.
        row(rv, 0); row(dates, 1)
        val times = row(rv, 0).findViewById<RecyclerView>(R.id.timeRecyclerView)
        val taken = row(times, 1)
        // Slot 1 on that date is booked, so it is labelled full and its radio button is disabled;
        // slot 0 is chosen instead.
        assertEquals("已满", taken.findViewById<TextView>(R.id.tvSate).text.toString())
        assertFalse(taken.findViewById<View>(R.id.rbSelect).isEnabled)
        tap(row(times, 0).findViewById(R.id.rbSelect))
        tap(shops.findViewById(R.id.btnSelect))
        back(shops, launch)
        // The discount line appears only after the chosen shop's price has been loaded.
        idle(3000) { launch.findViewById<View>(R.id.tvDiscount).isShown }
        assertEquals("迷雾", text(launch, R.id.tvShopName))
        // With this shop and slot, the coupon gives ¥10.00 off and the launch button shows ¥88.00.
        assertEquals("使用优惠券可立减¥10.00", text(launch, R.id.tvDiscount))
        assertEquals("发起拼车¥88.00", text(launch, R.id.btnLaunch))
        launch.findViewById<EditText>(R.id.etRoomTitle).setText("周末推理局")
        tap(launch.findViewById(R.id.no))
        tap(launch.findViewById(R.id.btnLaunch))
        // Launching goes through the network first, so the test waits until some activity has
        // actually been started.
        idle(5000) { shadowOfApp().peekNextStartedActivity() != null }
        val order = next<PrepareGameOrderActivity>(0)
        idle(5000) { order.viewModel.gameOrderInfoLiveData.value != null }
        assertEquals("雾港疑云", text(order, R.id.tvScriptTitle))
        // The order screen hides the female option and pre-checks male.
        assertFalse(order.findViewById<View>(R.id.rbFemale).isShown)
        assertTrue(order.findViewById<CompoundButton>(R.id.rbMale).isChecked)
    }
}
