package com.tallatra.skycastle.bridge

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.firebase.messaging.RemoteMessage
import com.tallatra.skycastle.GameRun
import com.tallatra.skycastle.TestEnv
import com.tallatra.skycastle.plugin.push.AppFirebaseMessagingService
import com.tallatra.skycastle.ui.game.GameMainActivity
import com.tallatra.skycastle.ui.scheme.SchemeActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A deep link opens the game; a push message reaches the game as `push`, cold or warm. */
@RunWith(RobolectricTestRunner::class)
class EntryTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun deepLink(link: String): Intent? {
        val scheme = Robolectric.buildActivity(SchemeActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup()
        assertTrue(scheme.get().isFinishing)
        return shadowOf(scheme.get()).nextStartedActivity
    }

    @Test
    fun deepLinkOpensGame() {
        val open = deepLink("miniparty://app/map/info?mapId=77")!!
        assertEquals(GameMainActivity::class.java.name, open.component!!.className)
        assertEquals("77", open.getStringExtra("P_PARAMTER"))
        assertEquals(GameMainActivity::class.java.name, deepLink("miniparty://app/page/im/buddy")!!.component!!.className)
        assertNull(deepLink("https://example.com/map/info"))
    }

    @Test
    fun pushMessageReachesGameColdAndWarm() {
        val service = Robolectric.setupService(AppFirebaseMessagingService::class.java)
        service.onMessageReceived(RemoteMessage("sender", mapOf("roomId" to "42"), null))
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // a data push is posted as a notification that opens the game with the data when tapped
        val push = shadowOf(notifications.allNotifications.single().contentIntent).savedIntent
        assertEquals(GameMainActivity::class.java.name, push.component!!.className)
        // cold start: the game asks for the push that started it
        val game = GameRun(push)
        game.call("/action/common/push")
        assertEquals("42", game.awaitAnswers("push").single().getAsJsonObject("data").get("roomId").asString)
        // warm start: a new push intent is handed over at once
        game.controller.newIntent(Intent(push).putExtra("roomId", "43"))
        GameRun.await { game.answers("push").size == 2 }
        assertEquals("43", game.answers("push")[1].getAsJsonObject("data").get("roomId").asString)
        // a notification push opens the game with isFromPush when tapped
        service.onMessageReceived(RemoteMessage("sender", emptyMap(), RemoteMessage.Notification("Party", "Your friend is online")))
        val shown = notifications.allNotifications.single { shadowOf(it).contentTitle == "Party" }
        assertTrue(shadowOf(shown.contentIntent).savedIntent.getBooleanExtra("isFromPush", false))
    }

    companion object {
        @JvmStatic @BeforeClass fun startServices() { TestEnv.start() }
        @JvmStatic @AfterClass fun stopServices() { TestEnv.stop() }
    }
}
