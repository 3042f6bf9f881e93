package com.dallafen.track

import android.app.Application
import android.os.Bundle

open class ThirdAnalytics : IAnalytics {
    /**
     * The isSync flag is dropped, so sync and async calls reach the same two-argument overload.
     */
    override fun onEvent(eventId: String, data: Map<String, String>?, isSync: Boolean) {
        onEvent(eventId, data)
    }
    open fun onEvent(eventId: String, data: Map<String, String>?) {

    }

    /**
     * Tracker sends each event in both forms; the Map overload above carries it, so Bundle events are dropped.
     */
    override fun onEvent(eventId: String, data: Bundle?, isSync: Boolean) {
    }

    override fun uploadFailEvent() {
    }

    override fun uploadEvent(uploadTimingType: String) {
    }

    override fun init(application: Application) {
    }

    override fun finishHostRequest() {
    }

}
