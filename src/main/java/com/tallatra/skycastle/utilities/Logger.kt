/*
 * Writes to the Android log under one tag, and every method writes only while mDebug is true;
 * messages are joined with ", " after a level prefix such as "d: ".
 */
package com.tallatra.skycastle.utilities

import android.util.Log

object Logger {
    private const val TAG = "MiniParty"
    private var mDebug : Boolean = false

    @JvmStatic
    fun d(vararg msg: String) {
        if(mDebug)
            Log.d(TAG, "d: "+msg.joinToString())
    }

    @JvmStatic
    fun w(vararg msg: String) {
        if(mDebug)
            Log.w(TAG, "w: "+msg.joinToString())
    }

    fun e(exception: Exception) {
        e(exception.message)
    }

    @JvmStatic
    fun e(vararg msg: String?) {
        if(mDebug)
            Log.e(TAG, "e: "+msg.joinToString())
    }
}
