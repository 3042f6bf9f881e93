/*
 * Runs WorkerUtil.doUploadEventWorker on the IO dispatcher and reports success unless that call
 * throws, in which case the stack trace is printed and the work fails.
 */
package com.dallafen.track.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.dallafen.track.utilities.WorkerUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TimerUploadWorker(ctx: Context, params: WorkerParameters) : CoroutineWorker(ctx, params) {

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        return@withContext try {
            WorkerUtil.doUploadEventWorker(applicationContext)
            Result.success()
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            Result.failure()
        }
    }
}
