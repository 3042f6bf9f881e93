/*
 * Exercises the quick-login page through its guest, Google/Play Games and Facebook buttons. The
 * class-level shadow reports Play services as installed, so the Google path can run under
 * Robolectric. The external sign-in screens are played by taking the activity-for-result the page
 * started and feeding a result intent back to the activity. Identity is compared by userCode
 * across "user" answers: the guest button must restore the same guest, while the Facebook sign-in
 * must yield a different user.
 */
package com.tallatra.skycastle.user

import android.accounts.Account
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.facebook.AccessToken
import com.facebook.FacebookSdk
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Status
import com.google.android.gms.games.Games
import com.google.android.gms.games.Player
import com.tallatra.skycastle.GameRun
import com.tallatra.skycastle.R
import com.tallatra.skycastle.TestEnv
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The quick-login page (/page/user/quicklogin) logs in a guest, a Play Games player and a Facebook user. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPlayServicesInstalled::class])
class QuickLoginTest {
    @Test
    fun loggedOutGameShowsQuickLoginAndGuestLogsIn() {
        val game = GameRun()
        // With nobody logged in yet, auto_login logs in a guest and reports tourist as true. The
        // guest's data is kept to compare its userCode later.
        game.call("/action/user/auto_login")
        val guest = game.awaitAnswers("user").single().getAsJsonObject("data")
        assertTrue(guest.get("tourist").asBoolean)
        game.logout()
        // After the logout the same action shows the quick-login page instead, and the test waits
        // until that page's view exists.
        game.call("/action/user/auto_login")
        assertTrue(GameRun.await { game.page()?.view != null })
        val v = game.page()!!.requireView()
        assertEquals(View.VISIBLE, v.findViewById<View>(R.id.btn_guest).visibility)
        v.tap(R.id.btn_guest)
        assertTrue(GameRun.await { game.page() == null && game.answers("user").size == 2 })
        assertEquals(guest.get("userCode"), game.answers("user").last().getAsJsonObject("data").get("userCode"))
    }

    @Test
    fun playGamesPlayerLogsIn() {
        Games.setSignedInPlayer(Player("g-player-1", "Pat"))
        val game = GameRun()
        game.open("/page/user/quicklogin").tap(R.id.btn_google)
        // Google's sign-in screen answers with the account
        val signIn = shadowOf(game.activity).nextStartedActivityForResult
        val account = GoogleSignInAccount.fromAccount(Account("pat@example.com", "com.google"))
        // RESULT_OK carries the account and a success status in the extras the sign-in result is
        // read from.
        shadowOf(game.activity).receiveResult(signIn.intent, Activity.RESULT_OK,
            Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS))
        assertTrue(GameRun.await { game.page() == null && game.answers("user").isNotEmpty() })
        // single() shows this login produced the only "user" answer, and tourist is false because
        // it is not a guest.
        assertFalse(game.answers("user").single().getAsJsonObject("data").get("tourist").asBoolean)
        // No dialog stays open after the Play Games login, unlike the Facebook path below, where
        // an unregistered user is asked to confirm.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun guestConfirmsUnregisteredFacebookUserAndIsLoggedIn() {
        // FacebookGraph answers the SDK's "/me" request with this id and name, and the id matches
        // the user id in the access token built below.
        FacebookGraph.signIn("fb-1001", "Fay")
        val game = GameRun()
        game.call("/action/user/auto_login")
        val guest = game.awaitAnswers("user").single().getAsJsonObject("data")
        val page = game.open("/page/user/quicklogin")
        // not registered: the guest is asked first, and asked again when he taps Facebook after cancelling
        for (button in listOf(DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE)) {
            page.tap(R.id.btn_facebook)
            // Facebook's login screen answers with an access token
            val login = shadowOf(game.activity).nextStartedActivityForResult
            // The request is read back from the started intent, so the token result is built for
            // the very request the SDK is waiting on.
            val request = login.intent.getBundleExtra(LoginFragment.REQUEST_KEY)!!.getParcelable<LoginClient.Request>(LoginFragment.EXTRA_REQUEST)
            // Only public_profile is granted, which matches the permission FacebookGraph reports
            // for "/me".
            val token = AccessToken("fb-token", FacebookSdk.getApplicationId(), "fb-1001", listOf("public_profile"), null, null, null, null, null, null)
            shadowOf(game.activity).receiveResult(login.intent, Activity.RESULT_OK,
                Intent().putExtra("com.facebook.LoginFragment:Result", LoginClient.Result.createTokenResult(request, token)))
            // The confirm dialog appears asynchronously after the token result, so it is awaited
            // before its button is clicked.
            assertTrue(GameRun.await { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true })
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        }
        assertTrue(GameRun.await { game.page() == null && game.answers("user").size == 2 })
        // Two "user" answers (the guest's, then Facebook's) and a userCode different from the
        // guest's show the Facebook account replaced the guest.
        assertNotEquals(guest.get("userCode"), game.answers("user").last().getAsJsonObject("data").get("userCode"))
    }

    companion object {
        @JvmStatic @BeforeClass fun startServices() { TestEnv.start() }
        @JvmStatic @AfterClass fun stopServices() { TestEnv.stop() }
    }
}
