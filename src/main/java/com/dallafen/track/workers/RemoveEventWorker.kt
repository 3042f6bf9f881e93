/*
 * Deletes locally stored events whose ids arrive as an int array under KEY_UPLOAD_DATA, the key
 * UploadEventWorker writes to its success output. Each id is wrapped in an Event and passed to the
 * event store's delete call. A missing or empty array, or any exception, ends in failure.
 */
package com.dallafen.track.workers

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.dallafen.track.data.IEventStore
import com.dallafen.track.data.local.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RemoveEventWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    companion object {
        private const val TAG = "RemoveEventWorker"
    }

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        try {
            // Retrieve data from input
            val uploadData = inputData.getIntArray("KEY_UPLOAD_DATA")

            // Check if it contains data
            if (uploadData == null || uploadData.isEmpty()) return@withContext Result.failure()

            // Map data to Event object
            val events = uploadData.map { id -> Event("").apply { this.id = id } }

            // Remove events from the repository
            val localRepository =
                IEventStore.getInstance(applicationContext)
            // All events go in one varargs call; input [4, 7, 9] becomes three Event objects with
            // an empty string and only id set.
            localRepository.deleteEvent(*(events.toTypedArray()))
            return@withContext Result.success()
        } catch (e: Exception) {
            Log.e(TAG, "Error remove data", e)
            return@withContext Result.failure()
        }
    }
}
