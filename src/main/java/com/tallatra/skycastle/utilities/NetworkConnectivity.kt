/*
 * Declares the two network queries, type and connection state, that Network implements.
 */
package com.tallatra.skycastle.utilities

interface NetworkConnectivity {
    fun getNetworkType(): Int
    fun isConnected(): Boolean
}
