/*
 * Runs a suspending call and passes any thrown error to errorHandler before returning it as a
 * failed Result. CancellationException is rethrown so cancellation still propagates.
 */
package com.tallatra.skycastle.data

import kotlin.coroutines.cancellation.CancellationException

class ResultWrapper : IResultWrapper {
    override suspend fun <T> wrapper(
        errorHandler: suspend (Throwable) -> Unit,
        handler: suspend () -> kotlin.Result<T>
    ): kotlin.Result<T> = try {
        handler.invoke()
    } catch (ex: CancellationException) {
        throw ex
    } catch (ex: Throwable) {
        errorHandler.invoke(ex)
        kotlin.Result.failure(ex)
    }
}
