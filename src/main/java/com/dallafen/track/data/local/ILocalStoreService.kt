/*
 * Declares the tracker's key-value store contract; init returns a Result so that on failure a
 * caller can switch to another implementation, and the set and boolean operations are marked
 * deprecated.
 */
package com.dallafen.track.data.local

import android.content.Context

interface ILocalStoreService {
    fun init(context: Context): Result<Boolean>

    fun saveString(key: String, value: String)
    fun saveLong(key: String, value: Long)
    fun getLong(key: String, defaultValue: Long): Long
    fun getStringValue(key: String): String?
    @Deprecated("")
    fun saveSet(key: String, value: Set<String>)
    @Deprecated("")
    fun saveBoolean(key: String, value: Boolean)
    fun removeValueForKey(key: String)
    @Deprecated("")
    fun getSetValues(key: String): Set<String>?
    @Deprecated("")
    fun getBooleanValue(key: String): Boolean
}
