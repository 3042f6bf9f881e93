package com.tallatra.skycastle.track

import android.app.Application
import android.content.Context
import androidx.work.Configuration
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import com.dallafen.track.Tracker
import com.dallafen.track.data.FailEvent
import com.dallafen.track.data.IEventStore
import com.tallatra.skycastle.GameRun
import com.tallatra.skycastle.TestEnv
import com.tallatra.skycastle.utilities.TrackCommonImpl
import java.io.File
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Events go to the event files, FileEventWorker uploads them; failed sync events come back as ea_500. */
@RunWith(RobolectricTestRunner::class)
class TrackUploadTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server get() = TestEnv.server!!

    @Before
    fun fresh() {
        server.set("trackStatus", "200")
        freshTracking(app)
    }

    private fun uploaded(id: String) = server.trackRecords().any { it[1] == id }
    private fun files(dir: String) = File(app.filesDir, dir).listFiles().orEmpty().filter { it.length() > 0 }

    @Test
    fun eventsAreWrittenAsRecordsAndUploadedAfterTheBatch() {
        val game = started()
        repeat(19) { game.call("/action/common/track_log?eventId=ea_b$it&ext01=v$it") }
        assertTrue(GameRun.await { files("temp").isNotEmpty() })
        assertTrue(files("out").isEmpty())
        game.call("/action/common/track_log?eventId=ea_b19&ext01=v19")
        assertTrue(GameRun.await { (0 until 20).all { uploaded("ea_b$it") } && files("out").isEmpty() })
        // the app's own device report (sync) went straight to the server
        assertTrue(server.trackSyncEvents().any { it["type"] == "ea_0009" && it["sign"] != null })
        val record = server.trackRecords().first { it[1] == "ea_b3" }
        assertEquals(mapOf(1 to "ext01", 2 to "v3"), record[15])
        assertTrue(files("temp").isEmpty())
    }

    @Test
    fun serverErrorKeepsTheFileForTheNextRun() {
        val beats = server.trackSyncEvents().size
        val game = started()
        // The heartbeat of this start (sync ea_108) is through before the server fails.
        assertTrue(GameRun.await { server.trackSyncEvents().size > beats })
        game.call("/action/common/track_log?eventId=ea_kept")
        assertTrue(GameRun.await { files("temp").isNotEmpty() })
        server.set("trackStatus", "500")
        val refused = server.trackRefused()
        game.controller.pause().stop()
        assertTrue(GameRun.await { server.trackRefused() > refused })
        GameRun.await(500) { false }
        assertEquals(1, files("out").size)
        server.set("trackStatus", "200")
        game.controller.start()
        assertTrue(GameRun.await { uploaded("ea_kept") && files("out").isEmpty() })
    }

    @Test
    fun failedSyncEventIsStoredAndResentAsEa500() {
        server.set("trackStatus", "500")
        val before = server.trackRefused()
        val game = started()
        game.call("/action/common/track_log?eventId=ea_108&type=0&ext01=beat")
        // refused: the device report (ea_0009), the heartbeat and this event, all sync
        assertTrue(GameRun.await { server.trackRefused() >= before + 3 })
        // the refused event is queued in memory before the app goes to the background
        val queue = FailEvent::class.java.getDeclaredField("jsonQueue").apply { isAccessible = true }.get(null) as Collection<*>
        assertTrue(GameRun.await { queue.any { it.toString().contains("beat") } })
        val refused = server.trackRefused()
        game.controller.pause().stop()
        val stored = app.getSharedPreferences("tracker_fail", Context.MODE_PRIVATE)
        assertTrue(GameRun.await { stored.getString("save_fail_logs", "").orEmpty().contains("beat") })
        assertTrue(GameRun.await { server.trackRefused() > refused })
        // The process ends: what is only in memory is gone; the next start restores the stored queue.
        game.controller.destroy()
        FailEvent.setJsonArray()
        server.set("trackStatus", "200")
        Tracker.init(app, TrackCommonImpl)
        val next = started()
        next.controller.pause().stop()
        assertTrue(GameRun.await { server.trackSyncEvents().any { it["type"] == "ea_500" && it["ext01"]!!.contains("beat") } })
        val resent = server.trackSyncEvents().first { it["type"] == "ea_500" }["ext01"]!!
        assertTrue(resent.contains("500"))
    }

    companion object {
        @JvmStatic @BeforeClass fun startServices() { TestEnv.start() }
        @JvmStatic @AfterClass fun stopServices() { TestEnv.stop() }
    }
}

/** WorkManager runs its work here, and the event store is built anew for this application, as in a new process. */
fun freshTracking(app: Application) {
    IEventStore.Companion::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
}

/** The game starts and its host request is through. */
fun started() = GameRun().also {
    it.call("/action/common/init_host")
    it.awaitAnswers("init_host")
}
