/*
 * Counts started activities to detect app-wide foreground and background changes. The callback
 * receives false on entering the foreground and true on going to the background. A heartbeat
 * listener that reports a tracking event runs only while in the foreground.
 */
package com.tallatra.skycastle.utilities

import android.app.Activity
import com.dallafen.track.Tracker

class HeartBeatLifecycleCallback(val callBack: CallBackT<Boolean>?): SimpleActivityLifecycleCallbacks() {
    private var foregroundPageCount = 0
    private var isBackGroundRunning = false

    override fun onActivityStarted(activity: Activity) {
        super.onActivityStarted(activity)
        // Only the first started activity counts as a foreground change. The next activity starts
        // before the previous one stops, so switching pages never drops the count to zero.
        if (foregroundPageCount == 0) {
            isBackGroundRunning = false
            callBack?.callBack(false)
            Logger.d("前台可见")
            TimerUtil.listenerHeartBeat(object : CallBack {
                override fun callBack() {
                    Tracker.reportLog("ea_108")
                }
            })
        }

        foregroundPageCount++
    }

    override fun onActivityStopped(activity: Activity) {
        super.onActivityStopped(activity)
        // For example, A starts (0→1), B starts (1→2), A stops (2→1) and B stops (1→0). Only that
        // last stop triggers the background branch.
        if (--foregroundPageCount == 0) {
            isBackGroundRunning = true
            callBack?.callBack(true)
            TimerUtil.removeHeartBeatListener()
            Logger.d("进入后台")
        }
    }
}
