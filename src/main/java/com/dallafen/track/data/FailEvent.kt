/*
 * Collects failed-request records as JSON objects in a concurrent in-memory queue, drains them
 * into a JSONArray for upload, and keeps them across restarts through MMKV. A caller drains the
 * queue with setJsonArray, builds request params with addParams, and then reports the outcome to
 * saveEvents. On failure saveEvents puts the batch back in the queue; on success it persists
 * whatever is still queued. syncLocalEvents reloads the persisted batch and replaces the queue's
 * contents with it.
 */
package com.dallafen.track.data

import com.dallafen.track.UrlHelper
import com.dallafen.track.utilities.MmkvUtil
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.locks.ReentrantLock

internal object FailEvent {

    private const val fail_log__key = "save_fail_logs"
    /**
     * A positive time stored under this key marks that a saved batch exists; without it,
     * syncLocalEvents loads nothing.
     */
    private const val time_key = "save_fail_log_time"
    private val jsonQueue = ConcurrentLinkedQueue<JSONObject>()
    private val lock = ReentrantLock()
    fun addQueueJson(
        params: Map<String, String>,
        code: Int?,
        message: String?
    ) {

        // For example, code 500 with message "timeout" gives "500:timeout", and code 500 alone
        // gives "500". With no code, a null or blank message gives "".
        val messageInner = when {
            code != null && message != null -> {
                "$code:$message"
            }

            code != null -> {
                code.toString()
            }

            message.isNullOrBlank() -> {
                ""
            }

            else -> {
                message
            }
        }
        jsonQueue.add(setFailJson(params.toMutableMap(), messageInner))
    }

    fun addParams(jsonArray: JSONArray): Map<String, String> {
        // Puts the drained batch under ext01 and type ea_500 into the map returned by
        // UrlHelper.getPublicParams, and returns that same map.
        return UrlHelper.getPublicParams().apply {
            put("type", "ea_500")
            put("ext01",  jsonArray.toString())
        }
    }
    fun setJsonArray(): JSONArray? {
        // Draining happens under the lock, so two drains cannot take the same object. An empty
        // queue yields null, not an empty array.
        lock.lock()
        var jsonArray: JSONArray? = null
        try {
            if (jsonQueue.size > 0) {
                jsonArray = JSONArray()
                val iterator = jsonQueue.iterator()
                while (iterator.hasNext()) {
                    jsonArray.put(iterator.next())
                    iterator.remove()
                }
            }
        } finally {
            lock.unlock()
        }
        return jsonArray
    }

    @Throws(JSONException::class)
    fun saveEvents(uploadSuccess: Boolean, array: JSONArray) {
        if (uploadSuccess) {
            saveCurrEvents()
        } else {
            for (i in 0..<array.length()) {
                jsonQueue.add(array[i] as JSONObject)
            }
        }
    }

    fun saveCurrEvents() {
        if (jsonQueue.size > 0) {
            MmkvUtil.saveLong(time_key, System.currentTimeMillis())
            // The list's text form is a bracketed list of JSON objects, which syncLocalEvents
            // parses back with JSONArray.
            MmkvUtil.saveString(fail_log__key, jsonQueue.toList().toString())
        } else {
            clearSaveLog()
        }
    }

    fun clearSaveLog() {
        MmkvUtil.removeValueForKey(fail_log__key)
        MmkvUtil.removeValueForKey(time_key)
    }

    @Throws(JSONException::class)
    fun syncLocalEvents() {
        val long = MmkvUtil.getLong(time_key)
        if (long > 0) {
            val jsonArrayStr = MmkvUtil.getStringValue(fail_log__key)
            if (jsonArrayStr != null) {
                // The loaded items replace the queue's contents instead of being added to them.
                jsonQueue.clear()
                val jsonArray = JSONArray(jsonArrayStr)
                for (i in 0..<jsonArray.length()) {
                    val obj = jsonArray[i] as JSONObject
                    jsonQueue.add(obj)
                }
            }
        }
    }


    private fun setFailJson(jsonObject: MutableMap<String, String>, string: String): JSONObject {
        // Writes into the copy made in addQueueJson, adding the operator name under mcc and the
        // reason text under reason.
        jsonObject["mcc"] = UrlHelper.operatorName()
        jsonObject["reason"] = string
        return JSONObject(jsonObject.toMap())
    }
}
