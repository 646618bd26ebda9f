/*
 * Runs the chat tab's user jobs end to end on top of AppTest's setup. Each test logs in through
 * the app, starts it from its launcher, then builds every next screen from the intent the previous
 * click started. It waits on the IM client, BackendServer and the adapters until the expected
 * rows, texts or toasts appear. Helpers first log in as other phones to send messages or friend
 * requests, lay lists out at a fixed size so every row is bound, and find dialog entries by their
 * text. BackendServer's seeded users, games and group ids are what the asserted ids refer to.
 */
package com.misalin.scriptkill.chat

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import backend.BackendServer
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMMessage
import com.misalin.base.util.EventBusUtil
import com.misalin.scriptkill.AppTest
import com.misalin.scriptkill.net.HttpClient
import com.misalin.scriptkill.net.api.GameApi
import com.misalin.scriptkill.R
import com.misalin.scriptkill.ui.im.IMHelper
import com.misalin.scriptkill.ui.im.chat.IMConstant
import com.misalin.scriptkill.ui.im.chat.activity.ChatActivity
import com.misalin.scriptkill.ui.im.chat.activity.ChatGroupActivity
import com.misalin.scriptkill.ui.im.chat.fragment.ChatFragment
import com.misalin.scriptkill.ui.im.chat.fragment.InputFragment
import com.misalin.scriptkill.ui.im.chat.viewmodel.ChatGroupViewModel
import com.misalin.scriptkill.ui.im.chat.viewmodel.ChatViewModel
import com.misalin.scriptkill.ui.im.contact.ContactActivity
import com.misalin.scriptkill.ui.im.contact.GroupMemberActivity
import com.misalin.scriptkill.ui.im.contact.viewModel.ContactViewModel
import com.misalin.scriptkill.ui.im.session.SessionFragment
import com.misalin.scriptkill.ui.im.sys.NewsMsgFragment
import com.misalin.scriptkill.ui.im.sys.SysNoticeFragment
import com.misalin.scriptkill.ui.im.sys.SysNoticeNewsMsgActivity
import com.misalin.scriptkill.ui.login.LoginActivity
import com.misalin.scriptkill.ui.main.MainActivity
import com.misalin.scriptkill.ui.main.game.CouponListActivity
import com.misalin.scriptkill.ui.main.game.GameDetailActivity
import com.misalin.scriptkill.ui.main.game.PrepareGameOrderActivity
import com.misalin.scriptkill.ui.mine.member.MemberInfoActivity
import com.misalin.scriptkill.ui.main.scriptshop.ScriptDetailActivity
import com.misalin.scriptkill.util.UserManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Chat-tab jobs, from the app's start against the IM and backend stand-ins. */
class ChatJobsTest : AppTest() {

    @Test
    fun conversationList() {
        // Another user sends one message to user 1002 first, so the chat tab opened next starts
        // with exactly one unread conversation.
        sendAs("13800000003", "1002", "今晚开车吗")
        val (main, session) = chatTab()
        val rv = session.vb.recyclerView
        await { rv.adapter!!.itemCount == 1 && row(rv, 0).text(R.id.tv_name) == "小鹿" && session.vb.tvUnreadNotice.isShown }
        row(rv, 0).let {
            assertEquals("今晚开车吗", it.text(R.id.tv_content))
            assertEquals("1", it.text(R.id.tv_unreadNotice))
            assertTrue(it.text(R.id.tv_time).isNotEmpty())
        }
        assertNotEquals("0", session.vb.tvUnreadNotice.text.toString())
        assertTrue(session.vb.llNotice.isShown && session.vb.llNotice.height > 0)
        // 6: a message went out → the new conversation is listed first
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage("在吗", "1001"))
        idle(500)
        // The event carries the other party's id. Sending the IM message and idling first gives
        // that conversation a last message for its row to show.
        EventBusUtil.sendEvent(6, "1001")
        await { rv.adapter!!.itemCount == 2 && row(rv, 0).text(R.id.tv_content) == "在吗" }
        // 7: read elsewhere → the badge goes; 8: left that chat → its row goes
        EMClient.getInstance().chatManager().getConversation("1003").markAllMessagesAsRead()
        EventBusUtil.sendEvent(7, null)
        // Row 1 is now the older conversation, since the one just written to sorts first.
        await { !row(rv, 1).findViewById<View>(R.id.tv_unreadNotice).isShown }
        EventBusUtil.sendEvent(8, "1001")
        await { rv.adapter!!.itemCount == 1 }
        // Deleting the row also removes the conversation from the IM client, which the null lookup
        // below checks.
        row(rv, 0).findViewById<View>(R.id.tv_delete).performClick()
        await { rv.adapter!!.itemCount == 0 }
        assertEquals(null, EMClient.getInstance().chatManager().getConversation("1003"))
        session.vb.ivFriends.performClick()
        // Each click only records a started intent on the main activity. nextStartedActivity
        // consumes it, so the two checks see their own intents in order.
        assertEquals(ContactActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        session.vb.llNotice.performClick()
        assertEquals(SysNoticeNewsMsgActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun contactsAndRequests() {
        ask("13800000004", "1002")
        ask("13800000005", "1002")
        val (main, session) = chatTab()
        session.vb.ivFriends.performClick()
        val contacts = open<ContactActivity>(main)
        val rv = contacts.vb.recyclerView
        // Rows with an agree button are pending requests and rows with a delete button are
        // friends. The two requests sent above sit beside two existing friends.
        await { nicks(rv, R.id.ivAgree).toSet() == setOf("阿杰", "木木") && nicks(rv, R.id.tvDelete).toSet() == setOf("阿离", "小鹿") }
        rowOf(rv, "阿杰").findViewById<View>(R.id.ivAgree).performClick()
        await { nicks(rv, R.id.ivAgree) == listOf("木木") && nicks(rv, R.id.tvDelete).size == 3 }
        rowOf(rv, "木木").findViewById<View>(R.id.ivIgnore).performClick()
        await { nicks(rv, R.id.ivAgree).isEmpty() && nicks(rv, R.id.tvDelete).size == 3 }
        rowOf(rv, "阿离").findViewById<View>(R.id.tvDelete).performClick()
        await { nicks(rv, R.id.tvDelete).toSet() == setOf("小鹿", "阿杰") }
        // After one request is agreed, one ignored and one friend deleted, the backend holds
        // exactly these two friend ids for user 1002.
        assertEquals(setOf("1003", "1004"), BackendServer.friendIds("1002").toSet())
        rowOf(rv, "小鹿").performClick()
        // The click may start the chat only after asynchronous work, so this polls for the intent
        // before reading it.
        idle(1000) { shadowOf(contacts).peekNextStartedActivity() != null }
        val chat = shadowOf(contacts).nextStartedActivity
        assertEquals(ChatActivity::class.java.name, chat.component!!.className)
        assertEquals("1003", chat.getStringExtra(IMConstant.EXTRA_CONVERSATION_ID))
        // the last friend goes with the 所有好友 title
        for (nick in listOf("小鹿", "阿杰")) {
            rowOf(rv, nick).findViewById<View>(R.id.tvDelete).performClick()
            await { nicks(rv, R.id.tvDelete).none { it == nick } }
        }
        assertEquals(0, rv.adapter!!.itemCount)
    }

    @Test
    fun privateChat() {
        sendAs("13800000003", "1002", "来聊")
        val (main, session) = chatTab()
        await { session.vb.recyclerView.adapter!!.itemCount == 1 }
        row(session.vb.recyclerView, 0).performClick()
        val intent = shadowOf(main).nextStartedActivity
        // A var, because the chat screen is destroyed and rebuilt from the same intent twice below
        // to check what persists.
        var chat = Robolectric.buildActivity(ChatActivity::class.java, intent).setup()
        await { messages(chat.get()) == 1 && chat.get().vb.tvTitle.text == "小鹿" }
        val input = chat.get().supportFragmentManager.findFragmentByTag("input") as InputFragment
        val edit = input.vb.easeInputMenu.primaryMenu.editText
        edit.setText("好的")
        chat.get().findViewById<View>(R.id.btn_send).performClick()
        await { messages(chat.get()) == 2 }
        // A positive width shows the sent text bubble was really laid out, not just added to the
        // adapter.
        assertTrue(row(chatList(chat.get()), 1).findViewById<View>(R.id.tvTxt).width > 0)
        assertFalse(chat.get().vb.tvScriptTitle.isShown)
        chat.get().findViewById<View>(R.id.rl_face).performClick()
        idle(300)
        val grid = grid(chat.get().findViewById(R.id.pager_view))!!
        // Clicking the first cell of the face pager's grid puts text into the input box, which is
        // then sent as the third message.
        grid.performItemClick(grid.adapter.getView(0, null, grid), 0, 0)
        assertTrue(edit.text.isNotEmpty())
        chat.get().findViewById<View>(R.id.btn_send).performClick()
        await { messages(chat.get()) == 3 }
        chat.get().findViewById<View>(R.id.btn_more).performClick()
        // A 64-byte file in the cache dir is the picked file. The extend menu's first entry starts
        // an activity for result, and answering it with the file's URI makes the chat send a
        // fourth message.
        val pick = File(RuntimeEnvironment.getApplication().cacheDir, "pick.png").apply { writeBytes(ByteArray(64)) }
        rows(chat.get().findViewById(R.id.rv_extend_menu))[0].performClick()
        val started = shadowOf(chat.get()).nextStartedActivityForResult
        shadowOf(chat.get()).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(pick)))
        await { messages(chat.get()) == 4 }
        val conversation = EMClient.getInstance().chatManager().getConversation("1003")
        await { conversation.allMessages.all { it.status() == EMMessage.Status.SUCCESS } }
        // The count is still 1 while the chat is open and drops to 0 only once the screen is
        // destroyed.
        assertEquals(1, conversation.unreadMsgCount)
        chat.pause().stop().destroy()
        assertEquals(0, conversation.unreadMsgCount)
        chat = Robolectric.buildActivity(ChatActivity::class.java, intent).setup()
        await { messages(chat.get()) == 4 }
        // 拉黑: the menu asks first, then blocks
        assertTrue(chat.get().vb.ivMore.isShown)
        chat.get().vb.ivMore.performClick()
        tap("拉黑")
        assertTrue(textIn(ShadowDialog.getLatestDialog().window!!.decorView, "是否确定拉黑？"))
        tap("确定")
        await { toast() == "拉黑成功" }
        // once blocked, the menu no longer offers it
        chat.pause().stop().destroy()
        chat = Robolectric.buildActivity(ChatActivity::class.java, intent).setup()
        // A fixed idle instead of a condition, because the check that follows is for an entry
        // being absent from the menu.
        idle(1500)
        chat.get().vb.ivMore.performClick()
        idle(300)
        assertFalse(textIn(ShadowDialog.getLatestDialog().window!!.decorView, "拉黑"))
        tap("取消")
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun nonFriendAndLoggedOut() {
        val (main, _) = chatTab()
        // IM signed out: the chat opens after the IM login
        IMHelper.getInstance().logOut(true, null)
        await { EMClient.getInstance().currentUser == null }
        IMHelper.getInstance().startChatActivity(main, "1004", IMConstant.CHATTYPE_SINGLE)
        val chat = open<ChatActivity>(main)
        // User 1004 is not among user 1002's friends, so the chat shows the add-friend icon and
        // hides the more menu.
        await { chat.vb.ivAddFriend.isShown }
        assertFalse(chat.vb.ivMore.isShown)
        // Another chat opened over this one (singleTop) comes as a new intent and shows that conversation
        IMHelper.getInstance().startChatActivity(chat, "1003", IMConstant.CHATTYPE_SINGLE)
        // Robolectric does not route the started intent back into the running activity, so
        // onNewIntent is called by hand through instrumentation.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(chat, shadowOf(chat).nextStartedActivity)
        await { chat.vb.tvTitle.text == "小鹿" && chat.vb.ivMore.isShown }
        UserManager.clearUserInfo()
        IMHelper.getInstance().startChatActivity(main, "1003", IMConstant.CHATTYPE_SINGLE)
        // With the app user cleared, asking for a chat starts LoginActivity instead.
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun gameGroupChat() {
        // User 1003 first leaves game 4001 through the order-cancel call, which leaves a message
        // naming that user as the group's first message.
        relogin("13800000003")
        var left = false
        ChatGroupViewModel().gameOrderCancel("4001") { left = true }
        await { left }
        val (main, session) = chatTab()
        GameDetailActivity.start(main, "4001")
        val detail = open<GameDetailActivity>(main)
        detail.vb.llChatGroup.performClick()
        val group = open<ChatGroupActivity>(detail)
        await { group.vb.tvScriptTitle.text == "雾港疑云周末车" }
        assertTrue(group.vb.tvScriptTitle.isShown)
        assertEquals("1/6", group.vb.tvScriptJoinInfo.text.toString())
        await { messages(group) == 1 }
        assertEquals("小鹿 跳车了", row(chatList(group), 0).text(R.id.tvTxt))
        val input = group.supportFragmentManager.findFragmentByTag("input") as InputFragment
        input.vb.easeInputMenu.primaryMenu.editText.setText("大家好")
        group.findViewById<View>(R.id.btn_send).performClick()
        await { messages(group) == 2 }
        menu(group, "开启消息免打扰")
        await { toast() == "开启消息免打扰成功" }
        menu(group, "取消消息免打扰")
        await { toast() == "取消消息免打扰成功" }
        menu(group, "查看群成员")
        // The member screen receives the group id through its groupId extra, and 884001 is the IM
        // group tied to game 4001, as the paid-join test also asserts.
        assertEquals("884001", shadowOf(group).nextStartedActivity.getStringExtra("groupId"))
        menu(group, "邀请好友上车")
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // The invite dialog stays open, and the session list on the main screen has meanwhile
        // picked up this group conversation.
        await { session.vb.recyclerView.adapter!!.itemCount == 1 }
        menu(group, "跳车退群/退出群聊")
        // Polls for the confirm button before clicking it. Leaving finishes the group screen,
        // removes user 1002 from the backend group and drops the conversation from the session
        // list.
        idle(1000) { ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvConfirm) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvConfirm).performClick()
        await { group.isFinishing }
        assertFalse(BackendServer.groupMembers("884001").contains("1002"))
        await { session.vb.recyclerView.adapter!!.itemCount == 0 }
    }

    @Test
    fun groupChatAfterPaidJoin() {
        // Grants user 1001 a coupon and then logs in as that user, so paying the order for game
        // 4001 goes through and lands in the game's group chat with three seats taken.
        BackendServer.grantCoupon("1001", "free100")
        val (main, _) = chatTab("13800000001")
        GameDetailActivity.start(main, "4001")
        val detail = open<GameDetailActivity>(main)
        await { detail.viewModel.gameDetailInfo.value != null }
        detail.findViewById<View>(R.id.llLeftBottom).performClick()
        val order = open<PrepareGameOrderActivity>(detail)
        await { order.viewModel.gameOrderInfoLiveData.value != null }
        order.findViewById<View>(R.id.btnPay).performClick()
        val group = open<ChatGroupActivity>(order)
        await { group.vb.tvScriptJoinInfo.text == "3/6" }
        assertEquals("884001", group.intent.getStringExtra(IMConstant.EXTRA_CONVERSATION_ID))
    }

    @Test
    fun messagesScreen() {
        BackendServer.grantCoupon("1002", "new10")
        ask("13800000004", "1002")
        ask("13800000005", "1002")
        val (main, session) = chatTab()
        session.vb.llNotice.performClick()
        val msgs = open<SysNoticeNewsMsgActivity>(main)
        // list() filters the fragments to the two message types and indexes them by page, then
        // finds the recyclerView inside the chosen one.
        val news = list(msgs, 0)
        await { news.adapter!!.itemCount >= 2 }
        val ask = rowOf(news, "阿杰", R.id.tvName)
        assertTrue(ask.findViewById<View>(R.id.tvAgree).isShown)
        ask.findViewById<View>(R.id.tvAgree).performClick()
        // Agreeing turns that request row's agree button into a chat button in place, while
        // ignoring removes the other row. Only the agreed requester, 1004, becomes a friend.
        await { rowOf(news, "阿杰", R.id.tvName).findViewById<View>(R.id.tvChat).isShown }
        rowOf(news, "木木", R.id.tvName).findViewById<View>(R.id.tvIgnore).performClick()
        await { rows(news).none { it.text(R.id.tvName) == "木木" } }
        assertTrue(BackendServer.friendIds("1002").contains("1004"))
        rowOf(news, "阿杰", R.id.tvName).findViewById<View>(R.id.tvChat).performClick()
        idle(1000) { shadowOf(msgs).peekNextStartedActivity() != null }
        assertEquals("1004", shadowOf(msgs).nextStartedActivity.getStringExtra(IMConstant.EXTRA_CONVERSATION_ID))
        msgs.vb.viewPager.currentItem = 1
        val notices = list(msgs, 1)
        await { notices.adapter!!.itemCount >= 2 }
        // Each notice row starts the screen its notice points to, checked here by the class of the
        // next started intent.
        rowOf(notices, "新本上架", R.id.tvTitle).performClick()
        assertEquals(ScriptDetailActivity::class.java.name, shadowOf(msgs).nextStartedActivity.component!!.className)
        rowOf(notices, "欢迎来到剧本杀", R.id.tvTitle).performClick()
        assertEquals(MemberInfoActivity::class.java.name, shadowOf(msgs).nextStartedActivity.component!!.className)
        // The coupon notice opens the coupon list, which stays open and lists the coupons
        rowOf(notices, "卡券到账", R.id.tvTitle).performClick()
        // The coupon list is built from that intent and must render its unavailable-coupons title
        // without finishing itself.
        val coupons = Robolectric.buildActivity(CouponListActivity::class.java, shadowOf(msgs).nextStartedActivity).setup().get()
        await { coupons.vb.tvUnavailableTitle.text.startsWith("不可用优惠券") }
        assertFalse(coupons.isFinishing)
    }

    @Test
    fun groupMembers() {
        // 阿离 takes a seat with a free coupon, so the group has two members.
        relogin("13800000001")
        // Calls the game API through the app's Retrofit client, so user 1001 takes a seat paid by
        // the free coupon without going through screens. runBlocking waits for both suspend calls.
        val api = HttpClient.retrofit.create(GameApi::class.java)
        val free = BackendServer.grantCoupon("1001", "free100")
        runBlocking { api.gamePayConfirm(api.gamePayInfo("4001", "", 2, free, 0, 2, "", "", "").data!!.order_id) }
        relogin("13800000002")
        var done = false
        // User 1002 removes friend 1003, so that member's row in the group list offers the
        // add-friend icon checked below.
        ContactViewModel().friendDel("1003") { done = true }
        await { done }
        val (main, _) = chatTab()
        IMHelper.getInstance().startChatActivity(main, "884001", IMConstant.CHATTYPE_GROUP)
        val group = open<ChatGroupActivity>(main)
        await { group.vb.tvScriptTitle.text.isNotEmpty() }
        menu(group, "查看群成员")
        val members = open<GroupMemberActivity>(group)
        await { nicks(members.vb.recyclerView, R.id.tvName) == listOf("老K") && nicks(members.vb.recyclerViewMember, R.id.tvName) == listOf("小鹿", "阿离") }
        // As the screen lays it out, the last member's row lies wholly inside its list.
        val list = members.vb.recyclerViewMember
        // nicks() lays the list out at rows()' fixed 1080 by 6000 size. requestLayout and an idle
        // return it to the screen's real size, so the last child's bounds can be checked against
        // the list's height.
        list.requestLayout()
        idle(300)
        val last = list.getChildAt(list.childCount - 1)
        assertEquals("阿离", last.text(R.id.tvName))
        assertTrue(last.top >= 0 && last.bottom <= list.height)
        val add = row(members.vb.recyclerViewMember, 0).findViewById<View>(R.id.ivAddFriend)
        assertTrue(add.isShown)
        add.performClick()
        await { toast() == "已申请" }
    }

    // ---- helpers ----

    /** AppTest.login returns at once while someone is logged in: log out first. */
    private fun relogin(phone: String) = UserManager.clearUserInfo().let { login(phone) }

    /** Logs in as [phone] (the app logs into IM too) and sends [text] to [to] through the IM client. */
    private fun sendAs(phone: String, to: String, text: String) {
        // Waits until the IM client is signed in as that user before sending, then waits until the
        // message status is SUCCESS, so the receiver's conversation exists when the test goes on.
        val me = relogin(phone).user_id
        await { EMClient.getInstance().currentUser == me }
        val m = EMMessage.createTxtSendMessage(text, to)
        EMClient.getInstance().chatManager().sendMessage(m)
        await { m.status() == EMMessage.Status.SUCCESS }
    }

    /** [phone]'s user asks [to] to be friends, as the chat screen's add-friend icon does. */
    private fun ask(phone: String, to: String) {
        relogin(phone)
        // Stays null until the callback runs, so the wait ends on any answer, whatever status it
        // carries.
        var status: Int? = null
        ChatViewModel().friendAsk(to) { status = it }
        await { status != null }
    }

    /** Logs in, starts the app from its launcher, agrees to the privacy dialog and opens the Chat tab. */
    private fun chatTab(phone: String = "13800000002"): Pair<MainActivity, SessionFragment> {
        // Logs in before launching so the app starts signed in. Waiting for the IM user lets the
        // session list load conversations.
        val me = relogin(phone).user_id
        await { EMClient.getInstance().currentUser == me }
        val main = launchMain()
        main.vb.rbChat.performClick()
        // The SessionFragment is added when the tab is chosen, and its view must exist before the
        // test reads its binding.
        idle(3000) { main.supportFragmentManager.fragments.any { it is SessionFragment && it.view != null } }
        return main to main.supportFragmentManager.fragments.filterIsInstance<SessionFragment>().first()
    }

    /**
     * Takes the next intent the from activity started, checks that it targets T and builds T from
     * it, so each call consumes exactly one started intent. The idle afterwards lets the new
     * screen's first loads settle.
     */
    private inline fun <reified T : Activity> open(from: Activity): T {
        idle(1000) { shadowOf(from).peekNextStartedActivity() != null }
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(T::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().get().also { idle(1000) }
    }

    /**
     * Turns an idle that ran out of time into a failed assertion, with 6 seconds as the default.
     */
    private fun await(ms: Long = 6000, done: () -> Boolean) = assertTrue("timed out", idle(ms, done))

    private fun chatList(chat: Activity): RecyclerView =
        ((chat as androidx.fragment.app.FragmentActivity).supportFragmentManager.findFragmentByTag("chat") as ChatFragment).vb.recyclerView

    private fun messages(chat: Activity): Int = chatList(chat).adapter!!.itemCount

    private fun list(a: SysNoticeNewsMsgActivity, page: Int): RecyclerView {
        idle(300)
        return a.supportFragmentManager.fragments.filter { it is NewsMsgFragment || it is SysNoticeFragment }[page].requireView().findViewById(R.id.recyclerView)
    }

    /** Opens the chat screen's more menu and taps [item]. */
    private fun menu(chat: Activity, item: String) {
        Thread.sleep(550)
        chat.findViewById<View>(R.id.ivMore).performClick()
        tap(item)
    }

    private fun tap(text: String) {
        idle(300)
        // Searches only the newest dialog, so the menu or confirm dialog holding text must be the
        // latest one created.
        findText(ShadowDialog.getLatestDialog().window!!.decorView, text)!!.performClick()
        idle(300)
    }

    private fun findText(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findText(v.getChildAt(it), text) }
        else -> null
    }

    private fun grid(v: View): GridView? = when (v) {
        is GridView -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { grid(v.getChildAt(it)) }
        else -> null
    }

    private fun textIn(v: View, part: String): Boolean = findText(v, part) != null

    private fun View.text(id: Int) = findViewById<TextView>(id)?.text?.toString() ?: ""

    /**
     * Measures and lays out the list at a fixed 1080 by 6000 pixels so every row the adapter holds
     * can be bound at once. Positions with no bound holder are dropped by mapNotNull.
     */
    private fun rows(rv: RecyclerView): List<View> {
        val exact = View.MeasureSpec.EXACTLY
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, exact), View.MeasureSpec.makeMeasureSpec(6000, exact))
        rv.layout(0, 0, 1080, 6000)
        return (0 until rv.adapter!!.itemCount).mapNotNull { rv.findViewHolderForAdapterPosition(it)?.itemView }
    }

    private fun row(rv: RecyclerView, i: Int): View = rows(rv)[i]

    /** The names in rows holding [marker] (e.g. ivAgree: friend requests; tvDelete: friends). */
    private fun nicks(rv: RecyclerView, marker: Int, name: Int = R.id.tvNick) =
        rows(rv).filter { it.findViewById<View>(marker) != null }.map { it.text(if (marker == R.id.tvName) R.id.tvName else name) }

    /**
     * Throws NoSuchElementException when no row's text under id equals name.
     */
    private fun rowOf(rv: RecyclerView, name: String, id: Int = R.id.tvNick): View = rows(rv).first { it.text(id) == name }
}
