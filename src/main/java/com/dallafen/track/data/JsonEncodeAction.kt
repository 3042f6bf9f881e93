/*
 * Provides encodePayload by converting getPayload's result to JSON with a new Gson.
 */
package com.dallafen.track.data

import com.google.gson.Gson

abstract class JsonEncodeAction<T : Any> : IAction {
    abstract fun getPayload(): T
    override fun encodePayload(): String {
        return Gson().toJson(getPayload())
    }
}
