/*
 * Tests password login after a logout. A registered user logs out, and the login page must show
 * the last account already filled in. An empty account and a wrong password are each refused with
 * a toast, and then the right password logs in. The userCode from the registration answer is
 * compared with the final login's answer, so the login must return the same account, not a new
 * one.
 */
package com.tallatra.skycastle.user

import com.tallatra.libcore.utilities.StringUtils
import com.tallatra.skycastle.GameRun
import com.tallatra.skycastle.R
import com.tallatra.skycastle.TestEnv
import android.widget.EditText
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** After logging out, the user logs in on /page/user/login with account and password. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @Test
    fun logsOutAndLogsInWithAccountAndPassword() {
        val game = GameRun()
        game.register("ann@example.com", "secret12")
        // single() also asserts that the registration produced exactly one "user" answer so far.
        val userCode = game.awaitAnswers("user").single().getAsJsonObject("data").get("userCode").asString
        game.logout()
        val v = game.open("/page/user/login")
        // The last account is filled in; an empty one gets the page's own message.
        assertEquals("ann@example.com", v.findViewById<EditText>(R.id.account).text.toString())
        v.type(R.id.account, "")
        v.type(R.id.password, "secret12")
        v.tap(R.id.btn_login)
        assertEquals(StringUtils.getString(R.string.input_username_or_email), toast())
        v.type(R.id.account, "ann@example.com")
        v.type(R.id.password, "wrong123")
        v.tap(R.id.btn_login)
        // This toast is awaited rather than read at once, as the empty-account one is, because it
        // appears asynchronously after the tap.
        assertTrue(GameRun.await { toast() == "wrong password" })
        v.type(R.id.password, "secret12")
        v.tap(R.id.btn_login)
        // The second "user" answer and the closed page together show the correct password logged
        // in.
        assertTrue(GameRun.await { game.page() == null && game.answers("user").size == 2 })
        assertEquals(userCode, game.answers("user").last().getAsJsonObject("data").get("userCode").asString)
    }

    companion object {
        @JvmStatic @BeforeClass fun startServices() { TestEnv.start() }
        @JvmStatic @AfterClass fun stopServices() { TestEnv.stop() }
    }
}
