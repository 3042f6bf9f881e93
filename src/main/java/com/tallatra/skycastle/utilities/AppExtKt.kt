/*
 * Small extension helpers that pick the first non-empty string from an array, copy between String
 * maps and Bundles, and create a coroutine scope on Dispatchers.Default.
 */
package com.tallatra.skycastle.utilities

import android.app.Application
import android.os.Bundle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 *  获取第一个不为空的元素，没有则返回null
 */
fun Array<String>.getFirstNotEmptyArgs(): String?{
    // For ["", "a", "b"] this returns "a"; an empty array or one holding only empty strings
    // returns null.
    forEach {
        if (it.isNotEmpty())
            return it
    }
    return null
}

fun Map<String,String>.toBundle(): Bundle {
    val bundle = Bundle()
    for (key in keys){
        bundle.putString(key, get(key))
    }
    return bundle
}

fun Bundle.toMap(): Map<String, String?> {
    val map = mutableMapOf<String, String?>()
    for (key in keySet()){
        // getString gives null for a key whose value is not a String, so such entries map to null.
        map[key] = getString(key)
    }
    return map
}

//应用级CoroutineScope，每次调用都会新建
fun Application.getApplicationScope() = CoroutineScope(SupervisorJob() + Dispatchers.Default)
