/*
 * Implements Facebook login for UMShareAPI with the SDK's LoginManager. getPlatformInfo registers
 * a result callback on the shared CallbackManager and starts a read-permission login. The host's
 * onActivityResult must then reach this class so the manager can deliver the outcome. On success,
 * a user request turns the login into a User for the listener.
 */
package com.dallafen.socialize.platform.facebook

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.facebook.AccessToken
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.dallafen.socialize.UMAuthListener
import com.dallafen.socialize.UMShareAPI
import com.dallafen.socialize.bean.SHARE_MEDIA
import com.dallafen.socialize.platform.ISocializePlatform
import com.dallafen.socialize.platform.User

class FacebookSocializePlatform : ISocializePlatform {
    private val callbackManager = UMShareAPI.callbackManager

    override fun isInstall(context: Context): Boolean {
        return UMShareAPI.isAppInstalled(context, UMShareAPI.PACKAGE_NAME_FACEBOOK)
    }

    /**
     * Counts as authorized only when a current access token exists and has not expired; a null
     * token gives false.
     */
    override fun isAuthorize(activity: Activity): Boolean {
        val currentAccessToken: AccessToken? = AccessToken.getCurrentAccessToken()
        return if (currentAccessToken != null) {
            !currentAccessToken.isExpired
        } else {
            false
        }
    }

    override fun deleteOauth(activity: Activity) {
        LoginManager.getInstance().logOut()
    }

    override fun getPlatformInfo(activity: Activity, authListener: UMAuthListener?) {
        // The callback is registered before the login starts because the result arrives later
        // through onActivityResult and goes to whatever callback is registered at that point.
        LoginManager.getInstance().registerCallback(
            callbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    UserRequest.makeUserRequest(object : GetUserCallback() {
                        override fun onCompleted(user: User?) {
                            if (user != null) {
                                // Success reports code 0 with the user. A null user is reported as
                                // an error with code -1, the same code used for cancel and for SDK
                                // errors.
                                authListener?.onComplete(SHARE_MEDIA.FACEBOOK, 0, user)
                            } else {
                                authListener?.onError(SHARE_MEDIA.FACEBOOK, -1, FacebookException("user is null"))
                            }

                        }

                    })
                }

                override fun onCancel() {
                    authListener?.onCancel(SHARE_MEDIA.FACEBOOK, -1)
                }

                override fun onError(error: FacebookException) {
                    authListener?.onError(SHARE_MEDIA.FACEBOOK, -1, error)
                }

            })
        LoginManager.getInstance().logInWithReadPermissions(activity, listOf("public_profile"))
    }


    override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }
}
