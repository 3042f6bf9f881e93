/*
 * Starts the Facebook app when no running process has its package name, then runs the given share
 * action.
 */
package com.dallafen.socialize.platform.facebook

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

object FacebookShareWrapper {
    @JvmStatic
    @JvmOverloads
    fun forceLaunch(activity: Activity, shareAction: () -> Unit = { }) {
        if (!isAppAlive(activity, FACEBOOK_PACKAGE_NAME)) {
            val launchIntent = activity.packageManager.getLaunchIntentForPackage(FACEBOOK_PACKAGE_NAME)
            if (launchIntent != null) {
                try {
                    activity.startActivity(launchIntent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // Runs whether the launch was skipped, attempted or threw, and does not wait for the app
        // to start.
        shareAction.invoke()
    }

    /**
     * Scans the processes that ActivityManager reports as running for one whose process name
     * equals the package name.
     */
    private fun isAppAlive(context: Context, packageName: String): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val procInfos = activityManager.runningAppProcesses
        for (i in procInfos.indices) {
            if (procInfos[i].processName == packageName) {
                return true
            }
        }
        return false
    }

    private const val FACEBOOK_PACKAGE_NAME = "com.facebook.katana"
}
