/*
 * Runs Google Play Games sign-in and sign-out for a host activity that it reaches only through the
 * IocCallBack given to setIocCallBack, which must come before signIn or logout. signIn launches
 * the sign-in screen with request code GAME_SIGN_IN, and the host must forward its
 * onActivityResult here. That method reads the account, looks up the current player and reports a
 * PlayerInfo or an error code to the one registered listener. get() hands out a shared instance,
 * so the account, client and listener persist between callers.
 */
package com.tallatra.skycastle.plugin.third

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.tallatra.libcore.utilities.Utils
import com.dallafen.socialize.R
import com.tallatra.skycastle.ui.game.UnityPlayerActivity
import com.tallatra.skycastle.ui.widget.LoadingDialogHelper
import com.tallatra.skycastle.utilities.Logger
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Scope
import com.google.android.gms.games.Games

class GamePlayServiceHelper : GamePlayScope {

    /**
     * Built once per instance with the games sign-in defaults, one extra scope and a request for a
     * server auth code tied to the game_services_web_client_id string; that request is what lets
     * onActivityResult read serverAuthCode.
     */
    private val signInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN)
            .requestScopes(Scope("https://www.googleapis.com/auth/drive.appdata"))
            .requestServerAuthCode(Utils.getApp().getString(R.string.game_services_web_client_id))
            .build()
    /**
     * Supplies the activity on demand so that no Activity reference is stored here.
     */
    private var iocCallBack: IocCallBack<Activity>? = null
    private var mGoogleSignInClient: GoogleSignInClient? = null
    private var mSignedInAccount: GoogleSignInAccount? = null
    private var mGamePlayLoginListener: GamePlayLoginListener? = null


    override fun setIocCallBack(iocCallBack: IocCallBack<Activity>) {
        this.iocCallBack = iocCallBack
    }

    /**
     * Replaces any earlier listener rather than adding one; null removes it.
     */
    override fun addGamePlayLoginListener(loginResultListener: GamePlayLoginListener?) {
        mGamePlayLoginListener = loginResultListener
    }

    override fun signIn() {
        // checkNotNull throws IllegalStateException if setIocCallBack has not been called.
        val activity = checkNotNull(iocCallBack).call()

        // A fresh client is made on each sign-in and kept so that logout has one to sign out.
        mGoogleSignInClient = GoogleSignIn.getClient(activity, signInOptions)

        activity.startActivityForResult(mGoogleSignInClient?.signInIntent, GAME_SIGN_IN)
        UnityPlayerActivity.isStopWithPlayServerLogin = true
    }

    private fun signInSilently(loginResultListener: GamePlayLoginListener) {
        val activity = checkNotNull(iocCallBack).call()

        mGamePlayLoginListener = loginResultListener
        mSignedInAccount = GoogleSignIn.getLastSignedInAccount(activity)

        if (GoogleSignIn.hasPermissions(mSignedInAccount, *signInOptions.scopeArray)) {
            Games.getGamesClient(activity, mSignedInAccount!!)
                    .setViewForPopups(activity.currentFocus!!)

            mGoogleSignInClient = GoogleSignIn.getClient(activity, signInOptions)
            mGamePlayLoginListener?.onError(ALREADY_SIGNED, "already_signed")

        } else {
            mGoogleSignInClient = GoogleSignIn.getClient(activity, signInOptions)
            mGoogleSignInClient?.silentSignIn()?.addOnCompleteListener(activity) { task ->
                if (task.isSuccessful) {
                    mSignedInAccount = task.result
                    Games.getGamesClient(activity, mSignedInAccount!!)
                            .setViewForPopups(activity.currentFocus!!)

                    val player = Games.getPlayersClient(activity, mSignedInAccount!!)
                    player.currentPlayer.addOnSuccessListener { currentPlayer ->
                        currentPlayer.playerId
                    }
                } else {
                    signIn()
                }
            }
        }
    }

    /**
     * True only when the availability check returns SUCCESS; any exception is printed and counts
     * as false.
     */
    override fun isInstall(context: Context): Boolean {
        return try {
            val availability = GoogleApiAvailability.getInstance()
            availability.isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Other request codes are ignored, and if the activity is gone the result is dropped
        // without telling the listener.
        if (requestCode == GAME_SIGN_IN) {
            val activity = iocCallBack?.call() ?: return

            // The dialog is hidden here only on failure. On success it stays shown.
            LoadingDialogHelper.showLoadingDialog(activity, false, true)
            val task = GoogleSignIn.getSignedInAccountFromIntent(intent)
            try {
                // getResult throws ApiException for a failed or cancelled sign-in, which the catch
                // block turns into onError with the same status code.
                val signInAccount = task.getResult(ApiException::class.java)
                if (mSignedInAccount != signInAccount) {
                    mSignedInAccount = signInAccount
                }

                val player = Games.getPlayersClient(activity, mSignedInAccount!!)
                // onSuccess fires only if the player lookup succeeds. A failed lookup hides the
                // dialog and reports onError. A missing server auth code becomes "".
                player.currentPlayer.addOnSuccessListener {
                    mGamePlayLoginListener?.onSuccess(GAMEPLAY_CONNECT_SUCCESS, PlayerInfo(
                        it.playerId,
                        signInAccount?.serverAuthCode ?: ""
                    ))
                }.addOnFailureListener { e ->
                    val statusCode = (e as? ApiException)?.statusCode ?: GoogleSignInStatusCodes.SIGN_IN_FAILED
                    LoadingDialogHelper.hideLoadingDialog()
                    mGamePlayLoginListener?.onError(statusCode, GoogleSignInStatusCodes.getStatusCodeString(statusCode))
                }

            } catch (e: ApiException) {
                // Turns the numeric status code into its readable name for the listener.
                val errorDetailMsg = GoogleSignInStatusCodes.getStatusCodeString(e.statusCode)

                LoadingDialogHelper.hideLoadingDialog()
                mGamePlayLoginListener?.onError(e.statusCode, errorDetailMsg)
            }
        }
    }

    override fun logout() {
        // Does nothing until a sign-in has created a client.
        if (mGoogleSignInClient == null) {
            return
        }

        mGoogleSignInClient?.signOut()?.addOnCompleteListener(checkNotNull(iocCallBack).call()) { task ->
            if (task.isSuccessful) {
                mGamePlayLoginListener = null
                mSignedInAccount = null
                mGoogleSignInClient = null
                Logger.d("signOut(): success")
            } else {
                Logger.d("signOut() failed!")
            }
        }
    }

    /**
     * Same check as isInstall, but against the application context rather than a passed one.
     */
    override fun isGoogleServiceAvailable(): Boolean {
        return try {
            val availability = GoogleApiAvailability.getInstance()
            availability.isGooglePlayServicesAvailable(Utils.getApp()) == ConnectionResult.SUCCESS
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    override fun setViewForPopups() {
        // Does nothing without an activity or a signed-in account; popups are anchored to the
        // window's decor view.
        val activity = iocCallBack?.call() ?: return
        if (mSignedInAccount != null) {
            Games.getGamesClient(activity, mSignedInAccount!!).setViewForPopups(activity.window.decorView)
        }
    }

    companion object {

        const val GAME_AUTH_TOKEN_SIGN_IN = 1002

        private const val ALREADY_SIGNED = 0
        /**
         * Code passed to onSuccess for every successful sign-in.
         */
        private const val GAMEPLAY_CONNECT_SUCCESS = 1000
        /**
         * Request code shared by startActivityForResult in signIn and the match in
         * onActivityResult.
         */
        private const val GAME_SIGN_IN = 8001
        private var instance: GamePlayServiceHelper? = null

        @JvmStatic
        fun get(): GamePlayServiceHelper {
            if (instance == null) {
                instance = GamePlayServiceHelper()
            }

            return instance!!
        }
    }
}
