/*
 * Reads the active network from ConnectivityManager; a missing service or no active network counts
 * as not connected.
 */
package com.tallatra.skycastle.utilities

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtil {

    @JvmStatic
    fun isNetworkConnected(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return cm?.activeNetworkInfo?.isConnected == true
    }

    /**
     * ConnectivityManager.TYPE_* of the connected network (TYPE_WIFI, TYPE_MOBILE...), -1 when
     * there is none.
     */
    @JvmStatic
    fun getNetworkType(context: Context): Int {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val info = cm?.activeNetworkInfo
        // A network that exists but is not yet connected also gives -1.
        return if (info != null && info.isConnected) info.type else -1
    }
}
