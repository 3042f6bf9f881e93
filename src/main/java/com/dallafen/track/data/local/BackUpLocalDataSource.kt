/*
 * Holds tracker key-value data in the private SharedPreferences file "tracker_fail", as the backup
 * store UpdateFailRepository uses when MMKV fails to start. init must run first to set mSp; until
 * then writes do nothing, getLong gives 0 and getStringValue gives null. The set and boolean
 * operations do nothing here.
 */
package com.dallafen.track.data.local

import android.content.Context
import android.content.SharedPreferences

class BackUpLocalDataSource : ILocalStoreService {

    var mSp: SharedPreferences? = null

    override fun init(context: Context): Result<Boolean> {
        mSp = context.getSharedPreferences("tracker_fail", Context.MODE_PRIVATE)
        return Result.success(true)
    }

    override fun saveString(key: String,value: String) {
        mSp?.putString(key, value)
    }

    override fun saveLong(key: String, value: Long) {
        mSp?.putLong(key, value)
    }
    override fun saveSet(key: String, value: Set<String>) {
    }
    override fun getLong(key: String, defaultValue: Long): Long{
        return mSp?.popLongValue(key, defaultValue)?: 0;
    }

    override fun getStringValue(key: String): String? {
        return mSp?.popStringValue(key)
    }

    override fun saveBoolean(key: String, value: Boolean) {
    }

    override fun removeValueForKey(key: String) {
        mSp?.remove(key)
    }
    override fun getSetValues(key: String): Set<String>? {
        return null
    }

    override fun getBooleanValue(key: String): Boolean {
        return false
    }

    private fun SharedPreferences.putString(key: String, value: String) {
        // commit writes synchronously before returning, and its boolean result is dropped.
        edit()
            .putString(key, value)
            .commit()
    }
    private fun SharedPreferences.putLong(key: String, value: Long) {
        edit()
            .putLong(key, value)
            .commit()
    }

    fun SharedPreferences.remove(key: String) {
        edit()
            .remove(key)
            .commit()
    }
    private fun SharedPreferences.popStringValue(key: String): String? {
        // A key that is missing reads back as "[]" rather than null.
        return getString(key, "[]")
    }

    private fun SharedPreferences.popLongValue(key: String, defaultValue: Long): Long {
        return getLong(key, defaultValue)
    }

}
