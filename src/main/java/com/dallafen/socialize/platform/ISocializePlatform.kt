/*
 * Defines what UMShareAPI asks of each login platform: install and authorization checks, logout,
 * fetching user info into a listener, and receiving activity results.
 */
package com.dallafen.socialize.platform

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.dallafen.socialize.UMAuthListener

interface ISocializePlatform {

    fun isInstall(context: Context): Boolean

    fun isAuthorize(activity: Activity): Boolean

    fun deleteOauth(activity: Activity)

    fun getPlatformInfo(activity: Activity, authListener: UMAuthListener?)

    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?)

}
