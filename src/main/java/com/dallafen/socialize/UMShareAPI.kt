/*
 * Routes social login and install queries to one of three platform objects chosen by SHARE_MEDIA,
 * through a single instance that get builds on first use. Callers reach a platform through
 * isInstall, isAuthorize, getPlatformInfo or deleteOauth; a null or unmatched media makes these
 * return false or do nothing. Login results come back through onActivityResult, which the host
 * activity must call so that each platform, and the shared CallbackManager, sees the result.
 */
package com.dallafen.socialize

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.text.TextUtils
import com.facebook.CallbackManager
import com.dallafen.socialize.bean.SHARE_MEDIA
import com.dallafen.socialize.platform.ISocializePlatform
import com.dallafen.socialize.platform.facebook.FacebookSocializePlatform
import com.dallafen.socialize.platform.google.GooglePlaySocializePlatform
import com.dallafen.socialize.platform.google.GoogleSocializePlatform
import kotlin.jvm.JvmStatic

class UMShareAPI(
    private val facebookSocializePlatform: FacebookSocializePlatform,
    private val googleSocializePlatform: GoogleSocializePlatform,
    private val googlePlaySocializePlatform: GooglePlaySocializePlatform
) {

    companion object {
        const val PACKAGE_NAME_FACEBOOK = "com.facebook.katana"
        const val PACKAGE_NAME_MESSENGER = "com.facebook.orca"

        /**
         * Created on first access and shared by getCallbackManager and FacebookSocializePlatform,
         * so the manager that receives activity results is the same one the login callback was
         * registered on.
         */
        val callbackManager: CallbackManager by lazy { CallbackManager.Factory.create() }

        private var instance: UMShareAPI? = null

        @JvmStatic
        fun get(context: Context): UMShareAPI {
            if (instance == null) {
                val facebookSocializePlatform = FacebookSocializePlatform()
                val googleSocializePlatform = GoogleSocializePlatform(context.applicationContext)
                val googlePlaySocializePlatform = GooglePlaySocializePlatform(context.applicationContext)
                instance = UMShareAPI(facebookSocializePlatform, googleSocializePlatform, googlePlaySocializePlatform)
            }
            return instance!!
        }

        /**
         * Returns true only when the package exists and its application info is marked enabled; an
         * empty or null name, or a package the PackageManager cannot find, gives false.
         */
        fun isAppInstalled(context: Context, pkgName: String?): Boolean {
            if (TextUtils.isEmpty(pkgName)) {
                return false
            }
            var isEnabled = false
            try {
                isEnabled = context.packageManager.getApplicationInfo(pkgName!!, 0).enabled
            } catch (e: PackageManager.NameNotFoundException) {
                isEnabled = false
            }
            return isEnabled
        }
    }

    fun getCallbackManager() = Companion.callbackManager

    private fun getPlatform(shareMedia: SHARE_MEDIA?): ISocializePlatform? = when (shareMedia) {
        SHARE_MEDIA.FACEBOOK -> facebookSocializePlatform
        SHARE_MEDIA.GOOGLE -> googleSocializePlatform
        SHARE_MEDIA.GOOGLE_PLAY -> googlePlaySocializePlatform
        else -> null
    }

    fun setShareConfig(config: UMShareConfig?) {

    }

    fun isInstall(context: Context, shareMedia: SHARE_MEDIA?): Boolean {
        // Messenger has no platform object in getPlatform, so it is checked directly by package
        // name.
        if (shareMedia == SHARE_MEDIA.MESSENGER) {
            return isAppInstalled(context, PACKAGE_NAME_MESSENGER)
        }

        val socializePlatform = getPlatform(shareMedia)
        return socializePlatform?.isInstall(context) ?: false
    }

    fun isAuthorize(activity: Activity, shareMedia: SHARE_MEDIA?) : Boolean {
        val socializePlatform = getPlatform(shareMedia)
        return socializePlatform?.isAuthorize(activity) ?: false
    }

    fun deleteOauth(activity: Activity, shareMedia: SHARE_MEDIA?, o: Any? = null) {
        val socializePlatform = getPlatform(shareMedia)
        socializePlatform?.deleteOauth(activity)
    }

    fun getPlatformInfo(activity: Activity, shareMedia: SHARE_MEDIA?, authListener: UMAuthListener?) {
        val socializePlatform = getPlatform(shareMedia)
        socializePlatform?.getPlatformInfo(activity, authListener)
    }

    /**
     * Every platform gets the same result, and nothing here selects one by request code.
     */
    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        facebookSocializePlatform.onActivityResult(activity, requestCode, resultCode, data)
        googleSocializePlatform.onActivityResult(activity, requestCode, resultCode, data)
        googlePlaySocializePlatform.onActivityResult(activity, requestCode, resultCode, data)
    }
}
