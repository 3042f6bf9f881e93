/*
 * Object-level facade over one UpdateFailRepository, which is built from a backup data source and
 * a tracker local data source the first time MmkvUtil is accessed; every method passes its key and
 * value through unchanged.
 */
package com.dallafen.track.utilities

import android.content.Context
import com.dallafen.track.data.local.BackUpLocalDataSource
import com.dallafen.track.data.local.TrackerLocalDataSource
import com.dallafen.track.data.local.UpdateFailRepository

object MmkvUtil {

    private val updateFailRepository =
        UpdateFailRepository(BackUpLocalDataSource(),TrackerLocalDataSource())

    fun init(context: Context) {
        updateFailRepository.init(context)
    }

    fun saveString(key: String, value: String) {
        updateFailRepository.saveString(key,value)
    }

    fun saveLong(key: String, value: Long) {
        updateFailRepository.saveLong(key,value)
    }
    /**
     * Returns whatever the repository gives for a missing key, since no default is applied at this
     * level.
     */
    fun getLong(key: String): Long {
        return updateFailRepository.getLong(key)
    }

    fun getStringValue(key: String): String? {
        return updateFailRepository.getStringValue(key)
    }

    fun removeValueForKey(key: String) {
        updateFailRepository.removeValueForKey(key)
    }


}
