/*
 * Boots the launcher activity the way the system would, by reading the package's launch intent
 * instead of naming the activity class, then checks which class it resolved to and which fragment
 * sits in R.id.fragment_bridge. TestEnv's start and stop bracket the class, so the app's host
 * setting points at the loopback services while the activity comes up. The optional picture runs
 * only after the assertions pass: it walks the visible view tree for texts and draws the decor
 * view into a PNG file.
 */
package com.tallatra.skycastle

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import org.robolectric.RuntimeEnvironment
import com.tallatra.skycastle.ui.game.GameBridgeFragment
import java.io.File
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start: the manifest's launcher activity comes up through the real SkyCastleApplication and Hilt, showing
 * activity_game_main with its GameBridgeFragment. Run with -Dstart.png=FILE it also prints the texts of the
 * screen and saves a picture of it (the README's start command).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {

    @Test
    fun launcherShowsGameWithBridge() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is SkyCastleApplication)
        // The `!!` fails the test at once if the manifest gives the package no launcher activity.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(launch.component!!.className) as Class<Activity>
        // Building from the resolved class with the launch intent itself keeps the test tied to
        // whatever the manifest names; the cast to FragmentActivity is needed for
        // supportFragmentManager below.
        val activity = Robolectric.buildActivity(type, launch).setup().get() as FragmentActivity
        assertEquals("com.tallatra.skycastle.ui.game.GameMainActivity", type.name)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragment_bridge) is GameBridgeFragment)
        // A missing or blank property skips the picture, so an ordinary run only checks.
        System.getProperty("start.png")?.takeIf { it.isNotBlank() }?.let { show(activity, File(it)) }
    }

    private fun show(activity: Activity, file: File) {
        val root = activity.window.decorView
        texts(root).forEach { println("screen text: $it") }
        // coerceAtLeast(1) keeps createBitmap from failing on a decor view without a size, e.g. a
        // width of 0 becomes 1.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen picture: ${file.absolutePath}")
    }

    private fun texts(view: View): List<String> = when {
        // An invisible or gone view is dropped together with all its children, so only texts a
        // player could see are printed.
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    companion object {
        @JvmStatic @BeforeClass fun startServices() { TestEnv.start() }
        @JvmStatic @AfterClass fun stopServices() { TestEnv.stop() }
    }
}
