package com.tallatra.skycastle.settings

import android.accounts.Account
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.tallatra.skycastle.GameRun
import com.tallatra.skycastle.R
import com.tallatra.skycastle.TestEnv
import com.tallatra.skycastle.data.user.UserRepository
import com.tallatra.skycastle.ui.user.settings.SettingAccountFragment
import com.tallatra.skycastle.ui.user.settings.SettingFragment
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * A user in the settings: a guest logged in through the game's auto_login, the settings opened by the
 * game's route, then taps and typing on the screens of the inner nav graph (fg_main).
 */
class SettingsRun {
    val game = GameRun()
    val host: NavHostFragment
    private var lastClick = 0L

    init {
        val start = System.currentTimeMillis()
        game.call("/action/user/auto_login")
        assertTrue(GameRun.await { (UserRepository.currentLoginUser?.loginTime ?: 0) >= start })
        game.call("/page/user/setting")
        val page = game.activity.supportFragmentManager.fragments.filterIsInstance<SettingAccountFragment>().single()
        host = page.childFragmentManager.findFragmentById(R.id.fg_main) as NavHostFragment
    }

    val page: Fragment get() = host.childFragmentManager.primaryNavigationFragment!!
    val token: String get() = UserRepository.currentLoginUser!!.token!!

    fun view(id: Int, root: View = page.requireView()): View = root.findViewById(id)

    /** A tap as a user makes it: on an enabled view, not sooner than the screens' double-tap guard allows. */
    fun click(id: Int, root: View = page.requireView()) {
        val v = view(id, root)
        assertTrue("view ${v.resources.getResourceEntryName(id)} is disabled", v.isEnabled)
        Thread.sleep((lastClick + 1600 - System.currentTimeMillis()).coerceAtLeast(0))
        lastClick = System.currentTimeMillis()
        GameRun.idle()
        v.performClick()
        GameRun.idle()
    }

    /** Types into an EditText, or into the password field of a ClearEditAndPasswordView. */
    fun type(id: Int, text: String) {
        val v = view(id)
        (v as? EditText ?: v.findViewById(R.id.et_password)).setText(text)
        GameRun.idle()
    }

    fun await(check: () -> Boolean) = assertTrue(GameRun.await(15_000, check))

    inline fun <reified T : Fragment> awaitPage() = await { page is T }

    fun confirmDialog() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        GameRun.idle()
    }

    /** Turns a guest into an account with a username and password on the username screen. */
    fun registerUsername(name: String, password: String) {
        click(R.id.baseView_username)
        type(R.id.ce_username, name)
        type(R.id.ce_password, password)
        click(R.id.tv_finish)
        awaitPage<SettingFragment>()
    }

    /** Binds (for a guest: registers) an e-mail with the code the server sent, on the bind e-mail screen. */
    fun bindEmail(email: String, password: String) {
        click(R.id.baseView_bindEmail)
        type(R.id.ce_email, email)
        click(R.id.send_verification)
        await { TestEnv.server!!.codeFor(email) != null }
        type(R.id.edt_code, TestEnv.server!!.codeFor(email)!!)
        type(R.id.ce_password, password)
        click(R.id.tv_finish)
        awaitPage<SettingFragment>()
    }

    /** Plays Google's sign-in activity (started for a result) returning the user's account; Play Games then reports the player a test set. */
    fun returnGoogleSignIn(email: String) {
        val activity = shadowOf(game.activity)
        activity.receiveResult(activity.nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putExtra("googleSignInAccount", GoogleSignInAccount.fromAccount(Account(email, "com.google"))))
    }

    companion object {
        /** Calls the server stand-in's API as the given session (the answer envelope). */
        fun api(path: String, token: String, vararg params: Pair<String, String>): JsonObject {
            val c = URL(TestEnv.server!!.baseUrl() + path).openConnection() as HttpURLConnection
            c.requestMethod = "POST"
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            val body = (params.toList() + ("token" to token)).joinToString("&") { (k, v) -> k + "=" + URLEncoder.encode(v, "UTF-8") }
            c.outputStream.use { it.write(body.toByteArray()) }
            return c.inputStream.use { JsonParser.parseString(it.reader().readText()).asJsonObject }
        }

        /** The profile the server keeps for this session. */
        fun profile(token: String): JsonObject = api("acc/v1/profile/get", token).getAsJsonObject("data").getAsJsonObject("profile")
    }
}
