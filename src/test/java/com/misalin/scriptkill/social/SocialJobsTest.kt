/*
 * Drives the app's social flows under Robolectric: publishing a moment, the discovery feed, user
 * pages, likes, comments, friend requests, deletion, sharing, reporting and the photo viewer, each
 * starting from the app's launch through mainScreen or feed. Robolectric records a started
 * activity without launching it, so open reads the recorded intent and builds the next screen by
 * hand, and pickResult delivers a result back to the screen that asked for one. List contents are
 * read straight from each BaseQuickAdapter through data, and row scrolls and lays out a list so a
 * view holder exists before anything in it is clicked. Backend state is seeded by direct API calls
 * through HttpClient.retrofit, and the tests check it through BackendServer and fresh reloads.
 */
package com.misalin.scriptkill.social

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.misalin.base.util.SpUtil
import com.luck.picture.lib.entity.LocalMedia
import com.misalin.scriptkill.AppTest
import com.misalin.scriptkill.R
import com.misalin.scriptkill.base.model.Comment
import com.misalin.scriptkill.base.model.Moment
import com.misalin.scriptkill.net.HttpClient
import com.misalin.scriptkill.net.api.GameApi
import com.misalin.scriptkill.net.api.MomentApi
import com.misalin.scriptkill.net.api.SysNoticeNewsMsgApi
import com.misalin.scriptkill.ui.im.IMHelper
import com.misalin.scriptkill.ui.im.chat.IMConstant
import com.misalin.scriptkill.ui.discovery.DiscoveryMainFragment
import com.misalin.scriptkill.ui.discovery.UserMainPageActivity
import com.misalin.scriptkill.ui.im.chat.activity.ChatActivity
import com.misalin.scriptkill.ui.login.LoginActivity
import com.misalin.scriptkill.ui.main.MainActivity
import com.misalin.scriptkill.ui.main.game.GameDetailActivity
import com.misalin.scriptkill.ui.mine.moment.MomentDetailActivity
import com.misalin.scriptkill.ui.mine.moment.model.AddMomentParams
import com.misalin.scriptkill.ui.mine.myAlbums.CheckAlbumActivity
import com.misalin.scriptkill.ui.mine.publish.PublishMomentActivity
import com.misalin.scriptkill.util.LocationUtil
import com.misalin.scriptkill.util.UserManager
import com.umeng.socialize.bean.SHARE_MEDIA
import com.youth.banner.Banner
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.LocalDate

/** Publishing and the discovery feed with its social jobs, each from the app's start. */
class SocialJobsTest : AppTest() {

    @Test
    fun publishMoment() {
        val feed = feed()
        val main = feed.requireActivity() as MainActivity
        // The publish button shows a dialog, and that dialog's moment button starts
        // PublishMomentActivity, so the dialog must be showing before dialogView looks it up.
        main.vb.rbPublish.performClick()
        dialogView(R.id.btnMoment).performClick()
        val publish = open<PublishMomentActivity>(main)
        // mainScreen planted a fix at latitude 39.93, so a set locationWrapper with that latitude
        // shows the location lookup finished and used the planted fix.
        idle { publish.locationWrapper != null }
        assertEquals(39.93, publish.locationWrapper!!.latitude, 1e-6)
        publish.vb.etContent.setText("周末组局")
        publish.vb.ivPhoto.performClick()
        // Picking three images with widths 10, 20 and 30 lets the later width list show which
        // images remain and in what order.
        pickResult(publish, Intent().putParcelableArrayListExtra("localMedia", arrayListOf(media("a", 10), media("b", 20), media("c", 30))))
        val rv = publish.vb.rvPhotos
        // Deleting row 0 removes width 10 and leaves [20, 30]; the list is laid out again so
        // holders for positions 0 and 1 exist for onMove.
        row(rv, 0).findViewById<View>(R.id.ivDel).performClick()
        layout(rv)
        // Moving position 0 onto position 1 swaps them, so [20, 30] becomes [30, 20].
        publish.TouchCallback().onMove(rv, rv.findViewHolderForAdapterPosition(0)!!, rv.findViewHolderForAdapterPosition(1)!!)
        assertEquals(listOf(30, 20), rv.data<LocalMedia>().map { it.width })
        publish.vb.btnPublish.performClick()
        // The upload and the publish request can take longer than the other steps, so this wait is
        // given a larger limit.
        idle(8000) { toast() == "动态发布成功" }
        assertEquals("动态发布成功", toast())
        assertTrue(publish.isFinishing)
        // Finishing the publish screen is expected to switch the main screen back to the Discovery
        // tab.
        assertEquals(R.id.rbDiscovery, main.vb.rgTab.checkedRadioButtonId)
        idle { feed.vb.recyclerView.data<Moment>().firstOrNull()?.content == "周末组局" }
        val first = feed.vb.recyclerView.data<Moment>().first()
        assertEquals("周末组局", first.content)
        // The feed's copy keeps the reordered widths, so the picture order sent matches the
        // on-screen order.
        assertEquals(listOf(30, 20), first.pics.map { it.width })
    }

    @Test
    fun publishChecks() {
        // With grant = false, location is not granted, so PublishMomentActivity has to request the
        // permission.
        val main = mainScreen("13800000002", grant = false)
        main.vb.rbPublish.performClick()
        dialogView(R.id.btnMoment).performClick()
        val publish = open<PublishMomentActivity>(main)
        val perm = shadowOf(publish).lastRequestedPermission
        // Every requested permission is answered with PERMISSION_DENIED, which drives the screen's
        // denied path and its location-failure label.
        publish.onRequestPermissionsResult(perm.requestCode, perm.requestedPermissions, IntArray(perm.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        idle(300)
        assertEquals("获取位置失败", publish.vb.tvCurrentLocation.text.toString())
        // The publish button is enabled by non-empty text or by at least one picture: empty text
        // disables it, and one picture enables it again.
        assertFalse(publish.vb.btnPublish.isEnabled)
        publish.vb.etContent.setText("有字")
        assertTrue(publish.vb.btnPublish.isEnabled)
        publish.vb.etContent.setText("")
        assertFalse(publish.vb.btnPublish.isEnabled)
        publish.vb.ivPhoto.performClick()
        pickResult(publish, Intent().putParcelableArrayListExtra("localMedia", arrayListOf(media("a", 10))))
        assertTrue(publish.vb.btnPublish.isEnabled)
    }

    @Test
    fun discoveryFeed() {
        // A separate user seeds one game and eight moments, then logs out, so the feed below loads
        // them without anyone logged in.
        login("13800000004")
        runBlocking {
            HttpClient.retrofit.create(GameApi::class.java).addGame("2001", "3001", "周末车", 1, LocalDate.now().plusDays(3).toString(), "1")
            repeat(8) { HttpClient.retrofit.create(MomentApi::class.java).addMoment(AddMomentParams("动态$it", listOf(), "", "", "", "", "")) }
        }
        UserManager.clearUserInfo()
        val feed = feed()
        val rv = feed.vb.recyclerView
        // The first page is expected to hold 10 items, and the banner to hold 2 entries.
        assertEquals(10, rv.data<Moment>().size)
        assertEquals(2, rv.findViewById<Banner<*, *>>(R.id.banner).realCount)
        // Items of type 2 carry a game, and clicking one starts GameDetailActivity with that
        // game's gameId in the "game_id" extra.
        val game = rv.data<Moment>().indexOfFirst { it.type == 2 }
        row(rv, game).performClick()
        val started = shadowOf(feed.requireActivity()).nextStartedActivity
        assertEquals(GameDetailActivity::class.java.name, started.component!!.className)
        assertEquals(rv.data<Moment>()[game].game!!.gameId, started.getStringExtra("game_id"))
        // Scrolling to the last item and laying out the list triggers load-more, which brings the
        // list from 10 items to 12.
        rv.scrollToPosition(rv.adapter!!.itemCount - 1)
        layout(rv)
        idle { rv.data<Moment>().size == 12 }
        assertEquals(12, rv.data<Moment>().size)
        // With no stored fix, the refresh waits for a new one and sends it.
        SpUtil.remove(LocationUtil.KEY_LAST_LOCATION)
        feed.vb.refreshLayout.autoRefresh()
        idle { rv.data<Moment>().size == 10 }
        assertEquals(10, rv.data<Moment>().size)
        // The refresh sent the planted fix's latitude, 39.93, even after the stored location was
        // removed.
        assertEquals("39.93", BackendServer.lastRequest("rec_feed_list")!!["latitude"])
        // The second tab child switches the list to a source that is expected to hold only moments
        // 6001 and 6002.
        feed.vb.rgTab.getChildAt(1).performClick()
        idle { rv.data<Moment>().size == 2 }
        assertEquals(listOf("6001", "6002"), rv.data<Moment>().map { it.moment_id })
    }

    @Test
    fun discoveryFeedWithoutLocation() {
        // Location is left ungranted, so opening Discovery makes the main screen request the
        // permission.
        val main = mainScreen("13800000002", grant = false)
        main.vb.rbDiscovery.performClick()
        idle(500)
        val perm = shadowOf(main).lastRequestedPermission
        // After the denial, the feed still loads, with 3 moments, after showing the no-location
        // toast.
        main.onRequestPermissionsResult(perm.requestCode, perm.requestedPermissions, IntArray(perm.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        idle(300)
        assertEquals("未获取到当前位置", toast())
        val feed = main.supportFragmentManager.fragments.filterIsInstance<DiscoveryMainFragment>().first()
        idle { feed.vb.recyclerView.data<Moment>().size == 3 }
        assertEquals(3, feed.vb.recyclerView.data<Moment>().size)
    }

    @Test
    fun userPage() {
        val feed = feed("13800000003")
        // Clicking the avatar of moment 6001's row opens its author's user page.
        row(feed.vb.recyclerView, indexOf(feed, "6001")).findViewById<View>(R.id.ivHead).performClick()
        val page = open<UserMainPageActivity>(feed.requireActivity())
        idle { page.vb.recyclerView.data<Moment>().isNotEmpty() }
        assertEquals("老K", page.vb.mineHeadView.findViewById<TextView>(R.id.tvNick).text.toString())
        assertEquals(1, page.vb.mineHeadView.findViewById<ViewGroup>(R.id.llPhotoContainer).childCount)
        assertEquals(listOf("6001"), page.vb.recyclerView.data<Moment>().map { it.moment_id })
        // When viewed as a different user, the bottom action bar shows and the add-friend button
        // is hidden.
        assertEquals(View.VISIBLE, page.vb.llBottomAction.visibility)
        assertEquals(View.GONE, page.vb.btnAddFriend.visibility)
        page.vb.btnChat.performClick()
        // Starting the chat takes longer than a click, so the test waits until some activity start
        // has been recorded.
        idle(2000) { shadowOf(page).peekNextStartedActivity() != null }
        assertEquals(ChatActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
        // Logging back in as the default user, viewing the page for moment 6001's author hides the
        // bottom actions.
        UserManager.clearUserInfo()
        val own = feed("13800000002")
        row(own.vb.recyclerView, indexOf(own, "6001")).findViewById<View>(R.id.ivHead).performClick()
        val mine = open<UserMainPageActivity>(own.requireActivity())
        assertEquals(View.GONE, mine.vb.llBottomAction.visibility)
        val app = RuntimeEnvironment.getApplication()
        // Without a USER_ID extra, the page shows a failure toast and finishes itself.
        val empty = Robolectric.buildActivity(UserMainPageActivity::class.java, Intent(app, UserMainPageActivity::class.java)).setup().get()
        assertEquals("获取用户信息失败~", toast())
        assertTrue(empty.isFinishing)
        // 11 more moments: a failed load-more of the second page says so, and the retry loads it
        BackendServer.failPage(2)
        runBlocking { repeat(11) { HttpClient.retrofit.create(MomentApi::class.java).addMoment(AddMomentParams("动态$it", listOf(), "", "", "", "", "")) } }
        val full = Robolectric.buildActivity(UserMainPageActivity::class.java, Intent(app, UserMainPageActivity::class.java).putExtra(UserMainPageActivity.USER_ID, "1002")).setup().get()
        idle { full.vb.recyclerView.data<Moment>().size == 10 }
        // Laying out the list at its tenth row brings the end of the list into view before the
        // load-more helper runs.
        row(full.vb.recyclerView, 9)
        loadMoreFailsThenRetries(full.vb.recyclerView, 12)
    }

    @Test
    fun likeMoment() {
        val feed = feed()
        // The row is fetched again on every use, because liking rebinds the row and can replace
        // the view that was looked up before.
        val like = { row(feed.vb.recyclerView, indexOf(feed, "6003")).findViewById<TextView>(R.id.tvLike) }
        // A click updates the count and the heart icon at once, and the server's like_num is then
        // checked through a fresh reload.
        like().performClick()
        assertEquals("1", like().text.toString())
        assertEquals(R.drawable.ic_heart_s, iconOf(like()))
        idle(500)
        assertEquals(1, reloadDetail("6003").count.like_num)
        // A real-time pause separates the two clicks on the same view.
        Thread.sleep(500)
        like().performClick()
        assertEquals("0", like().text.toString())
        assertEquals(R.drawable.ic_heart, iconOf(like()))
        idle(500)
        assertEquals(0, reloadDetail("6003").count.like_num)
    }

    @Test
    fun likeChecks() {
        // With feed(null), no one is logged in, so a like shows a login prompt and starts
        // LoginActivity.
        val feed = feed(null)
        row(feed.vb.recyclerView, 0).findViewById<View>(R.id.tvLike).performClick()
        assertEquals("请先登录", toast())
        assertEquals(LoginActivity::class.java.name, shadowOf(feed.requireActivity()).nextStartedActivity.component!!.className)
    }

    @Test
    fun momentDetail() {
        val feed = feed()
        val main = feed.requireActivity()
        row(feed.vb.recyclerView, indexOf(feed, "6001")).findViewById<View>(R.id.tvComment).performClick()
        // The request is captured so its result can be handed back to the main screen once the
        // detail screen closes.
        val request = shadowOf(main).nextStartedActivityForResult
        val detail = Robolectric.buildActivity(MomentDetailActivity::class.java, request.intent).setup().get()
        val rv = detail.vb.rvComment
        idle { rv.data<Comment>().isNotEmpty() }
        assertEquals("带我一个！", rv.data<Comment>()[0].content)
        assertEquals("好呀，周末见", rv.data<Comment>()[0].child_list!![0].content)
        detail.vb.etComment.setText("我也来")
        detail.vb.btnSend.performClick()
        idle { toast() == "评论成功！" }
        assertEquals("我也来", rv.data<Comment>()[0].content)
        // The comment counter rises to 3 after the new comment is sent.
        assertEquals("3", detail.vb.tvComment.text.toString())
        // Clicking row 1 turns the next send into a reply to that comment, and the input hint
        // shows the author being replied to.
        row(rv, 1).performClick()
        assertEquals("回复阿离:", detail.vb.etComment.hint.toString())
        detail.vb.etComment.setText("算我一个")
        Thread.sleep(500)
        detail.vb.btnSend.performClick()
        // The reply is added at the front of that comment's child_list, so child_list grows to 2
        // with the new reply at index 0.
        idle { rv.data<Comment>()[1].child_list!!.size == 2 }
        assertEquals("算我一个", rv.data<Comment>()[1].child_list!![0].content)
        // Deleting a comment marks it with is_del = 1 and keeps its row, and liking it afterwards
        // only shows a toast.
        row(rv, 0).performLongClick()
        tap("删除")
        idle { rv.data<Comment>()[0].is_del == 1 }
        assertEquals(1, rv.data<Comment>()[0].is_del)
        row(rv, 0).findViewById<View>(R.id.tvLike).performClick()
        assertEquals("该评论已删除", toast())
        row(rv, 1).findViewById<View>(R.id.tvLike).performClick()
        assertEquals("1", row(rv, 1).findViewById<TextView>(R.id.tvLike).text.toString())
        detail.onBackPressed()
        // Delivering the detail screen's result to the main screen updates the feed row's comment
        // count, which reaches 4 after the comment and the reply.
        shadowOf(main).receiveResult(request.intent, shadowOf(detail).resultCode, shadowOf(detail).resultIntent)
        idle(300)
        assertEquals("4", row(feed.vb.recyclerView, indexOf(feed, "6001")).findViewById<TextView>(R.id.tvComment).text.toString())
        // 11 comments on another moment: a failed load-more of the second page says so, and the retry loads it
        BackendServer.failPage(2)
        // Eleven comments on 6002 give a first page of 10 and a total of 11, and the second page
        // is set to fail once.
        for (i in 1..11) api("comment_add", "post_id", "6002", "post_type", "1", "comment_one_id", "0", "reply_comment_id", "0", "content", "评论$i")
        val other = Robolectric.buildActivity(MomentDetailActivity::class.java, Intent(main, MomentDetailActivity::class.java).putExtra(MomentDetailActivity.MOMENT_ID, "6002")).setup().get()
        idle { other.vb.rvComment.data<Comment>().size == 10 }
        loadMoreFailsThenRetries(other.vb.rvComment, 11)
    }

    @Test
    fun commentChecks() {
        val feed = feed()
        row(feed.vb.recyclerView, indexOf(feed, "6001")).findViewById<View>(R.id.tvComment).performClick()
        val intent = shadowOf(feed.requireActivity()).nextStartedActivityForResult.intent
        val detail = Robolectric.buildActivity(MomentDetailActivity::class.java, intent).setup().get()
        idle { detail.vb.rvComment.data<Comment>().isNotEmpty() }
        // Text made only of spaces is refused as empty input.
        detail.vb.etComment.setText("   ")
        detail.vb.btnSend.performClick()
        idle { toast() != null }
        assertEquals("请输入评论内容", toast())
        UserManager.clearUserInfo()
        detail.vb.etComment.setText("登出后评论")
        // A real-time pause separates this send from the one before it.
        Thread.sleep(500)
        detail.vb.btnSend.performClick()
        assertEquals("请先登录", toast())
        assertEquals(LoginActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
    }

    @Test
    fun friendRequest() {
        login("13800000005")
        // Another user sends a friend request to user 1002 before the default user's feed is
        // opened.
        runBlocking { HttpClient.retrofit.create(SysNoticeNewsMsgApi::class.java).friendAsk("1002") }
        UserManager.clearUserInfo()
        val feed = feed()
        row(feed.vb.recyclerView, indexOf(feed, "6003")).findViewById<View>(R.id.btnAddFriend).performClick()
        idle { toast() != null }
        assertEquals("已发送加好友申请，通过后立即成为好友", toast())
        // Each peer is paired with the toast expected when its chat's add-friend icon is clicked.
        for ((peer, message) in listOf("1004" to "已申请", "1005" to "添加成功")) {
            // The chat is started through IMHelper instead of a click, and the recorded start is
            // then opened as a ChatActivity.
            IMHelper.getInstance().startChatActivity(feed.requireActivity(), peer, IMConstant.CHATTYPE_SINGLE)
            idle(2000) { shadowOf(feed.requireActivity()).peekNextStartedActivity() != null }
            val chat = open<ChatActivity>(feed.requireActivity())
            idle { chat.vb.ivAddFriend.isShown }
            chat.vb.ivAddFriend.performClick()
            idle { toast() == message }
            assertEquals(message, toast())
        }
    }

    @Test
    fun deleteMoment() {
        val feed = feed()
        row(feed.vb.recyclerView, indexOf(feed, "6001")).findViewById<View>(R.id.ivMore).performClick()
        tap("删除")
        // Delete asks for confirmation, so both dialogs are tapped in turn.
        tap("确定")
        idle { toast() == "删除成功" }
        assertEquals("删除成功", toast())
        // The row is removed from the list right away, and a refresh shows the server no longer
        // returns the moment either.
        assertEquals(-1, indexOf(feed, "6001"))
        feed.vb.refreshLayout.autoRefresh()
        idle(1500)
        assertEquals(-1, indexOf(feed, "6001"))
    }

    @Test
    fun shareMoment() {
        val feed = feed()
        row(feed.vb.recyclerView, indexOf(feed, "6003")).findViewById<View>(R.id.ivMore).performClick()
        tap("分享")
        dialogView(R.id.ivWechat).performClick()
        idle { toast() != null }
        // WeChat is not installed in the test environment, so sharing to it fails with a toast.
        assertEquals("分享失败：未安装该应用", toast())
        val results = mutableListOf<Boolean>()
        // A direct share call reports the outcome through its callback exactly once, as false.
        feed.vb.recyclerView.data<Moment>()[indexOf(feed, "6003")].share(feed.requireActivity(), SHARE_MEDIA.WEIXIN) { results += it }
        assertEquals(listOf(false), results)
        // With no share_info, sharing stops at the failure toast before reaching any platform.
        feed.vb.recyclerView.data<Moment>()[0].copy(share_info = null).share(feed.requireActivity(), SHARE_MEDIA.QQ) {}
        assertEquals("获取分享内容失败", toast())
    }

    @Test
    fun reportMoment() {
        val feed = feed()
        row(feed.vb.recyclerView, indexOf(feed, "6003")).findViewById<View>(R.id.ivMore).performClick()
        tap("举报")
        assertEquals("点击了举报", toast())
        // A real-time pause separates this click on the menu from the earlier one.
        row(feed.vb.recyclerView, indexOf(feed, "6003")).findViewById<View>(R.id.ivMore).also { Thread.sleep(500) }.performClick()
        tap("分享")
        // Reporting is also offered from the share dialog.
        dialogView(R.id.ivAccusation).performClick()
        assertEquals("举报", toast())
    }

    @Test
    fun photoViewer() {
        val feed = feed()
        // Moment 6003's nine-grid holds 2 pictures, so the viewer opens on page 1 of 2.
        val grid = row(feed.vb.recyclerView, indexOf(feed, "6003")).findViewById<ViewGroup>(R.id.nineGrid)
        grid.getChildAt(0).performClick()
        val viewer = open<CheckAlbumActivity>(feed.requireActivity())
        assertEquals(2, viewer.vb.viewPager.adapter!!.itemCount)
        assertEquals(View.VISIBLE, viewer.vb.recyclerView.visibility)
        assertEquals("1/2", viewer.vb.tvCurrentPage.text.toString())
        // The more button is hidden when viewing another user's pictures from the feed, but
        // visible for the user's own album.
        assertEquals(View.GONE, viewer.vb.ivMore.visibility)
        // Clicking the second thumbnail moves the pager to item 1 and updates the page label to
        // 2/2.
        row(viewer.vb.recyclerView, 1).performClick()
        assertEquals(1, viewer.vb.viewPager.currentItem)
        assertEquals("2/2", viewer.vb.tvCurrentPage.text.toString())
        row(feed.vb.recyclerView, indexOf(feed, "6001")).findViewById<View>(R.id.ivHead).performClick()
        val page = open<UserMainPageActivity>(feed.requireActivity())
        page.vb.mineHeadView.findViewById<ViewGroup>(R.id.llPhotoContainer).getChildAt(0).performClick()
        val own = open<CheckAlbumActivity>(page)
        assertEquals(View.VISIBLE, own.vb.ivMore.visibility)
    }

    // ---- helpers ----

    /** Logs in (unless null), grants location with a fix, starts the app from its launcher and agrees to the privacy dialog. */
    private fun mainScreen(phone: String?, grant: Boolean = true): MainActivity {
        phone?.let { login(it) }
        val app = RuntimeEnvironment.getApplication()
        if (grant) {
            // Granted permission, an enabled GPS provider and a last known location of 39.93,
            // 116.45 make up the fix the publish and feed tests assert.
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
            val lm = shadowOf(app.getSystemService(LocationManager::class.java))
            lm.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
            lm.setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply { latitude = 39.93; longitude = 116.45 })
        }
        val main = launchMain()
        idle(300)
        return main
    }

    /** The Discovery tab, opened from the app's start, once its recommended list has loaded. */
    private fun feed(phone: String? = "13800000002"): DiscoveryMainFragment {
        val main = mainScreen(phone)
        main.vb.rbDiscovery.performClick()
        // The fragment exists only after the tab is clicked, so it is looked up again on each
        // poll.
        val found = { main.supportFragmentManager.fragments.filterIsInstance<DiscoveryMainFragment>().firstOrNull() }
        // The wait ends once the fragment's view exists and its list has items.
        idle(4000) { found()?.view != null && found()!!.vb.recyclerView.data<Moment>().isNotEmpty() }
        idle(300)
        return found()!!
    }

    /**
     * Returns -1 when no row has the id, which deleteMoment relies on.
     */
    private fun indexOf(feed: DiscoveryMainFragment, id: String) = feed.vb.recyclerView.data<Moment>().indexOfFirst { it.moment_id == id }

    /**
     * Reads the moment from the server, bypassing the list, and fails the test if the response has
     * no info.
     */
    private fun reloadDetail(id: String): Moment = runBlocking { HttpClient.retrofit.create(MomentApi::class.java).momentInfo(id).data!!.info!! }

    /**
     * Index 0 of compoundDrawables is the left drawable, which holds the like heart icon.
     */
    private fun iconOf(v: TextView) = shadowOf(v.compoundDrawables[0]).createdFromResId

    @Suppress("UNCHECKED_CAST")
    private fun <T> RecyclerView.data(): List<T> = (adapter as? BaseQuickAdapter<T, *>)?.data ?: emptyList()

    private fun layout(rv: RecyclerView) {
        val exact = View.MeasureSpec.EXACTLY
        // An exact 1080 by 6000 size lets the list create holders for its visible rows without
        // being attached to a window.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, exact), View.MeasureSpec.makeMeasureSpec(6000, exact))
        rv.layout(0, 0, 1080, 6000)
    }

    private fun row(rv: RecyclerView, index: Int): View {
        // Adapter positions count header views, so a data index is shifted by headerLayoutCount,
        // for example index 0 becomes position 1 with one header.
        val header = (rv.adapter as? BaseQuickAdapter<*, *>)?.headerLayoutCount ?: 0
        rv.scrollToPosition(index + header)
        layout(rv)
        // Fails the test if the row was not bound after scrolling and layout.
        return rv.findViewHolderForAdapterPosition(index + header)!!.itemView
    }

    private inline fun <reified T : Activity> open(from: Activity): T {
        idle(300)
        // nextStartedActivity removes the recorded intent, so each started screen can be opened
        // only once.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(T::class.java.name, intent.component!!.className)
        // setup takes the screen through create, start and resume, and the wait lets its first
        // loads settle.
        return Robolectric.buildActivity(T::class.java, intent).setup().get().also { idle(1500) }
    }

    private fun pickResult(activity: Activity, data: Intent) {
        idle(300)
        val started = shadowOf(activity).nextStartedActivityForResult
        // Answers the last start-for-result with RESULT_OK and the given data.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, data)
        idle(300)
    }

    private fun media(name: String, width: Int) = LocalMedia().apply {
        // Each image gets a real 256-byte cache file so its path points to an existing file, and
        // its width marks which image it is.
        path = File(RuntimeEnvironment.getApplication().cacheDir, "$name.png").apply { writeBytes(ByteArray(256) { it.toByte() }) }.absolutePath
        this.width = width
        height = 64
    }

    private fun dialogView(id: Int): View {
        idle(300)
        // Only the most recently shown dialog is searched.
        return ShadowDialog.getLatestDialog().findViewById(id)
    }

    /** Clicks the view showing [text] in the latest dialog. */
    private fun tap(text: String) {
        idle(300)
        // Fails the test if no view in the dialog shows the text.
        findText(ShadowDialog.getLatestDialog().window!!.decorView, text)!!.performClick()
        idle(300)
    }

    /**
     * Searches depth-first in child order and returns the first view whose text matches exactly.
     */
    private fun findText(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findText(v.getChildAt(it), text) }
        else -> null
    }
}
