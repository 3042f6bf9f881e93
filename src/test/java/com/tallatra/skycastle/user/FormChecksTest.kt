/*
 * Checks that the login, register and forgot-password pages refuse malformed input before anything
 * is sent. Each case types values, taps the page's submit button and expects the page's string
 * resource as the latest toast. The cases run in order on the same open pages, so each pass of a
 * loop overwrites the fields the previous pass typed. The final count of zero "user" answers shows
 * that none of the refused submissions reached the game.
 */
package com.tallatra.skycastle.user

import com.tallatra.libcore.utilities.StringUtils
import com.tallatra.skycastle.GameRun
import com.tallatra.skycastle.R
import com.tallatra.skycastle.TestEnv
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The account forms' own checks (VerificationAccount): each refusal shows the page's message and sends nothing. */
@RunWith(RobolectricTestRunner::class)
class FormChecksTest {
    @Test
    fun badInputGetsThePagesMessages() {
        val game = GameRun()
        val login = game.open("/page/user/login")
        login.type(R.id.password, "secret12")
        // "ann@example" gets the e-mail format message and "a b" gets the user-name message. The
        // password stays the valid one typed above, so the account is the only field at fault in
        // each pass.
        for ((account, message) in listOf("ann@example" to R.string.component_email_format_error, "a b" to R.string.component_user_format_error)) {
            login.type(R.id.account, account)
            login.tap(R.id.btn_login)
            assertEquals(StringUtils.getString(message), toast())
        }
        val register = game.open("/page/user/register")
        // On the register page the same incomplete address gets the user-format message rather
        // than the e-mail one. A five-character password with a well-formed address gets
        // R.string.c6_16password.
        for ((mail, password, message) in listOf(Triple("ann@example", "secret12", R.string.component_user_format_error),
                Triple("ann@example.com", "12345", R.string.c6_16password))) {
            register.type(R.id.edt_mail, mail)
            register.type(R.id.edt_pwd, password)
            register.tap(R.id.txt_done)
            assertEquals(StringUtils.getString(message), toast())
        }
        val forget = game.open("/page/user/forgetpassword")
        forget.type(R.id.edt_mail, "ann@example.com")
        forget.type(R.id.edt_pwd, "secret12")
        forget.type(R.id.edt_confirm_pwd, "secret13")
        forget.tap(R.id.txt_done)
        // The password and its confirmation differ only in their last character, and that mismatch
        // alone triggers this refusal.
        assertEquals(StringUtils.getString(R.string.component_password_notonly), toast())
        assertEquals(0, game.answers("user").size)
    }

    companion object {
        @JvmStatic @BeforeClass fun startServices() { TestEnv.start() }
        @JvmStatic @AfterClass fun stopServices() { TestEnv.stop() }
    }
}
