/*
 * Runs as a WorkManager coroutine job on the IO dispatcher. It fetches the stored files from the
 * event store and hands them to the store's remote repository for upload.
 */
package com.dallafen.track.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.dallafen.track.data.IEventStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FileEventWorker(ctx: Context, params: WorkerParameters) : CoroutineWorker(ctx, params) {
    override suspend fun doWork(): Result = withContext(Dispatchers.IO){
        try {
            val files = IEventStore.getInstance(applicationContext).getAllFile()
            // A null or empty list returns failure without calling the repository.
            if (files.isNullOrEmpty()) return@withContext Result.failure()
            IEventStore.getInstance(applicationContext).remoteRepository.uploadEventFile(files)
            return@withContext Result.success()
        }catch (th:Throwable){
            th.printStackTrace()
        }
        // Reached only when a Throwable was caught above.
        return@withContext Result.failure()
    }
}
