/*
 * Runs the game's IM routes in one sequence on one ChatRun and session. A publish on MS reaches
 * the friend and is stored as sent, a friend's text is stored unread and handed to the game,
 * havaread clears the unread count and sets the server's read mark, and an FDL publish removes the
 * chat. Each step relies on the state the one before it left, and the finally block closes the run
 * even when an assertion fails.
 */
package com.tallatra.skycastle.chat

import com.tallatra.skycastle.GameRun
import com.tallatra.skycastle.TestEnv
import com.tallatra.skycastle.plugin.im.dao.MessageSendStatus
import java.net.URLEncoder
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The game's im/publish goes out over MQTT (with a local copy), incoming IM goes to the game, im/havaread marks read, FDL removes the friend's chat. */
@RunWith(RobolectricTestRunner::class)
class ImRoutesTest {
    @Test
    fun gamePublishesReceivesAndMarksRead() {
        val run = ChatRun()
        try {
            val b = run.befriend().userId
            val json = """{"conversation":{"type":0,"target":"$b","line":0},"fromUser":"${run.a}","content":{"type":1,"content":"from game","persistFlag":3}}"""
            run.game.call("/action/im/publish?topic=MS&msg=" + URLEncoder.encode(json, "UTF-8"))
            assertEquals(listOf("from game"), run.b.pull())
            assertTrue(GameRun.await { run.db { messageDao().queryMessageByContent("from game") }?.msgSendState == MessageSendStatus.SUCCESS })

            run.b.text(run.a, "read me")
            assertTrue(GameRun.await { run.im().any { it["topic"].asString == "MP" && "read me" in it["payload"].asString } })
            val session = "${run.a}_$b"
            // Exactly one unread message here, so the later drop to zero can come only from
            // havaread.
            assertTrue(GameRun.await { run.db { messageDao().getUnReadMsg(session) } == 1 })
            run.game.call("/action/im/havaread?fromUserId=${run.a}&targetUserId=$b")
            assertTrue(GameRun.await { TestEnv.server!!.im().readMark(run.a, b) != null && run.db { messageDao().getUnReadMsg(session) } == 0 })

            // FDL: once the broker takes the deletion, the chat with the friend leaves the device.
            run.game.call("/action/im/publish?topic=FDL&msg=" + URLEncoder.encode("""{"id":"$b"}""", "UTF-8"))
            // Both the session row and every message with that session id must be gone.
            assertTrue(GameRun.await { run.db { sessionDao().queryBySessionId(session) == null && messageDao().getAllMessage().none { it.sessionId == session } } })
        } finally {
            run.close()
        }
    }

    companion object {
        @JvmStatic @BeforeClass fun startServices() { TestEnv.start() }
        @JvmStatic @AfterClass fun stopServices() { TestEnv.stop() }
    }
}
