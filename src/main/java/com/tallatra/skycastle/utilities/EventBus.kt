/*
 * Sends and receives in-process events as bare intent actions through the app-wide
 * LocalBroadcastManager. Events carry no extras, and receivers register per action name.
 * LocalBroadcastManager delivers them asynchronously on the main thread. Unregister removes a
 * receiver from every action it was registered for.
 */
package com.tallatra.skycastle.utilities

import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.tallatra.libcore.utilities.Utils
import kotlin.jvm.JvmStatic

object EventBus {
    @JvmStatic
    fun post(eventName: String) {
        LocalBroadcastManager.getInstance(Utils.getApp())
            .sendBroadcast(Intent().setAction(eventName))
    }

    @JvmStatic
    fun register(receiver: BroadcastReceiver, eventName: String) = LocalBroadcastManager.getInstance(Utils.getApp())
        .registerReceiver(receiver, IntentFilter(eventName))

    @JvmStatic
    fun unregister(receiver: BroadcastReceiver) = LocalBroadcastManager.getInstance(Utils.getApp())
        .unregisterReceiver(receiver)
}
const val EVENT_COMM_ACTION_KICK_OUT = "EVENT_COMM_ACTION_KICK_OUT"
