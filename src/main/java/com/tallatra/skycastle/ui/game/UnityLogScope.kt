/*
 * Three-level logging contract implemented by UnityLog and by UnityBridge, which delegates to it.
 */
package com.tallatra.skycastle.ui.game

interface UnityLogScope {
    fun loggerD(msg: String)
    fun loggerW(msg: String)
    fun loggerE(msg: String)
}
