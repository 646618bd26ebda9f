/*
 * Drives the DialogUtil popups on a bare BaseActivity and checks what each hands back: the privacy
 * dialog's callback and stored flag, the update dialog's download page and cancel callback, the
 * bottom action's clicked position, and the two filters' result wrappers. The helpers take the
 * latest dialog, click by text, by id or by list row, and idle the main looper after each click so
 * clicks and dismissals take effect before the asserts.
 */
package com.misalin.base

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.misalin.base.common.BaseActivity
import com.misalin.base.common.BaseWebViewActivity
import com.misalin.base.common.DApp
import com.misalin.base.util.DialogUtil
import com.misalin.base.util.SpUtil
import com.misalin.base.view.model.BusinessDistrict
import com.misalin.base.view.model.Children
import com.misalin.base.view.model.CityAreaSubway
import com.misalin.base.view.model.ScriptFilterWrapper
import com.misalin.base.view.model.ShopFilterWrapper
import com.misalin.base.view.model.Topic
import com.misalin.base.view.model.VersionBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = DApp::class)
class DialogUtilTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own host activity.
     */
    private val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()

    /**
     * Idles first so anything the show call posted has run. It then takes Robolectric's most
     * recently created dialog and asserts it is showing.
     */
    private fun opened(): Dialog {
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowDialog.getLatestDialog().also { assertTrue(it.isShowing) }
    }

    /** Clicks the view that shows text, then lets the popup react. */
    private fun Dialog.click(text: String) {
        // Depth-first search from the decor view that returns the first TextView, in child order,
        // whose text equals text exactly. The !! on the result makes a missing text fail the test.
        fun find(v: View): View? = when {
            v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        find(window!!.decorView)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Clicks the row of list listId that shows text. */
    private fun Dialog.pick(listId: Int, text: String) {
        val list = findViewById<RecyclerView>(listId)
        // Rows are bound only once laid out, so each position is scrolled to and the looper idled
        // before its holder is fetched. Each row must itself be a TextView, and a list with no
        // matching row ends in an AssertionError.
        for (i in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(i)
            shadowOf(Looper.getMainLooper()).idle()
            val row = list.findViewHolderForAdapterPosition(i)!!.itemView
            if ((row as TextView).text.toString() == text) {
                row.performClick()
                shadowOf(Looper.getMainLooper()).idle()
                return
            }
        }
        throw AssertionError("no row $text")
    }

    private fun Dialog.click(id: Int) {
        findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun privacyDialogAgrees() {
        var agreed = false
        DialogUtil.showPrivacyDialog(activity) { agreed = true }
        val dialog = opened()
        dialog.click(R.id.ivAgree)
        assertTrue(agreed)
        assertTrue(SpUtil.get("privacy", false))
        assertFalse(dialog.isShowing)
    }

    @Test
    fun updateDialogOpensTheDownloadPageOrCancels() {
        var cancelled = false
        DialogUtil.showUpdateDialog(activity, VersionBean("2", "1.1", "新版本", "https://example.org/app.apk", 0)) { cancelled = true }
        val dialog = opened()
        dialog.click(R.id.ivUpdate)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(BaseWebViewActivity::class.java.name, started.component!!.className)
        // The update button opens the version's download URL in BaseWebViewActivity, read here
        // from the host's next started intent.
        assertEquals("https://example.org/app.apk", started.getStringExtra(BaseWebViewActivity.KEY_URL))
        dialog.click(R.id.ivClose)
        assertTrue(cancelled)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun bottomActionHandsBackThePosition() {
        var picked = -1
        DialogUtil.showBottomAction(activity, listOf("拍照", "从相册选择")) { picked = it }
        val dialog = opened()
        dialog.click("从相册选择")
        // The second label was clicked, so the position handed back is the zero-based index 1.
        assertEquals(1, picked)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun scriptFilterHandsBackTopicAndPlayers() {
        var result: ScriptFilterWrapper? = null
        DialogUtil.showBottomScriptFilter(activity, "0", 0, mutableListOf(Topic("不限", 0), Topic("推理", 7)), listOf(0, 4, 5)) { result = it }
        val dialog = opened()
        dialog.pick(R.id.themeRecyclerView, "推理")
        dialog.pick(R.id.numRecyclerView, "5人")
        dialog.click(R.id.btnSave)
        // The picked topic's Int id 7 comes back as the string "7" and the chosen player row as
        // the Int 5. Data-class equality compares both fields.
        assertEquals(ScriptFilterWrapper("7", 5), result)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun shopFilterHandsBackSortAndDistrict() {
        var result: ShopFilterWrapper? = null
        val districts = listOf(BusinessDistrict("10", "朝阳", listOf(Children("101", "三里屯"), Children("102", "国贸"))))
        DialogUtil.showBottomShopFilter(activity, CityAreaSubway(districts, emptyList())) { result = it }
        val dialog = opened()
        dialog.pick(R.id.sortRecyclerView, "好评优先")
        dialog.click(R.id.tvBusiness)
        dialog.pick(R.id.businessDetailRecyclerView, "国贸")
        dialog.click(R.id.btnSave)
        // Only the district child is reached through tvBusiness, and its id lands in the wrapper.
        // The sort pick shows as 1 in the first field, and the fields never touched stay 0.
        assertEquals(ShopFilterWrapper(1, 0, 0, 0, "102", 0, 0), result)
        assertFalse(dialog.isShowing)
    }
}
