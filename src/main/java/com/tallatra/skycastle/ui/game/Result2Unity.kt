/*
 * Defines result payloads for the game, serialized to JSON with the shared Gson instance.
 */
package com.tallatra.skycastle.ui.game

import com.tallatra.skycastle.utilities.GsonHelper

sealed class Result2Unity<T> {

    fun toJsonStr(): String {
        // toJson(this) uses the runtime subclass, so the JSON holds that subclass's fields, such
        // as type, code and data or errorMessage.
        return GsonHelper.getGsonInstance().toJson(this)
    }

    /**
     * A success defaults to code 0, while both error types default to code 1.
     */
    data class Success<T>(val type: String, val data: T, val code: Int = 0) : Result2Unity<T>()

    data class Error(
        val type: String,
        val code: Int = 1,
        val errorMessage: String? = ""
    ) :
        Result2Unity<Unit>()

    /**
     * Error2 is like Error but also carries a data payload of any type.
     */
    data class Error2<T>(
        val type: String,
        val code: Int = 1,
        val errorMessage: String? = "",
        val data: T
    ) :
        Result2Unity<T>()
}
