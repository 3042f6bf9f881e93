/*
 * Single-method callback that receives one value of type T.
 */
package com.tallatra.skycastle.utilities

/**
 * 一个泛型的回调
 */
interface CallBackT<T> {
    fun callBack(type: T)
}
