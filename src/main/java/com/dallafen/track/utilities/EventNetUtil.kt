/*
 * Reports whether the device has a usable network through a ConnectivityManager that initContext
 * caches, so initContext must run before isNetworkConnected is called.
 */
package com.dallafen.track.utilities

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

object EventNetUtil {

    private lateinit var mConnectivityManager: ConnectivityManager

    fun initContext( context: Context) {
        mConnectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    /**
     * On API 23 and above the result is true only when an active network exists and has Wi-Fi,
     * cellular or VPN transport, and any exception yields false; below 23 it falls back to
     * activeNetworkInfo.isAvailable, where a null info counts as not connected.
     */
    fun  isNetworkConnected(): Boolean {

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                val network = mConnectivityManager.activeNetwork
                //当前网络不可用
                if (network == null) {
                    return  false
                }else {
                    val nwi = mConnectivityManager.getNetworkCapabilities(network)
                    //当前网络不可用
                    if (nwi == null) {
                        return  false
                    }else {
                        // Other transports, such as Ethernet or Bluetooth, are reported as not
                        // connected even when the network is up.
                        if (nwi.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                nwi.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                nwi.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                            //wifi、流量、VPN网络
                            return true
                        }else {
                            //无网络
                            return  false
                        }
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
                return  false
            }
        }else {
            val info = mConnectivityManager.activeNetworkInfo
            return info?.isAvailable?:false
        }

    }


}
