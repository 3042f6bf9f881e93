/*
 * Each test starts a fresh GameRun, sends one bridge route as the game would, and checks the
 * effect where it lands: the answer JSON, stored preferences, the fragment container, the latest
 * dialog, the next started activity, a log line, a tracker callback or an IM puback message.
 * TestEnv must be running first, because init_host answers with the server URL it set. The
 * init_host test switches the app's host to an unreachable one and restores the local host in
 * finally, so later tests in the class still reach the stub server.
 */
package com.tallatra.skycastle.bridge

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dallafen.track.IAnalytics
import com.dallafen.track.Tracker
import com.tallatra.skycastle.GameRun
import com.tallatra.skycastle.R
import com.tallatra.skycastle.TestEnv
import com.tallatra.skycastle.data.AppHost
import com.tallatra.skycastle.data.config.AppConfigRepository.AppConfigRepositoryEntryPoint
import com.tallatra.skycastle.ui.user.LoginFragment
import com.tallatra.skycastle.utilities.UrlConstants
import com.unity3d.player.UnityPlayer
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

/** The game bridge routes init_host, language, back, dialog, open_platform, review, track_log, im/publish. */
@RunWith(RobolectricTestRunner::class)
class BridgeRoutesTest {
    /**
     * Read through the getter on each use, so it sees the server that startServices created; the
     * `!!` fails if TestEnv was not started.
     */
    private val s get() = TestEnv.server!!

    @Test
    fun initHostSendsServerHostAndReportsFailure() {
        val game = GameRun()
        game.call("/action/common/init_host")
        val answer = game.awaitAnswers("init_host").single()
        assertEquals(0, answer.get("code").asInt)
        assertEquals(s.baseUrl(), answer.getAsJsonObject("data").get("appHost").asString)
        // Once init_host has answered, the launch image is hidden.
        assertEquals(View.GONE, game.activity.findViewById<View>(R.id.iv_launch).visibility)
        // an unreachable host is still answered, as an error (code 1)
        UrlConstants.dynamic(AppHost("down", "http://127.0.0.1:1/", "tcp://127.0.0.1", "1", "http://127.0.0.1:1/", s.baseUrl()))
        try {
            game.call("/action/common/init_host")
            // The result of await is not asserted; reading index 1 below fails if the second
            // answer never came.
            GameRun.await { game.answers("init_host").size == 2 }
            assertEquals(1, game.answers("init_host")[1].get("code").asInt)
        } finally {
            // Restores the same host TestEnv.start set, taking the MQTT port from the system
            // property it stored.
            UrlConstants.dynamic(AppHost("local", s.baseUrl(), "tcp://127.0.0.1", System.getProperty("stubserver.mqttPort"), s.baseUrl(), s.baseUrl()))
        }
    }

    @Test
    fun languageIsStored() {
        val game = GameRun()
        game.call("/action/common/language?language=zh_TW")
        val prefs = EntryPointAccessors.fromApplication(game.activity, AppConfigRepositoryEntryPoint::class.java).preferencesDataSource()
        // first() reads the currently stored preferences; wrapping it in runBlocking inside await
        // re-reads them on every poll until the write lands.
        assertTrue(GameRun.await { runBlocking { prefs.appPreferencesFlow.first().language } == "zh_TW" })
    }

    @Test
    fun backPopsRoutedPage() {
        val game = GameRun()
        game.call("/page/user/login")
        assertTrue(game.activity.supportFragmentManager.findFragmentById(R.id.container) is LoginFragment)
        game.call("/action/common/back")
        // The back route pops the routed page, leaving the container with no fragment.
        assertNull(game.activity.supportFragmentManager.findFragmentById(R.id.container))
    }

    @Test
    fun dialogShowsTitleAndMessage() {
        val game = GameRun()
        game.call("/action/common/dialog?title=Notice&message=Server%20restarts%20soon")
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // Collects every TextView text under the dialog's decor view, so the check does not depend
        // on which views hold the title and the message.
        assertTrue(texts(dialog.window!!.decorView).containsAll(listOf("Notice", "Server restarts soon")))
    }

    @Test
    fun openPlatformStartsView() {
        val game = GameRun()
        // The url value is percent-encoded so its own ?, = and / do not split the route's query.
        game.call("/action/common/open_platform?url=https%3A%2F%2Fexample.com%2Fapp%3Fid%3D7")
        val started = shadowOf(game.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://example.com/app?id=7", started.dataString)
    }

    @Test
    fun reviewAsksPlayReviewApi() {
        // No Play Store here: the review API fails its request and the app logs it and goes on.
        val game = GameRun()
        game.call("/action/common/review")
        // The test passes only when a log line under this tag contains "Review Error(-1)".
        assertTrue(GameRun.await { ShadowLog.getLogsForTag("Google reView").any { "Review Error(-1)" in it.msg } })
    }

    @Test
    fun trackLogReachesTracker() {
        val events = mutableListOf<Pair<String, Boolean>>()
        val params = mutableListOf<Map<String, String>?>()
        val game = GameRun()
        // The registered analytics records only the Map-typed onEvent; every other hook does
        // nothing.
        Tracker.addIAnalytics(object : IAnalytics {
            override fun uploadEvent(uploadTimingType: String) {}
            override fun uploadFailEvent() {}
            override fun finishHostRequest() {}
            override fun init(application: android.app.Application) {}
            override fun onEvent(eventId: String, data: Bundle?, isSync: Boolean) {}
            override fun onEvent(eventId: String, data: Map<String, String>?, isSync: Boolean) {
                events += eventId to isSync; params += data
            }
        })
        game.call("/action/common/track_log?eventId=ea_9001&type=0&level=3")
        // This second call carries no eventId, so the expected list below holds only the first
        // event.
        game.call("/action/common/track_log?level=4")
        // The type=0 call is expected to arrive with isSync true, and its level parameter as the
        // string "3".
        assertEquals(listOf("ea_9001" to true), events)
        assertEquals("3", params.single()!!["level"])
    }

    @Test
    fun imPublishWithoutMsgIsIgnored() {
        val game = GameRun()
        game.call("/action/im/publish?topic=LINK")
        // Checked right after the call, which has already idled the main looper, without waiting
        // further.
        assertTrue(imAnswers().isEmpty())
        game.call("/action/im/publish?topic=LINK&msg=ready")
        // With msg present the publish goes out and its puback comes back to the game as
        // IMPubackForApp.
        assertTrue(GameRun.await { imAnswers().isNotEmpty() })
    }

    private fun imAnswers() = UnityPlayer.getSentMessages().filter { it[1] == "IMPubackForApp" }

    /**
     * Unlike StartTest's walker, this one also keeps texts of invisible views and blank texts.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    companion object {
        @JvmStatic @BeforeClass fun startServices() { TestEnv.start() }
        @JvmStatic @AfterClass fun stopServices() { TestEnv.stop() }
    }
}
