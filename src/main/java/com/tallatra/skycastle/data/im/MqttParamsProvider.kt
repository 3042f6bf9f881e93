/*
 * Supplies context, service URL, client id and credentials for connecting.
 */
package com.tallatra.skycastle.data.im

import android.content.Context

interface MqttParamsProvider {
    val context: Context
    val serviceUrl: String
    val clientId: String
    val userName: String
    val passWord: String
}
