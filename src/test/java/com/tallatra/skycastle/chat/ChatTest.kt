/*
 * Drives the chat screen through a ChatRun, which holds the logged-in user a, a befriended peer b
 * and the game host, against the services TestEnv starts once for the class. Each test checks a
 * result in up to four places: the view model's lists, what the peer pulls, the local message
 * database and the IM records handed to the game. Delivery happens off the test thread, so every
 * check polls with GameRun.await instead of reading once.
 */
package com.tallatra.skycastle.chat

import android.graphics.Bitmap
import android.os.Environment
import com.tallatra.skycastle.GameRun
import com.tallatra.skycastle.R
import com.tallatra.skycastle.TestEnv
import com.tallatra.skycastle.plugin.im.dao.ChatMessage
import com.tallatra.skycastle.plugin.im.dao.MessageSendStatus
import com.tallatra.skycastle.plugin.im.dao.MessageType
import com.tallatra.skycastle.plugin.im.dao.SendResultStatus
import androidx.fragment.app.FragmentManager
import com.tallatra.skycastle.ui.chat.message.ChatMessageFragment
import com.tallatra.skycastle.ui.chat.message.ChatMessageModule
import com.talravan.pickgallery.bean.PhotoInfo
import java.io.File
import java.net.URL
import java.net.URLEncoder
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The chat screen (text both ways, history, image) and the refusal of messages to non-friends. */
@RunWith(RobolectricTestRunner::class)
class ChatTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own ChatRun and peers.
     */
    private val run = ChatRun()

    /**
     * Runs after every test, including failed ones, so no session or peer connection carries over.
     */
    @org.junit.After
    fun close() = run.close()

    /**
     * Polls the database for a row with this content that also passes check, and fails with the
     * content in the message if none appears. The default check accepts any row, so callers pass
     * one only when they must wait for a send state.
     */
    private fun stored(content: String, check: (ChatMessage) -> Boolean = { true }): ChatMessage {
        var m: ChatMessage? = null
        // The matching row is kept from inside the poll, so the returned row is the one that
        // passed check and needs no second query.
        assertTrue("no stored message $content", GameRun.await { run.db { messageDao().queryMessageByContent(content) }?.takeIf(check)?.also { m = it } != null })
        return m!!
    }

    /**
     * Compares ordered lists, so order matters: "hi B", "hi A" passes only if the sent message is
     * listed before the reply.
     */
    private fun shown(vm: ChatMessageModule, vararg contents: String) =
        assertTrue(GameRun.await { vm.chatMessages.value?.map { it.content } == contents.toList() })

    @Test
    fun textGoesToFriendAndReplyIsStoredShownAndSentToGame() {
        val b = run.befriend()
        val vm = run.openChat(b.userId)
        // Sending needs the target user, read with !!, so the screen must have loaded it first.
        GameRun.await { vm.targetUser.value != null }
        // The session id is a's id, an underscore, then b's id; the stored reply is later expected
        // to carry the same id.
        vm.sendNewTextMessage("hi B", "${run.a}_${b.userId}", vm.targetUser.value!!)
        assertEquals(listOf("hi B"), run.b.pull())
        // Waits for SUCCESS so the resend below starts from a message the server accepted.
        val sent = stored("hi B") { it.msgSendState == MessageSendStatus.SUCCESS }
        // Resending works while the network is up.
        (run.game.activity.supportFragmentManager.findFragmentById(R.id.container) as ChatMessageFragment).reSendMessage(sent)
        // The resend delivers the same content again, so the peer pulls one more copy.
        assertEquals(listOf("hi B"), run.b.pull())

        run.b.text(run.a, "hi A")
        assertEquals("${run.a}_${b.userId}", stored("hi A").sessionId)
        // An MP record carrying the reply in its payload shows the incoming message was passed on
        // to the game.
        assertTrue(GameRun.await { run.im().any { it["topic"].asString == "MP" && "hi A" in it["payload"].asString } })
        // Pops the chat fragment inclusively so the next openChat builds a new screen whose list
        // is loaded from storage.
        run.game.activity.supportFragmentManager.popBackStackImmediate(ChatMessageFragment::class.java.name, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        shown(run.openChat(b.userId), "hi B", "hi A")
    }

    @Test
    fun historyLoadsFromServerWhenNoneIsStored() {
        val b = run.befriend()
        // A's other device wrote to B: the server keeps it, this app has no copy.
        val otherDevice = ChatRun.Peer(run.a)
        otherDevice.text(b.userId, "from my phone")
        // Waits on MS before disconnecting, so the server already has the message when the chat
        // asks for history.
        otherDevice.await("MS")
        otherDevice.client.disconnect()
        shown(run.openChat(b.userId), "from my phone")
    }

    @Test
    fun imageUploadsThroughPresignedUrlAndGoesToFriend() {
        val b = run.befriend()
        val vm = run.openChat(b.userId)
        GameRun.await { vm.targetUser.value != null }
        val app = RuntimeEnvironment.getApplication()
        val pic = File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "p.png")
        // Writes a real 4×4 PNG so the upload has bytes; the same size is given to PhotoInfo.
        pic.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        vm.uploadImageFiles(listOf(PhotoInfo(pic.path, null, 4, 4)), vm.targetUser.value!!)
        // single() fails unless the peer got exactly one payload; its originImg field is the
        // uploaded URL.
        val url = com.google.gson.JsonParser.parseString(run.b.pull().single()).asJsonObject["originImg"].asString
        // Fetching the URL proves the bytes reached the storage behind it.
        assertTrue(URL(url).readBytes().isNotEmpty())
        var m: ChatMessage? = null
        assertTrue(GameRun.await { run.db { messageDao().queryMessageByOriginImgPath(url) }?.takeIf { it.msgSendState == MessageSendStatus.SUCCESS }?.also { m = it } != null })
        assertEquals(MessageType.IMG, m!!.msgType)
    }

    @Test
    fun messageToNonFriendIsRefused() {
        // c is logged in but never befriended by a.
        val c = ChatRun.login()
        val vm = run.openChat(c)
        // Not in the friend list: the screen asks the server for the user info, stored as a stranger.
        GameRun.await { vm.targetUser.value != null }
        vm.sendNewTextMessage("to stranger", "${run.a}_$c", vm.targetUser.value!!)
        val json = """{"conversation":{"type":0,"target":"$c","line":0},"fromUser":"${run.a}","content":{"type":1,"content":"game to stranger","persistFlag":3}}"""
        run.game.call("/action/im/publish?topic=MS&msg=" + URLEncoder.encode(json, "UTF-8"))
        // The app does not send the first; the server refuses the second (acked NOT_FRIENDS: failed, ANONYMOUS).
        stored("game to stranger") { it.msgSendState == MessageSendStatus.FAILURE && it.sendResultStatus == SendResultStatus.ANONYMOUS }
        // The message typed in the app never leaves, so it stays SENDING.
        assertEquals(MessageSendStatus.SENDING, stored("to stranger").msgSendState)
        // The server holds no message between a and c.
        assertEquals(emptyList<String>(), TestEnv.server!!.im().contents(run.a, c))
    }

    companion object {
        @JvmStatic @BeforeClass fun startServices() { TestEnv.start() }
        @JvmStatic @AfterClass fun stopServices() { TestEnv.stop() }
    }
}
