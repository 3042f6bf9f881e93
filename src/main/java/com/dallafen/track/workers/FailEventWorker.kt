/*
 * Runs as a WorkManager coroutine job on the IO dispatcher. It takes a JSON array from FailEvent,
 * uploads it through the event store's remote repository, and then passes the upload outcome and
 * the same array back to FailEvent.
 */
package com.dallafen.track.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.dallafen.track.data.FailEvent
import com.dallafen.track.data.IEventStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FailEventWorker(ctx: Context, params: WorkerParameters) : CoroutineWorker(ctx, params) {
    override suspend fun doWork(): Result =  withContext(Dispatchers.IO) {
         try {
             // A null array ends the job as failure without contacting the server.
             val jsonArray = FailEvent.setJsonArray() ?: return@withContext Result.failure()
             val api = IEventStore.getInstance(applicationContext).remoteRepository
             val response =  api.uploadFailEvent(FailEvent.addParams(jsonArray))
             // Only HTTP 200 passes true, yet any non-throwing response still yields success.
             FailEvent.saveEvents(response.code() == 200, jsonArray)
             return@withContext Result.success()
         }catch (th:Throwable){
             th.printStackTrace()
         }
         return@withContext Result.failure()
    }
}
