package com.tallatra.skycastle.utilities.protocol

/**
 * 用户协议
 */
object UserProtocol : AppProtocol()
