/*
 * Signs a user in with a standard Google account that requests email and profile, and reports the
 * result to a UMAuthListener. getPlatformInfo saves the listener and starts the sign-in activity.
 * The host must then forward the activity result to onActivityResult, which turns the returned
 * account into a User and calls onComplete, or calls onError with the ApiException. The saved
 * listener is cleared after either report. deleteOauth signs the client out, and isInstall checks
 * that Play services are available.
 */
package com.dallafen.socialize.platform.google

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import android.widget.Toast

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ApiException
import com.dallafen.socialize.UMAuthListener
import com.dallafen.socialize.bean.SHARE_MEDIA
import com.dallafen.socialize.platform.ISocializePlatform
import com.dallafen.socialize.platform.User

class GoogleSocializePlatform(val context: Context) : ISocializePlatform {

    companion object {
        /**
         * Kept distinct from the 9002 of GooglePlaySocializePlatform so that both platforms can
         * share one activity's results.
         */
        private const val GOOGLE_SIGN_IN = 9001
        private const val NETWORK_ERROR_CODE = 7
        private const val TAG = "LoginWithGoogle"
    }

    /**
     * Built once in init from the email and profile options; getPlatformInfo and deleteOauth both
     * use this one client.
     */
    private val googleSignInClient: GoogleSignInClient
    private var umAuthListener: UMAuthListener? = null

    init {
        //配置 Google 登录选项
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()//邮箱
            .requestProfile()//获取用户的基本信息，有了它，用户登录后可以获取用户的姓名、头像等基础信息
            .build()

        googleSignInClient = GoogleSignIn.getClient(context, gso)
    }

    override fun isInstall(context: Context): Boolean {
        return try {
            val availability = GoogleApiAvailability.getInstance()
            // The result is true only for SUCCESS; any other status, or an exception during the
            // check, gives false.
            val result = availability.isGooglePlayServicesAvailable(context)
            result == ConnectionResult.SUCCESS
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    override fun getPlatformInfo(activity: Activity, authListener: UMAuthListener?) {
        // Stored before the sign-in activity launches because the result comes back later through
        // onActivityResult.
        umAuthListener = authListener
        activity.startActivityForResult(googleSignInClient.signInIntent, GOOGLE_SIGN_IN)
        authListener?.onStart(SHARE_MEDIA.GOOGLE)
    }

    override fun deleteOauth(activity: Activity) {
        googleSignInClient.signOut()
    }

    override fun isAuthorize(activity: Activity): Boolean {
        return true
    }

    override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        // Results with any other request code are ignored.
        if (requestCode == GOOGLE_SIGN_IN) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                val account = task.getResult(ApiException::class.java)
                // If getResult returns null without throwing, no callback fires, and the listener
                // stays set while the account is still logged.
                account?.let {
                    //登录成功
                    umAuthListener?.onComplete(SHARE_MEDIA.GOOGLE, 0, User(null,
                            account.displayName,
                            account.id,
                            account.email, "", account.serverAuthCode))
                    setCallBackIsNull()
                }
                Log.d(TAG, account.toString())
            } catch (e: ApiException) {
                // Network errors show a toast and are also reported to the listener.
                if (e.statusCode == NETWORK_ERROR_CODE) {
                    Toast.makeText(context, "NETWORK_ERROR", Toast.LENGTH_SHORT).show()
                    Log.e(TAG, e.message?:"")
                    umAuthListener?.onError(SHARE_MEDIA.GOOGLE, -1, e)
                    setCallBackIsNull()
                }else {
                    umAuthListener?.onError(SHARE_MEDIA.GOOGLE, -1, e)
                    Log.e(TAG, e.message?:"")
                    setCallBackIsNull()
                }
            }
        }
    }
    /**
     * Called after every onComplete or onError, so one getPlatformInfo call receives at most one
     * report.
     */
    private fun setCallBackIsNull(){
        umAuthListener=null
    }
}
