/*
 * Reports network recovery to Tracker by registering one shared ConnectivityManager callback for
 * each created activity and unregistering it when that activity is destroyed. The callback feeds
 * monitorNetwork, which keeps the previous state in preNetStatus.
 */
package com.tallatra.skycastle.utilities

import android.app.Activity
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.dallafen.track.Tracker
import com.dallafen.track.utilities.NetworkMonitoringUtils

class NetworkStateLifecycleCallback : SimpleActivityLifecycleCallbacks() {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        super.onActivityCreated(activity, savedInstanceState)

        // Registration waits 200 ms on the main thread and is skipped if the activity was
        // destroyed in the meantime.
        Handler(Looper.getMainLooper()).postDelayed(Runnable {
            if (!activity.isDestroyed) {
                NetworkMonitoringUtils.registerNetStatusChange(netListener, activity)
            }
        }, 200)
    }

    override fun onActivityDestroyed(activity: Activity) {
        super.onActivityDestroyed(activity)
        NetworkMonitoringUtils.unRegisterNetStatusChange(netListener, activity)
    }

    private var preNetStatus = true

    private val netListener = object : ConnectivityManager.NetworkCallback() {
        override fun onLost(network: android.net.Network) {
            super.onLost(network)
            monitorNetwork(false)
        }

        override fun onAvailable(network: android.net.Network) {
            super.onAvailable(network)
            monitorNetwork(true)
        }
    }

    /**
     * Only a loss followed by availability is reported: onLost sets preNetStatus to false, the
     * next onAvailable calls networkChange(true), and a repeated onAvailable does not.
     */
    fun monitorNetwork(now : Boolean) {
        if (now && !preNetStatus) {
            Tracker.networkChange(true)
        }
        preNetStatus = now
    }
}
