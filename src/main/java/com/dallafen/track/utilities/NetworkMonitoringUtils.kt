/*
 * Registers and unregisters ConnectivityManager network callbacks, keeping each registered
 * callback in a list so it stays reachable until it is unregistered.
 */
package com.dallafen.track.utilities

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkRequest
import java.util.LinkedList

object NetworkMonitoringUtils {

    /**
     * Keep a strong reference to all registered NetworkCallbacks so they can be unregistered later.
     */
    private val networkCallbacks = LinkedList<ConnectivityManager.NetworkCallback>()

    private fun connectManager(context: Context): ConnectivityManager {
        return context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }


    /**
     * 监听网络变化
     */
    fun registerNetStatusChange(
    networkCallback: ConnectivityManager.NetworkCallback = ConnectivityManager.NetworkCallback(),
    context: Context
    ) {
    val builder = NetworkRequest.Builder().build()
    // At most 100 callbacks are tracked; once the list holds 100, further calls neither store nor
    // register the callback, and they report nothing to the caller.
    if (networkCallbacks.size < 100) {
        networkCallbacks.add(networkCallback)
        connectManager(context).registerNetworkCallback(
            builder,
            networkCallback
        )
    }
}

    /**
     * 解绑
     */
    fun unRegisterNetStatusChange(
        networkCallback: ConnectivityManager.NetworkCallback,
        context: Context
    ) {
        // The list entry is removed first; unregistering a callback the system does not hold
        // throws IllegalArgumentException, which is caught here and printed.
        try {
            networkCallbacks.remove(networkCallback)
            connectManager(context).unregisterNetworkCallback(networkCallback)
        }catch (e:Exception){
            e.printStackTrace()
        }

    }

}
