/*
 * Lifecycle and coroutine helpers that pass only non-null values to a callback. They cover
 * LiveData observers bound to the owner's lifecycle, StateFlow collection, and resuming a
 * continuation only while it can still be resumed.
 */
package com.tallatra.skycastle.utilities

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.StateFlow

/**
 * 仅在值不为空时回调 action
 */
fun <T> LifecycleOwner.observe(liveData: LiveData<T>, action: (T) -> Unit) {
    liveData.observe(this, Observer {
        it?.let(action)
    })
}

suspend fun <T> LifecycleOwner.collect(flow: StateFlow<T>, action: (T) -> Unit) {
    // A StateFlow never completes, so this suspends until the calling coroutine is cancelled.
    flow.collect {
        it?.let(action)
    }
}

fun <T> LifecycleOwner.observeEvent(liveData: LiveData<SingleEvent<T>>, action: (event : SingleEvent<T>)->Unit){
    liveData.observe(this, Observer {
        // The SingleEvent wrapper itself is passed on, leaving it to the callback how the event is
        // read.
        it?.let(action)
    })
}

inline fun <T> CancellableContinuation<T>.resumeIfActive(value: T) {
    // isActive is false once the continuation is resumed or cancelled, so a second call, or a call
    // after cancellation, does nothing instead of throwing.
    if (isActive)
        resume(value, null)
}
