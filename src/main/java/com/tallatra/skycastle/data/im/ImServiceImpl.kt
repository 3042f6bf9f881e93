package com.tallatra.skycastle.data.im

/**
 * Both are Long values. The reconnect wait of 5000 is ten times the stop delay of 500.
 */
private const val RECONNECT_TIME = 5000L
private const val STOP_DELAY_TIME = 500L
