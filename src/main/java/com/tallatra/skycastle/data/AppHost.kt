/*
 * Open base for server endpoint settings; every field defaults to an empty string.
 */
package com.tallatra.skycastle.data

open class AppHost(
    val name: String = "",

    val appHost: String = "",

    val imMqttAddress: String = "",

    val imMqttPost: String = "",

    val buriedPointAddress: String = "",

    val webHost: String? = ""

)
