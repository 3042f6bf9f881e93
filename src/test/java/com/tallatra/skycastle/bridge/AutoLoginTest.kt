/*
 * Drives auto_login and start_check through GameRun as the game calls them and reads the answers
 * sent back through UnityPlayer. The first test ends one activity and builds another in the same
 * process, so only what the app stored carries over between the two logins. The second test writes
 * the bind-ask record through the app's Hilt preferences entry point before calling start_check,
 * so whether the dialog shows depends only on that stored value.
 */
package com.tallatra.skycastle.bridge

import android.widget.TextView
import com.tallatra.skycastle.GameRun
import com.tallatra.skycastle.R
import com.tallatra.skycastle.TestEnv
import com.tallatra.skycastle.data.config.AppConfigRepository.AppConfigRepositoryEntryPoint
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The game's auto_login (guest, then token after a restart) and start_check's guest bind dialog. */
@RunWith(RobolectricTestRunner::class)
class AutoLoginTest {

    @Test
    fun guestFirstThenTokenAfterRestart() {
        val first = GameRun()
        first.call("/action/user/auto_login")
        val guest = first.awaitAnswers("user").single().getAsJsonObject("data")
        assertTrue(guest.get("tourist").asBoolean)
        // Stepping the lifecycle through to destroy ends the first activity before the second
        // starts, as a restart would.
        first.controller.pause().stop().destroy()

        val second = GameRun()
        second.call("/action/user/auto_login")
        val again = second.awaitAnswers("user").single().getAsJsonObject("data")
        // The same userCode shows the second login reused the stored account instead of making
        // another guest.
        assertEquals(guest.get("userCode").asString, again.get("userCode").asString)
        // a guest login hands out a new token; the token login keeps the stored one
        assertEquals(guest.get("token").asString, again.get("token").asString)
    }

    @Test
    fun startCheckShowsBindDialogOncePerDay() {
        val game = GameRun()
        game.call("/action/user/auto_login")
        val userCode = game.awaitAnswers("user").single().getAsJsonObject("data").get("userCode").asString
        // the guest was last asked on an earlier day
        val prefs = EntryPointAccessors.fromApplication(game.activity, AppConfigRepositoryEntryPoint::class.java).preferencesDataSource()
        // The key is "bind:" plus the guest's userCode; the day part of the value lies far in the
        // past, so the once-per-day check lets the dialog show.
        runBlocking { prefs.updateTouristIsBindAccountState("bind:$userCode", "20000101:0") }
        game.call("/action/game/start_check")
        assertTrue(GameRun.await { ShadowDialog.getLatestDialog()?.isShowing == true })
        val dialog = ShadowDialog.getLatestDialog()
        val message = dialog.findViewById<TextView>(android.R.id.message).text.toString()
        assertEquals(game.activity.getString(R.string.bind_nosafe_tips), message)
        // asked today already: the next check hides it
        game.call("/action/game/start_check")
        // Awaited rather than asserted at once, since the dialog may only close after the looper
        // runs further.
        assertTrue(GameRun.await { !dialog.isShowing })
    }

    companion object {
        @JvmStatic @BeforeClass fun startServices() { TestEnv.start() }
        @JvmStatic @AfterClass fun stopServices() { TestEnv.stop() }
    }
}
