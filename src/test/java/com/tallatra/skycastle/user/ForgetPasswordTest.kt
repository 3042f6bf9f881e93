/*
 * Drives the forgotten-password flow against the test server that TestEnv starts once for the
 * class. A user is registered and logged out, and the reset page is reached from the login page's
 * link. A fresh e-mail code and a matching new password are then submitted, and the new password
 * is used to log in. Every step that depends on a page change or a server answer is waited for
 * with GameRun.await, because those arrive asynchronously.
 */
package com.tallatra.skycastle.user

import com.tallatra.libcore.utilities.StringUtils
import com.tallatra.skycastle.GameRun
import com.tallatra.skycastle.R
import com.tallatra.skycastle.TestEnv
import com.tallatra.skycastle.ui.user.ForgetPasswordFragment
import com.tallatra.skycastle.ui.user.LoginFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** From the login page the password is reset with an e-mail code, and the new one logs in. */
@RunWith(RobolectricTestRunner::class)
class ForgetPasswordTest {
    @Test
    fun passwordIsResetByEmailCode() {
        val game = GameRun()
        // The account has to exist before its password can be reset, and registering leaves it
        // logged in, which is why the logout follows.
        game.register("bob@example.com", "secret12")
        game.logout()
        game.open("/page/user/login").tap(R.id.for_get_password)
        assertTrue(GameRun.await { game.page() is ForgetPasswordFragment })
        val v = game.page()!!.requireView()
        v.typeCodeFor("bob@example.com")
        v.type(R.id.edt_pwd, "newpass34")
        v.type(R.id.edt_confirm_pwd, "newpass34")
        v.tap(R.id.txt_done)
        assertTrue(GameRun.await { game.page() is LoginFragment })
        assertEquals(StringUtils.getString(R.string.login_setpsd_success), toast())
        val login = game.page()!!.requireView()
        login.type(R.id.password, "newpass34")
        login.tap(R.id.btn_login)
        // Two "user" answers count the registration and this login, and the closed page shows the
        // login with the new password went through.
        assertTrue(GameRun.await { game.page() == null && game.answers("user").size == 2 })
    }

    companion object {
        @JvmStatic @BeforeClass fun startServices() { TestEnv.start() }
        @JvmStatic @AfterClass fun stopServices() { TestEnv.stop() }
    }
}
