/*
 * Callback with no arguments and no result, for callers that only need to be told something
 * happened.
 */
package com.tallatra.skycastle.utilities

/**
 * 无参数，无返回值
 */
interface CallBack {
    fun callBack()
}
