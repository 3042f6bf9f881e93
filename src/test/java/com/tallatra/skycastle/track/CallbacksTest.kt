/*
 * Checks the app's background callbacks against the server TestEnv starts once for the class:
 * heartbeats counted among the server's sync events, upload of a tracked event once the network
 * comes back, the kick-out of a session, and registration of the push token. Tracking is reset
 * before each test, and counts are taken against a baseline because the server lives across tests.
 */
package com.tallatra.skycastle.track

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.widget.TextView
import com.google.firebase.messaging.FirebaseMessaging
import com.tallatra.skycastle.GameRun
import com.tallatra.skycastle.TestEnv
import com.tallatra.skycastle.data.user.UserRepository
import com.tallatra.skycastle.ui.FragmentContainerActivity
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The heartbeat, network-state and kick-out callbacks, and the push token. */
@RunWith(RobolectricTestRunner::class)
class CallbacksTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server get() = TestEnv.server!!

    @Before
    fun fresh() = freshTracking(app)

    /**
     * A heartbeat is a sync event whose type is ea_108.
     */
    private fun beats() = server.trackSyncEvents().count { it["type"] == "ea_108" }

    @Test
    fun heartbeatIsSentInTheForeground() {
        // Earlier tests may already have sent beats to the same server, so only growth is checked.
        val before = beats()
        val game = started()
        assertTrue(GameRun.await { beats() > before })
        // Pausing and stopping the activity puts the app in the background.
        game.controller.pause().stop()
        // The check never holds; the call only lets time pass, and its result is ignored.
        GameRun.await(300) { false }
        // The count is taken after the pause so that a rise later must come from the return to the
        // foreground.
        val inBackground = beats()
        game.controller.start().resume()
        assertTrue(GameRun.await { beats() > inBackground })
    }

    @Test
    fun networkBackUploadsTheEvents() {
        val game = started()
        game.call("/action/common/track_log?eventId=ea_net")
        // Advances the main looper 300 ms so the tracked event is handled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val callbacks = shadowOf(cm).networkCallbacks
        // The app must have registered at least one network callback.
        assertTrue(callbacks.isNotEmpty())
        GameRun.await(500) { false }
        // A loss followed by availability mimics the network coming back; each registered callback
        // gets both.
        callbacks.forEach { it.onLost(cm.activeNetwork!!) }
        callbacks.forEach { it.onAvailable(cm.activeNetwork!!) }
        // Index 1 of a track record holds the event id.
        assertTrue(GameRun.await { server.trackRecords().any { it[1] == "ea_net" } })
    }

    @Test
    fun kickOutFinishesOtherPagesAndShowsTheDialog() {
        val game = GameRun()
        game.call("/action/user/auto_login")
        // The user code comes from the single user answer to the first login.
        val userCode = game.awaitAnswers("user").single().getAsJsonObject("data").get("userCode").asString
        // A second page is opened so the kick-out can be seen to finish it.
        val page = Robolectric.buildActivity(FragmentContainerActivity::class.java).setup().get()
        // The second auto_login below is the request that meets the kick-out.
        server.kickOut(userCode)
        game.call("/action/user/auto_login")
        assertTrue(GameRun.await { page.isFinishing && !UserRepository.isLoggedIn() })
        assertTrue(GameRun.await { ShadowDialog.getLatestDialog()?.isShowing == true })
        val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text
        assertEquals("Your account may be login on other devices, please login again", message.toString())
    }

    @Test
    fun pushTokenIsRegisteredAfterLogin() {
        val game = GameRun()
        // The token is reset to null in finally, so later tests never see it.
        FirebaseMessaging.setToken("t1")
        try {
            game.call("/action/user/auto_login")
            val userCode = game.awaitAnswers("user").single().getAsJsonObject("data").get("userCode").asString
            assertTrue(GameRun.await { server.pushTokenOf(userCode) == "t1" })
        } finally {
            FirebaseMessaging.setToken(null)
        }
    }

    companion object {
        @JvmStatic @BeforeClass fun startServices() { TestEnv.start() }
        @JvmStatic @AfterClass fun stopServices() { TestEnv.stop() }
    }
}
