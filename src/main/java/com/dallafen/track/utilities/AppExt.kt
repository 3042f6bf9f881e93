/*
 * Adds an IO-dispatched coroutine scope to Application; each read builds a new scope whose
 * SupervisorJob keeps one child's failure from cancelling its siblings.
 */
package com.dallafen.track.utilities

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

val Application.applicationScope: CoroutineScope
    get() = CoroutineScope(SupervisorJob() + Dispatchers.IO)
