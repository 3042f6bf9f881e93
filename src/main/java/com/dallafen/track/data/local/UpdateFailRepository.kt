/*
 * Picks the primary or the backup store once, in init, and forwards every read, write and removal
 * to that choice. init must be called before any other method, because dataSource is lateinit and
 * reading it earlier throws.
 */
package com.dallafen.track.data.local

import android.content.Context

class UpdateFailRepository(
    private val backUpLocalDataSource: ILocalStoreService,
    private val trackerLocalDataSource: ILocalStoreService
) {

    private lateinit var dataSource: ILocalStoreService
    fun init(context: Context) {
        if (trackerLocalDataSource.init(context).isSuccess) {
            dataSource = trackerLocalDataSource
        } else {
            backUpLocalDataSource.init(context)
            dataSource = backUpLocalDataSource
        }
    }

    fun saveString(key: String, value: String) {
        dataSource.saveString(key, value)
    }
    fun saveLong(key: String, value: Long) {
        dataSource.saveLong(key, value)
    }
    fun getLong(key: String): Long {
        // A key that is missing reads as 0.
        return dataSource.getLong(key, 0)
    }
    fun getStringValue(key: String): String? {
        return dataSource.getStringValue(key)
    }
    fun removeValueForKey(key: String) {
        dataSource.removeValueForKey(key)
    }
}
