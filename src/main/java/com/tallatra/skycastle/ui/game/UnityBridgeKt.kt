/*
 * Shared constants for the bridge: the result codes that UnityBridge checks and sends, and the
 * keys stripped from common params before they go to Unity.
 */
@file:JvmName("UnityBridgeKt")

package com.tallatra.skycastle.ui.game

internal val REMOVE_KEYS = listOf("token", "selfOpenid", "selfUserCode")

const val IM_TOPIC_IS_CONNECT = "LINK"

/**
 * 常量
 */
const val UNITY_RESULT_CODE_SUCCESS = 0
const val UNITY_RESULT_CODE_ERROR = 1
const val UNITY_RESULT_CODE_TIMEOUT = 2
