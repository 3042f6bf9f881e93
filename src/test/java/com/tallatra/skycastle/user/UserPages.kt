package com.tallatra.skycastle.user

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.tallatra.skycastle.GameRun
import com.tallatra.skycastle.R
import com.tallatra.skycastle.TestEnv
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The routed page shown in GameMainActivity's container, or null. */
fun GameRun.page(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.container)

/** Opens [route] as the game does and returns the page's view once it is shown. */
fun GameRun.open(route: String): View {
    call(route)
    assertTrue("$route not shown", GameRun.await { page()?.view != null })
    return page()!!.requireView()
}

/** A user's tap, after the app's own double-tap guard (1.5 s) has passed. */
fun View.tap(id: Int) {
    Thread.sleep(1600)
    findViewById<View>(id).performClick()
    GameRun.idle()
}

fun View.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

/** Asks for an e-mail code on the page (send button) and types the new code the server sent. */
fun View.typeCodeFor(email: String) {
    val before = TestEnv.server!!.codeFor(email)
    type(R.id.edt_mail, email)
    tap(R.id.btn_countdown)
    assertTrue(GameRun.await { TestEnv.server!!.codeFor(email) != before })
    type(R.id.edt_code, TestEnv.server!!.codeFor(email)!!)
}

/** Registers [email] on the register page (or binds it, for a logged-in guest); the page closes. */
fun GameRun.register(email: String, password: String) {
    val v = open("/page/user/register")
    v.typeCodeFor(email)
    v.type(R.id.edt_pwd, password)
    v.tap(R.id.txt_done)
    assertTrue(GameRun.await { page() == null })
}

/** Logs out on the settings page (log-out button, then the dialog's OK); the game gets user_logout. */
fun GameRun.logout() {
    val v = open("/page/user/setting")
    assertTrue(GameRun.await { v.findViewById<View>(R.id.btn_log_out) != null })
    v.tap(R.id.btn_log_out)
    (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    assertTrue(GameRun.await { answers("user_logout").isNotEmpty() })
}

fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()
