/*
 * Reports a tracking event from route values: eventId is required, type "0" marks it synchronous,
 * and each other extra becomes a string attribute.
 */
package com.tallatra.skycastle.route.processor

import com.alibaba.android.arouter.facade.annotation.Route
import com.tallatra.skycastle.route.ROUTE_APP_ANALYSIS
import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.dallafen.track.Tracker

/**
 * 数据上报
 */
@Route(path = ROUTE_APP_ANALYSIS)
class AnalysisAction : ActionService {

    private val SYNC_EVENT = "0"

    private var map = mutableMapOf<String, String>()

    override fun init(context: Context?) {

    }

    override fun doAction(context: Context, postcard: Postcard) {
        val eventId = postcard.extras.getString("eventId") ?: return
        val type = postcard.extras.getString("type")
        val sync = type == SYNC_EVENT
        // The map field is reused across calls, so it is cleared first; an event with no other
        // keys reports null attributes instead of an empty map.
        map.clear()
        postcard.extras.keySet().filter { it != "eventId" && it != "type" }.forEach {
            map[it] = postcard.extras.getString(it) ?: ""
        }
        Tracker.reportLog(eventId, map.ifEmpty { null }, sync)
    }
}
