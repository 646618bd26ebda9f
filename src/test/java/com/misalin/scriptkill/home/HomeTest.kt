/*
 * Exercises the home screen's games list, its filter screen and search against BackendServer.
 * Tests open MainActivity through main(), which accepts the privacy dialog and waits for the list
 * adapter, then read cards straight from HomeScriptAdapter's data rather than from views. Filter
 * changes go through HomeSelectActivity: tapping mbtSelect sets its result, and back() must run
 * before the home list reloads with the new filter. filterReopensAsSent checks the game_list
 * parameters BackendServer last received instead of what is on screen.
 */
package com.misalin.scriptkill.home

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import backend.BackendServer
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.misalin.base.R as BaseR
import com.misalin.base.net.UrlConstant
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.misalin.scriptkill.Backend
import com.misalin.scriptkill.R
import com.misalin.scriptkill.ui.main.home.HomeSelectActivity
import com.misalin.scriptkill.ui.main.home.adapter.HomeScriptAdapter
import com.misalin.scriptkill.ui.main.home.model.HomeFilterWrapper
import com.misalin.scriptkill.ui.main.scriptshop.ScriptSelectFragment
import com.misalin.scriptkill.ui.search.SearchActivity
import com.misalin.scriptkill.ui.search.ShopSearchFragment
import com.misalin.scriptkill.ui.search.UserSearchFragment
import com.misalin.scriptkill.view.EmptyErrorView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

/** The home games list, its filter and search. */
class HomeTest : Screens() {

    /**
     * Game ids in list order; repeats are kept, so comparing with toSet detects a game shown
     * twice.
     */
    private fun games(rv: RecyclerView) = cards(rv).map { it.game_id }

    @Test
    fun homeListPagesToTheEndAndRefreshes() {
        login("13800000002")
        // 10 more open games: 12 in all, two pages.
        addTenGames()
        val main = main()
        val list = main.findViewById<RecyclerView>(R.id.home_script_list)
        // The first page holds ten of the twelve games.
        idle(8000) { cards(list).size == 10 }
        val more = (list.adapter as HomeScriptAdapter).loadMoreModule
        assertEquals(10, cards(list).size)
        // Scrolling to position 10, just past the first page, triggers load more; the second page
        // brings the last two games, and the status then ends.
        list.scrollToPosition(10)
        idle(5000) { cards(list).size == 12 }
        // No game appears on both pages.
        assertEquals(12, games(list).toSet().size)
        assertEquals(LoadMoreStatus.End, more.loadMoreStatus)
        // A game started meanwhile shows after a pull to refresh, which replaces the list from page 1.
        val added = api("game_add", "script_id", "2003", "shop_id", "3002", "title", "新车", "reversal_status", "0",
            "date", "${LocalDate.now().plusDays(4)}", "sat_id", "1").getJSONObject("info").getString("game_id")
        main.findViewById<SmartRefreshLayout>(R.id.refresh).autoRefresh()
        idle(5000) { games(list).contains(added) }
        assertTrue(games(list).contains(added))
        // The id-set check fails if the refreshed page 1 is appended onto the old pages instead of
        // replacing them.
        assertEquals(games(list).size, games(list).toSet().size)
    }

    @Test
    fun homeShowsEmptyAndErrorViews() {
        // A path the backend does not serve makes the first load fail and show the network error
        // hint; ROOT_URL is reset before the filter step so that request reaches the backend.
        UrlConstant.ROOT_URL = Backend.url + "gone/"
        val main = main()
        val state = main.findViewById<EmptyErrorView>(R.id.emptyErrorView)
        val hint = state.findViewById<TextView>(R.id.tvHint)
        idle(8000) { hint.text == "网络溜走了～" }
        assertEquals("网络溜走了～", hint.text)
        UrlConstant.ROOT_URL = Backend.url
        // A filter nothing matches: nine women wanted.
        tap(main.findViewById(R.id.tv_filter))
        val select = next<HomeSelectActivity>()
        row(select.findViewById(R.id.femaleRecyclerView), 9).performClick()
        tap(select.findViewById(R.id.mbtSelect))
        back(select, main)
        // An empty result reuses the same EmptyErrorView, now with the empty hint.
        idle(5000) { hint.text == "空空如也～" }
        assertEquals("空空如也～", hint.text)
        assertTrue(state.isShown)
    }

    @Test
    fun filterNarrowsTheListAndClearResets() {
        val main = main()
        val list = main.findViewById<RecyclerView>(R.id.home_script_list)
        idle(8000) { cards(list).size == 2 }
        tap(main.findViewById(R.id.tv_filter))
        var select = next<HomeSelectActivity>(1500)
        tap(select.findViewById(R.id.tvBusiness))   // 朝阳区 · 三里屯
        tap(select.findViewById(R.id.mbtSelect))
        back(select, main)
        idle(5000) { cards(list).size == 1 }
        // Only game 4001 lies in the chosen business area.
        assertEquals(listOf("4001"), games(list))
        tap(main.findViewById(R.id.tv_filter))
        select = next(1500)
        row(select.findViewById(R.id.timeRecyclerView), 1).performClick()
        // ivClear resets every choice, including the time row just picked, so the result carries
        // no date_time and both games return.
        tap(select.findViewById(R.id.ivClear))
        tap(select.findViewById(R.id.mbtSelect))
        assertNull(shadowOf(select).resultIntent.getParcelableExtra<HomeFilterWrapper>("homeFilterWrapper")!!.date_time)
        back(select, main)
        idle(5000) { cards(list).size == 2 }
        assertEquals(listOf("4001", "4002"), games(list))
    }

    @Test
    fun filterReopensAsSent() {
        val main = main()
        tap(main.findViewById(R.id.tv_filter))
        var select = next<HomeSelectActivity>(1500)
        row(select.findViewById(R.id.sortRecyclerView), 2).performClick()   // 价格最低
        row(select.findViewById(R.id.timeRecyclerView), 1).performClick()   // tomorrow, the whole day
        row(select.findViewById(R.id.femaleRecyclerView), 1).performClick() // 2 women
        tap(select.findViewById(R.id.tvBusiness))
        tap(select.findViewById(R.id.mbtSelect))
        back(select, main)
        // The wait keys on female_type 2, so sent is the request that carries all four choices.
        idle(5000) { BackendServer.lastRequest("game_list")?.get("female_type") == "2" }
        val sent = BackendServer.lastRequest("game_list")!!
        // Reopened, only the women change: everything else goes out as before.
        tap(main.findViewById(R.id.tv_filter))
        select = next(1500)
        row(select.findViewById(R.id.femaleRecyclerView), 3).performClick()
        tap(select.findViewById(R.id.mbtSelect))
        back(select, main)
        idle(5000) { BackendServer.lastRequest("game_list")?.get("female_type") == "4" }
        // The second request equals the first with only female_type changed, from 2 to 4 for row
        // 3, which shows the filter screen reopened with the earlier choices.
        assertEquals(sent + ("female_type" to "4"), BackendServer.lastRequest("game_list"))
        // Tomorrow's whole day goes out as a start_time before its end_time.
        assertTrue(sent["start_time"]!!.toLong() < sent["end_time"]!!.toLong())
    }

    @Test
    fun searchScriptsShopsAndUsers() {
        val main = main()
        tap(main.findViewById(R.id.iv_search))
        val search = next<SearchActivity>(1500)
        val frags = search.supportFragmentManager.fragments
        // This local listOf hides Kotlin's listOf inside the test; it finds each tab's fragment by
        // class and returns its list.
        fun listOf(cls: Class<*>) = frags.first { cls.isInstance(it) }.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val scripts = listOf(ScriptSelectFragment::class.java)
        val shops = listOf(ShopSearchFragment::class.java)
        val users = listOf(UserSearchFragment::class.java)
        // Before any query, the script tab shows 5 rows and the shop tab 3.
        idle(5000) { data(scripts).size == 5 && data(shops).size == 3 }
        val pager = search.findViewById<ViewPager>(R.id.viewPager)
        fun find(tab: Int, word: String) {
            // The tab is switched before the word is typed, so the search fills that tab's list.
            pager.currentItem = tab
            search.findViewById<EditText>(R.id.etInput).setText(word)
            tap(search.findViewById(R.id.tvSearch))
        }
        find(0, "雾")
        idle(3000) { data(scripts).size == 1 }
        assertEquals(1, data(scripts).size)
        // The filter sheet: 恐怖, 4 players.
        tap(search.findViewById(R.id.ivFilter))
        row(dialog().findViewById(BaseR.id.themeRecyclerView), 3).performClick()
        row(dialog().findViewById(BaseR.id.numRecyclerView), 1).performClick()
        tap(dialog().findViewById(BaseR.id.btnSave))
        // The wait also checks the row's text, since a count of 1 alone would already hold from
        // the 雾 search.
        idle(3000) { data(scripts).size == 1 && data(scripts)[0].toString().contains("古宅回声") }
        assertTrue(data(scripts)[0].toString().contains("古宅回声"))
        find(1, "回声")
        idle(3000) { data(shops).size == 1 }
        assertTrue(data(shops)[0].toString().contains("回声推理馆"))
        find(2, "老K")
        idle(3000) { data(users).size == 1 }
        assertTrue(data(users)[0].toString().contains("1002"))
        // An empty word is refused with a toast.
        find(2, "")
        assertEquals("请输入搜索词", toast())
    }
}
