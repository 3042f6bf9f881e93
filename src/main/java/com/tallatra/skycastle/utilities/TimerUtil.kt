/*
 * Runs heartbeat callbacks every 60 seconds. Each registration gets its own java.util.Timer
 * thread, kept in a list until removeHeartBeatListener cancels them all.
 */
package com.tallatra.skycastle.utilities

import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

/**
 * Timer 用于通知心跳，每隔一分钟触发一次心跳回调
 */
object TimerUtil {
    private const val INTERNAL = 60_000L
    private val timers: MutableList<Timer> = ArrayList()

    private fun createTimer(): Timer {
        val timer = Timer("Beat Heart" + System.currentTimeMillis())
        timers.add(timer)
        return timer
    }

    private fun getTimerTask(back: CallBack?): TimerTask {
        val task = object : TimerTask() {
            override fun run() {
                // Runs on the Timer's background thread, not the main thread.
                back?.callBack()
                Logger.d("Beat callBack")
            }
        }
        return task
    }


    fun listenerHeartBeat(back: CallBack) {
        // Each call adds one more timer, so calling twice fires both callbacks every minute.
        createTimer().schedule(getTimerTask(back), delayTime(), INTERNAL)
    }

    private fun delayTime(): Long{
        // While firstDelay is set, the first beat waits 30 seconds. Once resetDelayFlag has been
        // called, later registrations fire at once.
        return if (firstDelay) 30_000L else 0L
    }

    fun removeHeartBeatListener() {
        timers.forEach {
            Logger.d("Beat Die _" + Thread.currentThread().name)
            it.purge()
            it.cancel()
        }
        // Clearing the list lets a later listenerHeartBeat start over with fresh timers.
        timers.clear()
    }

    var firstDelay: Boolean = true
    fun resetDelayFlag(){
        firstDelay = false
    }
}
