/*
 * Checks the app's wiring under Robolectric: every generated view binding class in the two binding
 * packages must inflate its layout, and the launcher intent must resolve to LaunchActivity.
 */
package com.misalin.scriptkill.start

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.misalin.scriptkill.AppTest
import com.misalin.scriptkill.ui.launch.LaunchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import java.io.File

class BindingsTest : AppTest() {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun `Every binding class binds its inflated layout`() {
        // The emoji provider the emoji views need is installed by BaseApp, the app's Application here.
        val inflater = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().layoutInflater
        val failed = mutableListOf<String>()
        var count = 0
        for (pkg in listOf("com.misalin.scriptkill.databinding", "com.misalin.base.databinding")) {
            // The package is read as a directory through the class loader, which works only when
            // the classes sit on disk and not inside a jar.
            val dir = File(javaClass.classLoader!!.getResource(pkg.replace('.', '/'))!!.toURI())
            // Names containing '$' are nested or synthetic classes and are skipped.
            for (name in dir.list()!!.filter { it.endsWith(".class") && '$' !in it }) {
                count++
                val cls = Class.forName("$pkg.${name.removeSuffix(".class")}")
                runCatching {
                    // Bindings whose layout has a merge root have no one-argument inflate, so they
                    // are inflated into a FrameLayout parent.
                    val one = cls.methods.firstOrNull { it.name == "inflate" && it.parameterCount == 1 }
                    val binding = one?.invoke(null, inflater)
                        ?: cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java).invoke(null, inflater, FrameLayout(app))
                    (binding as ViewBinding).root!!
                }
                    .onFailure { failed += "${cls.simpleName}: ${(it.cause ?: it)}" }
            }
        }
        // Requiring more than 100 classes stops an empty or wrong directory from passing with
        // nothing checked.
        assertTrue(count > 100)
        // Comparing the joined list with an empty string puts every failure into the assertion
        // message.
        assertEquals("", failed.joinToString("\n"))
    }

    @Test
    fun `The launcher intent resolves to LaunchActivity`() {
        // setPackage limits resolution to this app's own activities.
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        assertEquals(LaunchActivity::class.java.name, app.packageManager.resolveActivity(launcher, 0)!!.activityInfo.name)
    }
}
