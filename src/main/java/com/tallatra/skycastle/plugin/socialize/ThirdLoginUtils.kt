/*
 * Runs a third-party login through the share library's getPlatformInfo and passes the user, cancel
 * or error on to an IGetUserCallback. login maps an OAuthType key to a SHARE_MEDIA platform and
 * refuses Google when its app is reported as not installed. When binding an account, it clears any
 * existing authorization first. A single shared instance is created lazily through getInstance.
 */
package com.tallatra.skycastle.plugin.socialize

import android.app.Activity
import com.tallatra.libcore.utilities.ToastUtils
import com.tallatra.skycastle.R
import com.dallafen.socialize.UMAuthListener
import com.dallafen.socialize.UMShareAPI
import com.dallafen.socialize.bean.SHARE_MEDIA
import com.dallafen.socialize.platform.User

class ThirdLoginUtils {
    /**
     * A cancelled login arrives through onError as a RuntimeException with the message "cancel".
     */
    interface IGetUserCallback{
        fun onComplete(oAuthUser: OAuthUser)
        fun onError(throwable: Throwable)
    }

    /**
     * @param type OAuthType
     */
    fun login(activity: Activity, type: String, callback: IGetUserCallback,isBindAccount: Boolean = false) {
        // An unknown type gives null, and login then returns without calling the callback at all.
        val platform = when(type) {
            OAuthType.GOOGLEPLAY -> SHARE_MEDIA.GOOGLE_PLAY
            OAuthType.GOOGLE -> SHARE_MEDIA.GOOGLE
            OAuthType.FACEBOOK -> SHARE_MEDIA.FACEBOOK
            else -> null
        }
        if(platform != null) {
            val shareApi = UMShareAPI.get(activity)
            // Only GOOGLE gets an install check; GOOGLE_PLAY and FACEBOOK go straight to
            // getPlatformInfo, and the early return skips the callback.
            if(platform.ordinal == SHARE_MEDIA.GOOGLE.ordinal && !shareApi.isInstall(activity,platform)) {
                ToastUtils.showShort(R.string.login_please_instll_google)
                return
            }

            // For binding, a stored authorization is deleted so the login does not start from the
            // earlier one.
            if(isBindAccount && shareApi.isAuthorize(activity,platform)) {
                shareApi.deleteOauth(activity,platform)
            }

            shareApi.getPlatformInfo(activity, platform, object: UMAuthListener() {
                override fun onComplete(platform: SHARE_MEDIA?, action: Int, data: User) {
                    super.onComplete(platform, action, data)
                    // A null name or token (Google gives no server auth code unless asked for
                    // one) becomes empty. The other OAuthUser fields stay at their empty defaults.
                    callback.onComplete(
                        OAuthUser(
                            openId = data.id,
                            nick = data.name ?: "",
                            accessToken = data.accessToken ?: ""
                        )
                    )
                }

                override fun onCancel(platform: SHARE_MEDIA?, action: Int) {
                    super.onCancel(platform, action)
                    callback.onError(RuntimeException("cancel"))
                }

                override fun onError(platform: SHARE_MEDIA?, action: Int, t: Throwable?) {
                    super.onError(platform, action, t)
                    // A null Throwable becomes a RuntimeException with an empty message, so
                    // onError never receives null.
                    callback.onError(t?: RuntimeException(""))
                }
            })
        }
    }

    companion object {
        /**
         * by lazy synchronizes by default, so concurrent first calls to getInstance share one
         * instance.
         */
        private val INSTANCE: ThirdLoginUtils by lazy { ThirdLoginUtils() }

        fun getInstance(): ThirdLoginUtils = INSTANCE
    }

}
