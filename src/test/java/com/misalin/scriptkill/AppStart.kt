/*
 * Walks the app's start path under Robolectric and prints what each screen shows instead of
 * asserting. It resolves the launcher activity through the package manager, opens it and waits for
 * either a started activity or a dialog, stopping early when a dialog appears. Otherwise it opens
 * the started MainActivity, taps agree on any dialog, then waits for the home fragment's game list
 * or error and prints the outcome.
 */
package com.misalin.scriptkill

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.misalin.base.R as BaseR
import com.misalin.scriptkill.ui.main.MainActivity
import com.misalin.scriptkill.ui.main.home.HomeFragment
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Starts the app as Android would, with Robolectric as the host and the backend stand-in on 127.0.0.1:
 * the manifest's Application, then the launcher intent, printing what each screen shows.
 * `mvn -B test -Dtest=AppStart -Dbackend.port=18080`
 */
class AppStart : AppTest() {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("backend: ${Backend.url}, application: ${app.javaClass.name}")
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.resolveActivity(launcher, 0)!!.activityInfo
        val launch = open(launcher.setClassName(app, info.name))
        // Polls for up to 3 seconds and ends early once the launch screen has started something or
        // any dialog exists.
        idle(3000) { shadowOf(launch).peekNextStartedActivity() != null || ShadowDialog.getLatestDialog() != null }
        ShadowDialog.getLatestDialog()?.let { println("update check: newer version offered, ${texts(it.window!!.decorView)}"); return }
        println("update check: no update offered (or no answer), on to MainActivity")
        val main = open(shadowOf(launch).nextStartedActivity) as MainActivity
        ShadowDialog.getLatestDialog()?.let { dialog ->
            println("dialog: ${texts(dialog.window!!.decorView)}")
            dialog.findViewById<View>(BaseR.id.ivAgree).performClick()
        }
        // A lambda rather than a value, because HomeFragment may not exist yet and is looked up
        // again on each poll.
        val home = { main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()?.viewModel }
        idle(5000) { home()?.gameListLiveData?.value != null || home()?.errorLiveData?.value != null }
        home()?.errorLiveData?.value?.let { println("home list failed: $it") }
        ShadowDialog.getLatestDialog()?.let { println("dialog: ${texts(it.window!!.decorView)}") }
        show(main)
    }

    private fun open(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        idle(500)
        show(activity)
        return activity
    }

    private fun show(activity: Activity) = println("${activity.javaClass.simpleName}: ${texts(activity.window.decorView)}")

    /**
     * Collects non-blank TextView texts depth-first and skips any subtree whose root is not shown,
     * so hidden views add nothing.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
