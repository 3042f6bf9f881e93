/*
 * Forwards event ids and optional string maps to Tracker.reportLog. reportLogExt first packs its
 * positional params into a map keyed ext01 to ext09.
 */
package com.tallatra.skycastle.plugin.track

import com.dallafen.track.Tracker

object Track {
    /**
     * 数据上报
     */
    @JvmStatic
    fun reportLog(eventId: String, data: MutableMap<String, String>? = null) {
        Tracker.reportLog(eventId, data)
    }

    @JvmStatic
    fun reportLogExt(eventType: String, vararg params: String) {
        if (params.size > 9) {
            throw RuntimeException("function reportLogExt params accept max length is 9")
        }
        val map = HashMap<String, String>()
        for (idx in params.indices) {
            // Keys are 1-based, so reportLogExt(id, "a", "b") sends {ext01=a, ext02=b}. The cap of
            // nine keeps every key within ext01 to ext09.
            val keyName = "ext0${idx + 1}"
            map.put(keyName, params[idx])
        }
        Track.reportLog(eventType, map)
    }

    @JvmStatic
    fun reportLog(eventId: String) {
        Tracker.reportLog(eventId, null)
    }

}
