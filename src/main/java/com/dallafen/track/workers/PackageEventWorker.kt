/*
 * Runs as a WorkManager job on the IO dispatcher. It rebuilds the records from getAllEvent as
 * TrackEvents and concatenates their string forms into one UTF-8 byte array. It returns those
 * bytes and the record ids as output Data, so whoever reads this work's result gets both the
 * payload and its source records.
 */
package com.dallafen.track.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.dallafen.track.data.IEventStore
import com.dallafen.track.data.TrackEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PackageEventWorker(ctx: Context, params: WorkerParameters) : CoroutineWorker(ctx, params) {
    override suspend fun doWork(): Result = withContext(Dispatchers.IO){
        try {
            val data = IEventStore.getInstance(applicationContext).getAllEvent()
            val events = data.map { TrackEvent.fromContent(it.content) }
            // No records means no events, so failure is returned before any output is built.
            if (events.isEmpty()) return@withContext Result.failure()
            val logBuffer = StringBuilder()
            events.forEach {
                // Appended with no separator between events.
                logBuffer.append(it.toString())
            }

            val bytes = logBuffer.toString().toByteArray(Charsets.UTF_8)
            val outData = workDataOf(
                "KEY_EVENT_BYTE_ARRAY" to bytes,
                "KEY_UPLOAD_DATA" to data.map { it.id }.toIntArray()
            )

            return@withContext Result.success(outData)
        }catch (th: Throwable){
            th.printStackTrace()
        }
        return@withContext Result.failure()
    }
}
