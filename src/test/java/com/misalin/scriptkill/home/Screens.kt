package com.misalin.scriptkill.home

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.misalin.base.R as BaseR
import com.misalin.scriptkill.AppTest
import com.misalin.scriptkill.ui.main.MainActivity
import com.misalin.scriptkill.ui.main.home.adapter.HomeScriptAdapter
import com.misalin.scriptkill.ui.main.home.model.ListItem
import com.misalin.scriptkill.util.UserManager
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The screens of the home, game, script and shop jobs, opened the way the app opens them. */
abstract class Screens : AppTest() {

    /** The main screen after the privacy consent, with its first games list back. */
    fun main(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowDialog.getLatestDialog()?.findViewById<View>(BaseR.id.ivAgree)?.performClick()
        idle(5000) { main.findViewById<RecyclerView>(com.misalin.scriptkill.R.id.home_script_list)?.adapter != null }
        return main
    }

    /** Opens the screen the app started last, which must be of class [T]. */
    inline fun <reified T : Activity> next(wait: Long = 300): T = open(started(), T::class.java, wait)

    fun shadowOfApp() = shadowOf(RuntimeEnvironment.getApplication())

    fun started(): Intent = shadowOfApp().nextStartedActivity

    fun <T : Activity> open(intent: Intent, cls: Class<T>, wait: Long = 300): T {
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get().also { idle(wait) }
    }

    /** Hands a finished screen's result back to the screen that started it for one. */
    fun back(from: Activity, to: Activity) {
        shadowOf(to).receiveResult(from.intent, shadowOf(from).resultCode, shadowOf(from).resultIntent)
        idle(300)
    }

    fun tap(v: View) { v.performClick(); idle(600) }

    fun text(a: Activity, id: Int): String = a.findViewById<TextView>(id).text.toString()

    fun data(rv: RecyclerView): List<*> = (rv.adapter as? BaseQuickAdapter<*, *>)?.data ?: List(rv.adapter?.itemCount ?: 0) { it }

    /** The home games list's cards (the skeleton stands in while the first page loads). */
    fun cards(rv: RecyclerView): List<ListItem> = (rv.adapter as? HomeScriptAdapter)?.data.orEmpty()

    fun row(rv: RecyclerView, pos: Int): View {
        rv.scrollToPosition(pos)
        val size = View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY)
        rv.measure(size, size); rv.layout(0, 0, 4000, 4000)
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    fun count(rv: RecyclerView) = rv.adapter!!.itemCount

    /** Signs out, then in as another user. */
    fun switchTo(phone: String) { UserManager.clearUserInfo(); login(phone) }

    fun dialog(): View = ShadowDialog.getLatestDialog().window!!.decorView

    /** The signed-in user takes a seat in a game and pays, as the billing callback would confirm. */
    fun join(gameId: String, sex: Int) {
        val order = api("game_pay_info", "game_id", gameId, "check_sex", "$sex", "pay_type", "2", "member_flag", "0").getString("order_id")
        BackendServer.markPaid(order)
        api("game_pay_confirm", "order_id", order)
    }
}
