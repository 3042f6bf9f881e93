/*
 * Sealed result type for a connection attempt: success may carry data, failure carries data and a
 * throwable, and a lost connection carries only a throwable, so the when in toString needs no else
 * branch.
 */
package com.tallatra.skycastle.data.im

sealed class ConnectState<T : Any>(val data: T? = null, val throwable: Throwable? = null) {
    class ConnectSuccess<T : Any>(data: T? = null) : ConnectState<T>(data)
    class ConnectFailure<T : Any>(data: T? = null, throwable: Throwable?) :
        ConnectState<T>(data, throwable)
    class ConnectLost<T : Any>(throwable: Throwable?) : ConnectState<T>(throwable = throwable)

    override fun toString(): String {
        return when (this) {
            is ConnectSuccess<T> -> "Success[data=$data]"
            is ConnectFailure<T> -> "Error[exception=${throwable?.message}]"
            is ConnectLost<T> -> "Lost"
        }
    }
}
