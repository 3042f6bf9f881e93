/*
 * Implements the key-value store on MMKV, with its files in an mmkv folder under the app's files
 * directory and its native library loaded through ReLinker. init must succeed before the other
 * methods are used. Each of them fetches the default MMKV instance on every call and skips the
 * operation when that instance is null. A failed init is logged and returned as a Result failure,
 * which UpdateFailRepository takes as the signal to use the SharedPreferences backup.
 */
package com.dallafen.track.data.local

import android.content.Context
import android.util.Log
import com.getkeepsafe.relinker.ReLinker
import com.tencent.mmkv.MMKV

class TrackerLocalDataSource : ILocalStoreService {
    override fun init(context: Context): Result<Boolean> {
        // Exceptions from initialize are caught, so the caller gets a failure Result instead of a
        // crash.
        try {
            MMKV.initialize(context.filesDir.absolutePath + "/mmkv", object :
                MMKV.LibLoader {
                override fun loadLibrary(libName: String) {
                    ReLinker.loadLibrary(context, libName)
                }
            })
            return Result.success(true)
        } catch (e: Exception) {
            Log.e("", e.message.toString())
            return Result.failure(Throwable("init mmkv fail"))
        }
    }

    override fun saveString(key: String,value: String) {
        val file = MMKV.defaultMMKV()
        file?.putString(key, value)
    }

    override fun saveLong(key: String,value: Long) {
        val file = MMKV.defaultMMKV()
        file?.putLong(key, value)
    }

    override fun saveSet(key: String, value: Set<String>) {
        val file = MMKV.defaultMMKV()
        file?.putStringSet(key, value)
    }

    override fun saveBoolean(key: String, value: Boolean) {
        val file = MMKV.defaultMMKV()
        file?.putBoolean(key, value)
    }

    @Deprecated("")
    override fun getSetValues(key: String): Set<String>? {
        val file = MMKV.defaultMMKV()
        return file?.getStringSet(key, null)
    }

    override fun getLong(key: String, defaultValue: Long): Long {
        val file = MMKV.defaultMMKV()
        // When there is no instance the result is 0, not defaultValue.
        return file?.getLong(key, defaultValue) ?: 0;
    }

    override fun getStringValue(key: String): String? {
        val file = MMKV.defaultMMKV()
        // A key that is absent returns null.
        return file?.getString(key, null)
    }

    @Deprecated("")
    override fun getBooleanValue(key: String): Boolean {
        val file = MMKV.defaultMMKV()
        return file?.getBoolean(key, false) ?: false
    }

    override fun removeValueForKey(key: String) {
        val file = MMKV.defaultMMKV()
        file?.removeValueForKey(key)
    }

}
