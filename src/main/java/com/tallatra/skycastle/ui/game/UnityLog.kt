/*
 * Formats app log lines with a timestamp and forwards them to Unity through
 * UnityBridge.toUnityForPrintLog. It picks NativeLog, NativeLogWarning or NativeLogError by level.
 */
package com.tallatra.skycastle.ui.game

import org.joda.time.DateTime

class UnityLog : UnityLogScope {

    override fun loggerD(msg: String) {
        sendLogToUnity(LogLevel.Debug, formatLog(msg))
    }

    override fun loggerW(msg: String) {
        sendLogToUnity(LogLevel.Warning, formatLog(msg))
    }

    override fun loggerE(msg: String) {
        sendLogToUnity(LogLevel.Error, formatLog(msg))
    }

    private fun sendLogToUnity(type: LogLevel, msg: String?) {
        val func = when (type) {
            LogLevel.Debug -> "NativeLog"
            LogLevel.Warning -> "NativeLogWarning"
            LogLevel.Error -> "NativeLogError"
        }
        UnityBridge.toUnityForPrintLog(msg ?: "", unityFunction = func)
    }

    private fun formatLog(msg: String): String {
        val dateFormat = "[MM-dd HH:mm:ss]"
        // The brackets in the Joda pattern are kept as literal text, so each line reads "[AppLog]
        // [MM-dd HH:mm:ss] msg" with the current local time filled in.
        return "[AppLog] ${DateTime().toString(dateFormat)} $msg"
    }

}
