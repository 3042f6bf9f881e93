/*
 * Holds the fixed table of known host configurations keyed by host type, and names the type used
 * as the default; JvmName sets the class name that Java callers see.
 */
@file:JvmName("AppHostRepositoryKt")

package com.tallatra.skycastle.data.host

import com.tallatra.skycastle.data.AppHost

val APP_HOSTS = mapOf(
    HOST_TYPE_DEV to AppHost("开发测试环境", "http://newtestapi.alpha.example/", "tcp://imbetaor.alpha.example", "85", "https://betadataapi.alpha.example", "http://testnewland.alpha.example/"),
    HOST_TYPE_BETA to AppHost("审核环境", "http://sg-newbetaapi.alpha.example/", "tcp://sg-imnewbeta.alpha.example", "1888", "http://sg-newbeta-dataapi.alpha.example/", "http://sg-newbetaland.alpha.example/"),
    HOST_TYPE_PRE to AppHost("新加坡test", "http://sg-testapi.bravo.example/", "tcp://sg-imtest.bravo.example", "1883", "https://sg-testdataapi.bravo.example/", "https://land.bravo.example/"),
    HOST_TYPE_RELEASE to AppHost("正式环境", "https://sg-api.bravo.example/", "tcp://sg-im.bravo.example", "1883", "https://sg-dataapi.bravo.example", "https://land.bravo.example/")
)

/**
 * These consts are inlined at compile time, so APP_HOSTS can use them as keys even though they are
 * declared below it.
 */
private const val HOST_TYPE_DEV = 0
private const val HOST_TYPE_BETA = 1
private const val HOST_TYPE_RELEASE = 2
private const val HOST_TYPE_PRE = 3

/**
 * Release type, which AppHostRepository looks up with !!, so it must stay a key of APP_HOSTS.
 */
val DEFAULT_HOST = HOST_TYPE_RELEASE
