/*
 * Two-method callback in which callBack1 takes a T and callBack2 takes a V, so one listener can
 * receive two kinds of result.
 */
package com.tallatra.skycastle.utilities

/**
 * 两个泛型的回调
 */
interface CallBack2T<T, V>{
    fun callBack1(type: T)
    fun callBack2(value: V)
}
