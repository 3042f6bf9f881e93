/*
 * A generic callback whose call() produces a value of type T.
 */
package com.tallatra.skycastle.plugin.third

interface IocCallBack<T> {
    fun call(): T
}
