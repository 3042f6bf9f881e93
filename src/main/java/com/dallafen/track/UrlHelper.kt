/*
 * Delegates URLs, operator name, signing and public parameters to the IApplicationCallback set by
 * initUrl. Because callback is lateinit, every method throws if called before initUrl.
 */
package com.dallafen.track

import com.dallafen.track.data.IApplicationCallback
import java.util.TreeMap

object UrlHelper {
    private lateinit var callback: IApplicationCallback

    fun initUrl(eventCallback: IApplicationCallback) {
        this.callback = eventCallback
    }


    fun getPublicParams(): TreeMap<String, String> {
        return callback.getPublicParams()
    }

    /**
     * Writes into the TreeMap the callback returns: "type" first, then the caller's params, so a
     * caller key "type" overrides eventId. Keys stay sorted.
     */
    fun getEventParams(eventId: String, params: Map<String, String>?): TreeMap<String, String> {
        val publicParams = getPublicParams()
        publicParams["type"] = eventId
        params?.let {
            for (key in it.keys) {
                publicParams[key] = it[key] ?: ""
            }
        }
        return publicParams
    }

    fun asyncTraceUrl(): String {
        return callback.getAsyncTraceUrl()
    }

    fun syncTraceUrl(): String {
        return callback.getSyncTraceUrl()
    }

    fun operatorName(): String {
        return callback.getOperatorName()
    }


    fun setSign(map: Map<String, String>): Map<String, String> {
        return callback.setSign(map)
    }
}
