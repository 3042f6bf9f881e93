/*
 * Registers a new e-mail user through the shared register helper, which asks the server for a code
 * and types it in. It then checks the single "user" answer the game receives: its e-mail is the
 * registered one and its tourist flag is false, so the new account is not a guest.
 */
package com.tallatra.skycastle.user

import com.tallatra.skycastle.GameRun
import com.tallatra.skycastle.TestEnv
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A new user registers with an e-mail code on /page/user/register, is logged in and the game gets him. */
@RunWith(RobolectricTestRunner::class)
class RegisterTest {
    @Test
    fun newUserRegistersWithEmailCode() {
        val game = GameRun()
        game.register("new@example.com", "secret12")
        val user = game.awaitAnswers("user").single().getAsJsonObject("data")
        assertEquals("new@example.com", user.get("email").asString)
        assertFalse(user.get("tourist").asBoolean)
    }

    companion object {
        @JvmStatic @BeforeClass fun startServices() { TestEnv.start() }
        @JvmStatic @AfterClass fun stopServices() { TestEnv.stop() }
    }
}
