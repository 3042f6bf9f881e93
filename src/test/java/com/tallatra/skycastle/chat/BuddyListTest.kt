/*
 * Sets up a two-user chat with ChatRun, makes the peer a friend on the server, opens the buddy
 * page and checks that the list shows the peer's nick and that tapping its row opens
 * ChatMessageFragment for that peer. The finally block closes the peer's MQTT client and the app's
 * IM connection even when an assertion fails.
 */
package com.tallatra.skycastle.chat

import android.view.View.MeasureSpec
import androidx.recyclerview.widget.RecyclerView
import com.tallatra.skycastle.GameRun
import com.tallatra.skycastle.R
import com.tallatra.skycastle.TestEnv
import com.tallatra.skycastle.ui.chat.buddy.BuddyAdapter
import com.tallatra.skycastle.ui.chat.message.ChatMessageFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The friends list shows the friend the server knows, and a tap opens the chat with that friend. */
@RunWith(RobolectricTestRunner::class)
class BuddyListTest {
    @Test
    fun friendsListShowsFriendAndOpensChat() {
        val run = ChatRun()
        try {
            val b = run.befriend()
            run.game.call("/page/im/buddy")
            val list = run.game.activity.findViewById<RecyclerView>(R.id.recycler_friend_List)
            val adapter = list.adapter as BuddyAdapter
            // The await result is not asserted; the equality below fails if the list stays empty.
            GameRun.await { adapter.data.isNotEmpty() }
            assertEquals(listOf(b.nick), adapter.data.map { it.nick })
            // Without a measure and layout pass the list has no view holders, so
            // findViewHolderForAdapterPosition would return null; a fixed 1080 by 1920 size gives
            // the first row room to be laid out.
            list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            GameRun.idle()
            val chat = run.game.activity.supportFragmentManager.findFragmentById(R.id.container) as ChatMessageFragment
            assertEquals(run.b.code, chat.requireArguments().getString("userCode"))
        } finally {
            run.close()
        }
    }

    companion object {
        @JvmStatic @BeforeClass fun startServices() { TestEnv.start() }
        @JvmStatic @AfterClass fun stopServices() { TestEnv.stop() }
    }
}
