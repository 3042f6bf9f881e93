/*
 * Injects the debug view into a running game and drives its Compose UI through ComposeNodes. It
 * checks that the bridge item titles are rendered in CALL_APP_ITEMS order. It then opens the sheet
 * by invoking three times the click action of the only clickable node without text. Finally it
 * clicks the "init host" item and checks that an init_host answer with code 0 reaches the game.
 */
package com.tallatra.skycastle.web

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import com.tallatra.skycastle.GameRun
import com.tallatra.skycastle.TestEnv
import com.tallatra.skycastle.ui.game.CALL_APP_ITEMS
import com.tallatra.skycastle.ui.game.GameDebugView
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The debug panel (what GameMainActivity adds when AppConfigRepository.DEBUG) opens on three quick taps, lists the bridge items and calls the app. */
@RunWith(RobolectricTestRunner::class)
class DebugPanelTest {
    @Test
    fun debugPanelListsBridgeItemsAndCallsTheApp() {
        val game = GameRun()
        GameDebugView.inject(game.activity)
        ComposeNodes.frames()
        val root: View = game.activity.window.decorView
        val titles = CALL_APP_ITEMS.map { it.title }
        // Filtering the rendered texts down to the titles and comparing the two lists checks both
        // that every item is present and that the order matches.
        assertEquals(titles, ComposeNodes.texts(root).filter { it in titles })

        // three quick taps on the hidden corner open the sheet
        val corner = ComposeNodes.all(root).single { SemanticsActions.OnClick in it.config && ComposeNodes.texts(it).isEmpty() }
        // The click action is invoked directly three times with no frames in between, so the taps
        // count as quick.
        repeat(3) { corner.config[SemanticsActions.OnClick].action!!.invoke() }
        ComposeNodes.frames(1000)
        // A node offering Dismiss appears only once the sheet is open, and the test waits one
        // second of frames for it.
        assertTrue(ComposeNodes.all(root).any { SemanticsActions.Dismiss in it.config })

        ComposeNodes.click(root, "init host")
        // Reading last() means the answer checked is the one sent after this click.
        assertEquals(0, game.awaitAnswers("init_host").last().get("code").asInt)
    }

    companion object {
        @JvmStatic @BeforeClass fun startServices() { TestEnv.start() }
        @JvmStatic @AfterClass fun stopServices() { TestEnv.stop() }
    }
}
