/*
 * Follows a guest from auto-login through binding an e-mail and then logging in with it. The bind
 * page hands over to RegisterFragment, where the code, password and submit steps work as in
 * registration. The later login is reported as "user_update", carrying the guest's original
 * userCode with tourist now false. Finally the stored bind-prompt state is written and the start
 * check is run, to show that no bind dialog appears for a bound account.
 */
package com.tallatra.skycastle.user

import com.tallatra.skycastle.GameRun
import com.tallatra.skycastle.R
import com.tallatra.skycastle.TestEnv
import com.tallatra.skycastle.data.config.AppConfigRepository.AppConfigRepositoryEntryPoint
import com.tallatra.skycastle.ui.user.RegisterFragment
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** A guest logged in by device binds an e-mail from /page/user/touristBind; it then logs in to his account. */
@RunWith(RobolectricTestRunner::class)
class TouristBindTest {
    @Test
    fun guestBindsEmail() {
        val game = GameRun()
        game.call("/action/user/auto_login")
        val guest = game.awaitAnswers("user").single().getAsJsonObject("data")
        assertTrue(guest.get("tourist").asBoolean)
        // Tapping the bind-email item leads to the register page, which is why RegisterFragment is
        // awaited next.
        game.open("/page/user/touristBind").tap(R.id.tv_bind_email)
        assertTrue(GameRun.await { game.page() is RegisterFragment })
        val v = game.page()!!.requireView()
        v.typeCodeFor("gus@example.com")
        v.type(R.id.edt_pwd, "secret12")
        v.tap(R.id.txt_done)
        assertTrue(GameRun.await { game.page() == null })
        val login = game.open("/page/user/login")
        login.type(R.id.account, "gus@example.com")
        login.type(R.id.password, "secret12")
        login.tap(R.id.btn_login)
        // This login's result is looked for among the user_update answers, and the last one is
        // read below.
        assertTrue(GameRun.await { game.answers("user_update").isNotEmpty() })
        val user = game.answers("user_update").last().getAsJsonObject("data")
        // The same userCode as the guest's shows the e-mail was bound to the guest's account
        // rather than creating a new one.
        assertEquals(guest.get("userCode"), user.get("userCode"))
        assertFalse(user.get("tourist").asBoolean)
        // bound now: the game's start check no longer asks him to bind, though he was last asked as a guest days ago
        val prefs = EntryPointAccessors.fromApplication(game.activity, AppConfigRepositoryEntryPoint::class.java).preferencesDataSource()
        // stored off the main thread, which keeps running meanwhile
        val stored = CoroutineScope(Dispatchers.IO).launch { prefs.updateTouristIsBindAccountState("bind:${user.get("userCode").asString}", "20000101:0") }
        // The write must be complete before start_check reads the preference, or the check could
        // see the state from before it.
        assertTrue(GameRun.await { stored.isCompleted })
        game.call("/action/game/start_check")
        // assertFalse passes only if no dialog is showing at any point during the 1 000 ms wait.
        assertFalse(GameRun.await(1_000) { ShadowDialog.getShownDialogs().any { it.isShowing } })
    }

    companion object {
        @JvmStatic @BeforeClass fun startServices() { TestEnv.start() }
        @JvmStatic @AfterClass fun stopServices() { TestEnv.stop() }
    }
}
