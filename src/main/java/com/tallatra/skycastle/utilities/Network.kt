/*
 * Answers NetworkConnectivity queries by passing the injected context to NetworkUtil for both the
 * network type and the connected check.
 */
package com.tallatra.skycastle.utilities

import android.content.Context
import javax.inject.Inject

class Network @Inject constructor(
    val context: Context
) : NetworkConnectivity {

    override fun getNetworkType(): Int {
        return NetworkUtil.getNetworkType(context)
    }

    override fun isConnected(): Boolean {
        return NetworkUtil.isNetworkConnected(context)
    }
}
