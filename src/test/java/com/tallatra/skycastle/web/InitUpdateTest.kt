package com.tallatra.skycastle.web

import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.tallatra.skycastle.GameRun
import com.tallatra.skycastle.R
import com.tallatra.skycastle.TestEnv
import com.tallatra.skycastle.plugin.update.UpdatePlayStoreDialog
import com.tallatra.skycastle.ui.splash.InitFragment
import com.tallatra.skycastle.ui.splash.MaintenanceDialog
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * InitFragment.injectInit asks the server for the host and the app info: maintenance shows the
 * maintenance dialog, a newer version the update dialog (cancel lets init finish; a version newer still is offered
 * at once), a forced one hides cancel.
 */
@RunWith(RobolectricTestRunner::class)
@Suppress("DEPRECATION")
class InitUpdateTest {
    private fun awaitDialog(after: Dialog?): Dialog {
        assertTrue(GameRun.await { ShadowDialog.getLatestDialog().let { it != null && it !== after && it.isShowing } })
        return ShadowDialog.getLatestDialog()
    }

    @Test
    fun initShowsMaintenanceUpdateAndForcedUpdate() {
        // nothing kept as the stored host, so every init asks the server again
        val server = TestEnv.server!!.set("prdFlag", "false").set("maintain", "true").set("appVersion", "9.0.0")
        val game = GameRun()
        var finished = 0
        InitFragment.injectInit(game.activity) { finished++ }
        val maintenance = awaitDialog(null)
        assertTrue(maintenance is MaintenanceDialog)

        server.set("maintain", "false")
        InitFragment.injectInit(game.activity) { finished++ }
        val update = awaitDialog(maintenance) as UpdatePlayStoreDialog
        assertEquals("9.0.0", update.findViewById<TextView>(R.id.tv_version).text.toString())
        assertEquals(0, finished)
        update.findViewById<View>(R.id.btn_cancel).performClick()
        assertEquals(1, finished)
        GameRun.idle()

        // a newer version is offered at once, though the last one was declined just now
        server.set("appVersion", "9.1.0")
        InitFragment.injectInit(game.activity) { finished++ }
        val newer = awaitDialog(update) as UpdatePlayStoreDialog
        assertEquals("9.1.0", newer.findViewById<TextView>(R.id.tv_version).text.toString())
        newer.findViewById<View>(R.id.btn_cancel).performClick()
        assertEquals(2, finished)

        server.set("minVersion", "9.0.0")
        InitFragment.injectInit(game.activity) { finished++ }
        val forced = awaitDialog(newer) as UpdatePlayStoreDialog
        assertEquals(View.GONE, forced.findViewById<View>(R.id.btn_cancel).visibility)
        GameRun.idle()
        assertEquals(2, finished)
    }

    companion object {
        @JvmStatic @BeforeClass fun startServices() { TestEnv.start() }
        @JvmStatic @AfterClass fun stopServices() { TestEnv.stop() }
    }
}
