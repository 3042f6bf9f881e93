/*
 * Takes a guest that SettingsRun has logged in through the account settings screens, checking both
 * success paths and the refusals on the bind e-mail and change password forms. Each action goes
 * through SettingsRun, which taps only enabled views and waits for the UI between steps. Each
 * outcome is read on screen and again from the server through the session token. Services start
 * before and stop after every test, so no account, code or binding carries over between tests.
 */
package com.tallatra.skycastle.settings

import android.text.Spanned
import android.text.style.URLSpan
import android.view.View
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import com.google.android.gms.games.Games
import com.google.android.gms.games.Player
import com.loper7.date_time_picker.DateTimePicker
import com.tallatra.skycastle.R
import com.tallatra.skycastle.TestEnv
import com.tallatra.skycastle.data.config.AppConfigRepository
import com.tallatra.skycastle.data.user.UserRepository
import com.tallatra.skycastle.settings.SettingsRun.Companion.api
import com.tallatra.skycastle.settings.SettingsRun.Companion.profile
import com.tallatra.skycastle.ui.user.LoginFragment
import com.tallatra.skycastle.ui.user.settings.*
import com.tallatra.skycastle.ui.widget.webview.WebFragment
import dagger.hilt.android.EntryPointAccessors
import java.net.URL
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** A logged-in user in the settings reached by the route /page/user/setting. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    /**
     * Unlike the class-level setup in the chat tests, each test here gets freshly started
     * services.
     */
    @Before fun startServices() { TestEnv.start() }
    @After fun stopServices() { TestEnv.stop() }

    /**
     * Reads the third-party name the server keeps; type "googlePlay" reads the field
     * googlePlayName. A JSON null becomes Kotlin null, which the unbind checks wait for.
     */
    private fun thirdName(token: String, type: String) =
        api("acc/v1/profile/get/third", token).getAsJsonObject("data").get(type + "Name").takeUnless { it.isJsonNull }?.asString

    /**
     * The hub opens on the settings list, its toolbar names the inner page and goes back inside the
     * graph; logging out ends the session on the server and leaves the page.
     */
    @Test fun hubLogsOut() {
        val s = SettingsRun()
        assertTrue(s.page is SettingFragment)
        s.click(R.id.baseView_profile)
        // The toolbar belongs to the activity, not to the inner page, so it is looked up there.
        val bar = s.game.activity.findViewById<Toolbar>(R.id.toolbar_account)
        assertEquals(s.page.getString(R.string.change_person_info), bar.title)
        // The first ImageButton child of the toolbar is tapped; it must lead back to the list
        // inside the inner graph, not out of the settings.
        bar.children.first { it is ImageButton }.performClick()
        s.awaitPage<SettingFragment>()
        // The token getter uses !!, so it must be read while the user is still logged in.
        val token = s.token
        s.click(R.id.btn_log_out)
        s.confirmDialog()
        s.await { !UserRepository.isLoggedIn() }
        // The old token gets code 25013 from the server, which shows that logout also ended the
        // session there, not only on the device.
        assertEquals(25013, api("acc/v1/profile/get", token).get("code").asInt)
        // Leaving the page means the settings host fragment is removed from the activity.
        s.await { s.game.activity.supportFragmentManager.fragments.none { it is SettingAccountFragment } }
    }

    /** Gender and birthday are picked and kept by the server. */
    @Test fun profileGenderAndBirthday() {
        val s = SettingsRun()
        s.click(R.id.baseView_profile)
        s.awaitPage<UserinfoFragment>()
        s.click(R.id.gender)
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        // Item position 1 of the gender list must come back from the server as "m"; takeUnless
        // skips a JSON null so asString is never called on it.
        s.await { profile(s.token).get("gender")?.takeUnless { it.isJsonNull }?.asString == "m" }
        s.click(R.id.birth)
        val picker = ShadowDialog.getLatestDialog()
        // Calendar months count from zero, so month argument 4 is the fifth month and must reach
        // the server's string as 05.
        picker.findViewById<DateTimePicker>(R.id.dateTimePicker).setDefaultMillisecond(Calendar.getInstance().apply { set(1990, 4, 21) }.timeInMillis)
        picker.findViewById<View>(R.id.dialog_submit).performClick()
        s.await { profile(s.token).get("birth")?.takeUnless { it.isJsonNull }?.asString == "1990-05-21" }
    }

    /** A username is set, then changed after the password is verified. */
    @Test fun usernameSetThenChanged() {
        val s = SettingsRun()
        // The username is registered first, so changing it must go through password verification.
        s.registerUsername("castle_one", "secret1")
        assertEquals("castle_one", profile(s.token).get("account").asString)
        s.click(R.id.baseView_username)
        s.click(R.id.tv_change_name)
        s.awaitPage<PasswordVerifyFragment>()
        s.type(R.id.ce_password, "secret1")
        s.click(R.id.tv_next)
        s.awaitPage<UsernameChangeFragment>()
        s.type(R.id.ce_username, "castle_two")
        s.click(R.id.tv_finish)
        // Finishing returns to the username screen, which must already show the new name.
        s.awaitPage<BindUsernameFragment>()
        assertEquals("castle_two", (s.view(R.id.tv_username) as TextView).text.toString())
        assertEquals("castle_two", profile(s.token).get("account").asString)
    }

    /** A guest binds an e-mail with the code sent to it and becomes an e-mail account. */
    @Test fun emailBoundWithCode() {
        val s = SettingsRun()
        s.bindEmail("first@example.com", "secret1")
        assertEquals("first@example.com", profile(s.token).get("email").asString)
        // Binding an e-mail turns the guest into a non-tourist user.
        assertEquals(false, UserRepository.currentLoginUser!!.tourist)
    }

    /** The e-mail is changed after the old one is verified by a code. */
    @Test fun emailChangedAfterVerifyingOld() {
        val s = SettingsRun()
        s.bindEmail("old@example.com", "secret1")
        // One code for the old address already exists from binding, so the code is remembered to
        // notice the new one.
        val oldCode = TestEnv.server!!.codeFor("old@example.com")
        s.click(R.id.baseView_bindEmail)
        s.click(R.id.tv_change_email)
        s.awaitPage<EmailVerifyFragment>()
        s.click(R.id.send_verification)
        // Waits for a different code, since non-null would already hold before the tap.
        s.await { TestEnv.server!!.codeFor("old@example.com") != oldCode }
        s.type(R.id.edt_code, TestEnv.server!!.codeFor("old@example.com")!!)
        s.click(R.id.tv_next)
        s.awaitPage<EmailChangeFragment>()
        s.type(R.id.ce_email, "new@example.com")
        s.click(R.id.send_verification)
        // The new address has no code yet, so non-null is enough here.
        s.await { TestEnv.server!!.codeFor("new@example.com") != null }
        s.type(R.id.edt_code, TestEnv.server!!.codeFor("new@example.com")!!)
        s.click(R.id.tv_finish)
        s.awaitPage<BindEmailFragment>()
        assertEquals("new@example.com", profile(s.token).get("email").asString)
    }

    /** The password is changed, and after logging out the user logs in with the new one. */
    @Test fun passwordChangedThenLogin() {
        val s = SettingsRun()
        s.registerUsername("castle_pw", "secret1")
        s.click(R.id.baseView_password)
        s.awaitPage<ModifyPasswordFragment>()
        s.type(R.id.ce_old_password, "secret1")
        s.type(R.id.ce_new_password, "secret22")
        s.type(R.id.ce_confirm_password, "secret22")
        s.click(R.id.tv_finish)
        s.awaitPage<SettingFragment>()
        s.click(R.id.btn_log_out)
        s.confirmDialog()
        s.await { !UserRepository.isLoggedIn() }
        s.game.call("/page/user/login")
        // The login page lives outside the inner graph, so it is looked up in the activity and
        // passed as the click root.
        val login = s.game.activity.supportFragmentManager.fragments.filterIsInstance<LoginFragment>().single().requireView()
        login.findViewById<TextView>(R.id.account).text = "castle_pw"
        login.findViewById<TextView>(R.id.password).text = "secret22"
        s.click(R.id.btn_login, login)
        // Login with the new password must yield a user with that account name.
        s.await { UserRepository.currentLoginUser?.account == "castle_pw" }
    }

    /** A Play Games account is bound through the sign-in's result and unbound again. */
    @Test fun thirdAccountBoundAndUnbound() {
        val s = SettingsRun()
        s.registerUsername("castle_tp", "secret1")
        // Sets the player Play Games reports after sign-in; its name Player77 is what the server
        // must store.
        Games.setSignedInPlayer(Player("g-77", "Player77"))
        s.click(R.id.baseView_third)
        s.awaitPage<BindThirdAccountFragment>()
        s.click(R.id.ba_googleplay)
        // Answers the sign-in activity the tap started for a result.
        s.returnGoogleSignIn("p77@example.com")
        s.await { thirdName(s.token, "googlePlay") == "Player77" }
        // The hint text view is looked up inside the Play Games row, not across the whole page.
        val hint = s.view(R.id.tv_hint, s.view(R.id.ba_googleplay)) as TextView
        s.await { hint.text == s.page.getString(R.string.unbind) }
        s.click(R.id.ba_googleplay)
        s.confirmDialog()
        // Unbinding must clear both the server's name and the row's label.
        s.await { thirdName(s.token, "googlePlay") == null && hint.text == s.page.getString(R.string.binding) }
    }

    /** A guest binds Play Games after confirming the "not registered" hint, but may not unbind without an e-mail or username. */
    @Test fun guestBindsThirdButCannotUnbind() {
        val s = SettingsRun()
        Games.setSignedInPlayer(Player("g-88", "Player88"))
        s.click(R.id.baseView_third)
        s.click(R.id.ba_googleplay)
        s.returnGoogleSignIn("p88@example.com")
        val hint = s.page.getString(R.string.third_no_register_hint)
        // The guest first sees a dialog whose message is the no-register hint; confirming it
        // carries on with the binding.
        s.await { (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<TextView>(android.R.id.message)?.text.toString() == hint }
        s.confirmDialog()
        val row = s.view(R.id.tv_hint, s.view(R.id.ba_googleplay)) as TextView
        s.await { row.text == s.page.getString(R.string.unbind) }
        s.click(R.id.ba_googleplay)
        // The toast is read right after the tap without a wait, and the server keeps the binding.
        assertEquals(s.page.getString(R.string.ucenter_please_setemail_tounbind), ShadowToast.getTextOfLatestToast())
        assertEquals("Player88", thirdName(s.token, "googlePlay"))
    }

    /** The deletion protocol is read, a reason given, and the server no longer accepts the account. */
    @Test fun accountDeletedWithReason() {
        val s = SettingsRun()
        // The token is kept because the session ends once the account is deleted.
        val token = s.token
        s.click(R.id.baseView_unregister)
        s.awaitPage<LogoutProtocolFragment>()
        val link = s.view(R.id.tv_agreement) as TextView
        (link.text as Spanned).let { it.getSpans(0, it.length, URLSpan::class.java).single().onClick(link) }
        s.awaitPage<WebFragment>()
        val url = shadowOf(s.view(R.id.fragment_webview) as android.webkit.WebView).lastLoadedUrl
        // startsWith allows a query after the page path on the server's base URL.
        assertTrue(url.startsWith(TestEnv.server!!.baseUrl() + "h/MiniParty_Cancellation.html"))
        // Fetching the page shows the server actually serves the cancellation text.
        assertTrue(URL(url).readText().contains("Account cancellation"))
        // Going back on the inner nav controller must return to the protocol page, not leave the
        // settings.
        s.host.navController.popBackStack()
        s.awaitPage<LogoutProtocolFragment>()
        (s.view(R.id.cb_user_protocol) as CheckBox).isChecked = true
        // click asserts the button is enabled, so this fails if it stays disabled after the box is
        // checked.
        s.click(R.id.btn_confirm)
        s.awaitPage<LogoutReasonFragment>()
        (s.view(R.id.rbtn_default) as RadioButton).isChecked = true
        s.type(R.id.edt_des, "moving on")
        s.click(R.id.btn_logout)
        s.confirmDialog()
        s.await { !UserRepository.isLoggedIn() }
        // The deleted account's token gets the same code as after logout.
        assertEquals(25013, api("acc/v1/profile/get", token).get("code").asInt)
    }

    /**
     * Bind e-mail checks: a too-short password keeps Finish off; a wrong code shows the refusal, binds nothing
     * and leaves the guest's last login type.
     */
    @Test fun bindEmailRefusesShortPasswordAndWrongCode() {
        val s = SettingsRun()
        s.click(R.id.baseView_bindEmail)
        s.type(R.id.ce_email, "x@example.com")
        s.click(R.id.send_verification)
        s.await { TestEnv.server!!.codeFor("x@example.com") != null }
        // Always types a wrong code: if the real one is "000000" it types "111111", otherwise
        // "000000".
        s.type(R.id.edt_code, if (TestEnv.server!!.codeFor("x@example.com") == "000000") "111111" else "000000")
        s.type(R.id.ce_password, "12345")
        // Five characters keep Finish disabled; the six typed next enable it.
        assertFalse(s.view(R.id.tv_finish).isEnabled)
        s.type(R.id.ce_password, "123456")
        s.click(R.id.tv_finish)
        // The toast shows the server's refusal text, so the test waits for it.
        s.await { ShadowToast.getTextOfLatestToast() == "wrong or expired verification code" }
        assertTrue(s.page is BindEmailFragment)
        // The send button shows its get-code label again.
        assertEquals(s.page.getString(R.string.get_verification_code), (s.view(R.id.send_verification) as TextView).text.toString())
        // The server still has no e-mail for this account.
        assertTrue(profile(s.token).get("email").isJsonNull)
        // Reads the last login type from the preferences the Hilt entry point provides;
        // runBlocking calls the suspend getter.
        val prefs = EntryPointAccessors.fromApplication(RuntimeEnvironment.getApplication(),
            AppConfigRepository.AppConfigRepositoryEntryPoint::class.java).preferencesDataSource()
        assertEquals("tourist_login", runBlocking { prefs.getLastLoginType() })
    }

    /** Change password checks: too short keeps Finish off, a differing confirmation and a wrong old password are refused. */
    @Test fun modifyPasswordRefusals() {
        val s = SettingsRun()
        s.registerUsername("castle_ck", "secret1")
        s.click(R.id.baseView_password)
        s.type(R.id.ce_old_password, "secret1")
        s.type(R.id.ce_new_password, "short")
        s.type(R.id.ce_confirm_password, "short")
        // A five-character new password keeps Finish disabled even when the confirmation matches.
        assertFalse(s.view(R.id.tv_finish).isEnabled)
        // The confirmation is set before the new password, so the two differ when Finish is
        // tapped.
        s.type(R.id.ce_confirm_password, "secret33")
        s.type(R.id.ce_new_password, "secret22")
        s.click(R.id.tv_finish)
        // The mismatch is refused on the device, so the toast is read without waiting.
        assertEquals(s.page.getString(R.string.component_password_notonly), ShadowToast.getTextOfLatestToast())
        s.type(R.id.ce_old_password, "wrong11")
        s.type(R.id.ce_confirm_password, "secret22")
        s.click(R.id.tv_finish)
        // With a matching pair, only the server can refuse the wrong old password, so this toast
        // is awaited.
        s.await { ShadowToast.getTextOfLatestToast() == "wrong password" }
        assertTrue(s.page is ModifyPasswordFragment)
    }
}
