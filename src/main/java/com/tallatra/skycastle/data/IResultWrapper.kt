/*
 * Contract running a suspend Result handler; errorHandler defaults to printing the stack trace.
 */
package com.tallatra.skycastle.data

interface IResultWrapper {
    suspend fun <T> wrapper(
        errorHandler: suspend (e: Throwable) -> Unit = {it.printStackTrace() },
        handler: suspend () -> Result<T>
    ): Result<T>
}
