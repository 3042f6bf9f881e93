package com.tallatra.skycastle.utilities.protocol

/**
 * 隐私政策节点
 */
object PrivateProtocol : AppProtocol()
