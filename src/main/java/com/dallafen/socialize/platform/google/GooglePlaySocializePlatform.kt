/*
 * Signs a user in to Google Play Games and reports the player to a UMAuthListener. getPlatformInfo
 * stores the listener and launches the sign-in intent. The host activity must then pass its result
 * to onActivityResult. That method reads the signed-in account, asks the Games players client for
 * the current player, and completes the listener with the player's name and id plus the account's
 * email and server auth code. Sign-in failures become onError calls, while network errors show a
 * toast and are logged. The stored listener is the state shared between these calls, and it is
 * cleared once a result is reported.
 */
package com.dallafen.socialize.platform.google

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import android.widget.Toast

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Scope
import com.google.android.gms.games.Games
import com.dallafen.socialize.R
import com.dallafen.socialize.UMAuthListener
import com.dallafen.socialize.bean.SHARE_MEDIA
import com.dallafen.socialize.platform.ISocializePlatform
import com.dallafen.socialize.platform.User

class GooglePlaySocializePlatform( val context: Context):ISocializePlatform {

    /**
     * Set by getPlatformInfo and read later by onActivityResult and the player success callback;
     * it is nulled through setCallBackIsNull after a report, so a later result cannot reach an
     * earlier caller.
     */
    private var umAuthListener: UMAuthListener? = null
    /**
     * Uses the games sign-in defaults and adds the Drive app-data scope. It also asks for a server
     * auth code for the web client id from resources, and that code comes back as serverAuthCode
     * in the User.
     */
    private val signInOptions:GoogleSignInOptions= GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN)
            .requestScopes(Scope("https://www.googleapis.com/auth/drive.appdata"))
            .requestServerAuthCode(context.getString(R.string.game_services_web_client_id))
            .build()
    private val googleSignInClient = GoogleSignIn.getClient(context, signInOptions)
    override fun getPlatformInfo(activity: Activity, authListener: UMAuthListener?) {
        umAuthListener = authListener
        // The outcome arrives in the activity's onActivityResult under GOOGLE_PLAY_SIGN_IN, and it
        // reaches the listener only if the activity forwards it here.
        activity.startActivityForResult(googleSignInClient.signInIntent, GOOGLE_PLAY_SIGN_IN)
        authListener?.onStart(SHARE_MEDIA.GOOGLE_PLAY)
    }

    override fun deleteOauth(activity: Activity) {
        googleSignInClient.signOut()
    }

    /**
     * Returns true only when Play services report SUCCESS; any exception thrown during the check
     * is printed and yields false.
     */
    override fun isInstall(context: Context): Boolean {
        return try {
            val availability = GoogleApiAvailability.getInstance()
            val result = availability.isGooglePlayServicesAvailable(context)
            result == ConnectionResult.SUCCESS
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        // Other request codes are ignored, so results meant for other platforms pass through
        // untouched.
        if (requestCode == GOOGLE_PLAY_SIGN_IN) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // getResult throws ApiException when sign-in failed, which sends control to the
                // catch block.
                val account = task.getResult(ApiException::class.java)
                //登录成功
                account?.let { googleAccount->
                    val gamesSignInClient = Games.getPlayersClient(activity, googleAccount)
                    // The listener is completed asynchronously and only when the current-player
                    // lookup succeeds. The User takes its name and id from Play Games, but its
                    // email and auth code from the Google account.
                    gamesSignInClient.currentPlayer.addOnSuccessListener { player ->
                        //登录成功
                        umAuthListener?.onComplete(SHARE_MEDIA.GOOGLE_PLAY,0,User(null,
                                player.displayName,
                                player.playerId,
                                googleAccount.email,
                                "",
                                googleAccount.serverAuthCode))
                        setCallBackIsNull()
                    }
                }
                Log.d(TAG, account.toString())
            } catch (e: ApiException) {
                if (e.statusCode == NETWORK_ERROR_CODE) {
                    Toast.makeText(context, "NETWORK_ERROR", Toast.LENGTH_SHORT).show()
                    Log.e(TAG, e.message?:"")
                }else {
                    // Status 12501 is reported as a Throwable with the message cancel; any other
                    // non-network status, for example 8, passes the ApiException itself.
                    if (e.statusCode == 12501){
                        umAuthListener?.onError(SHARE_MEDIA.GOOGLE_PLAY,-1,Throwable("cancel"))
                    }else{
                        umAuthListener?.onError(SHARE_MEDIA.GOOGLE_PLAY,-1,e)
                    }
                    Log.e(TAG, e.message?:"")
                    setCallBackIsNull()
                }
            }
        }
    }

    private fun setCallBackIsNull(){
        umAuthListener=null
    }

    override fun isAuthorize(activity: Activity): Boolean {
        return true
    }

    companion object {
        /**
         * Differs from the 9001 used by GoogleSocializePlatform, so each platform handles only its
         * own sign-in result.
         */
        private const val GOOGLE_PLAY_SIGN_IN = 9002
        private const val NETWORK_ERROR_CODE = 7
        private const val TAG = "LoginWithGoogle"
    }
}
