package com.tallatra.skycastle.utilities

import com.google.gson.Gson
import com.google.gson.JsonParseException

/**
 * One shared Gson for the whole app.
 */
object GsonHelper {
    private val gson = Gson()

    @JvmStatic
    fun getGsonInstance(): Gson = gson

    /**
     * Null for malformed JSON or the text "null".
     */
    @JvmStatic
    fun <T> getClassFromJsonString(json: String?, clazz: Class<T>): T? =
        try {
            gson.fromJson(json, clazz)
        } catch (e: JsonParseException) {
            null
        }
}
