/*
 * Wraps a lambda so that each call of the instance runs it again, with no caching.
 */
package com.tallatra.skycastle.data.user

class Invoke<T>(val dao: () -> T) {
    operator fun invoke(): T {
        return dao()
    }
}
