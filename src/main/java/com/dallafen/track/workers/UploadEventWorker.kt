/*
 * Sends an event byte array to the remote repository. On response code 1 it copies the
 * KEY_UPLOAD_DATA ids from its input into its output, along with a success marker. A missing byte
 * array, any other code or any throwable fails the work, so no ids are passed on.
 */
package com.dallafen.track.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import com.dallafen.track.data.IEventStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UploadEventWorker(ctx: Context, params: WorkerParameters) : CoroutineWorker(ctx, params) {

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        try {
            // Validate and get byte array input
            val inputByteArray = inputData.getByteArray("KEY_EVENT_BYTE_ARRAY")
                ?: return@withContext Result.failure()

            // Upload to remote

            val remoteRepository = IEventStore.getInstance(applicationContext)
                .remoteRepository

            val apiResponse = remoteRepository.uploadEventFile(inputByteArray)

            if (apiResponse.code == 1) {
                // Return the upload result along with the uploaded ids
                val resultData = Data.Builder()
                resultData.put("KEY_EVENT_SYNC_RESP", "success")
                // Passing the ids on lets a worker that reads this key, as RemoveEventWorker does,
                // know which events were uploaded.
                resultData.put("KEY_UPLOAD_DATA", inputData.getIntArray("KEY_UPLOAD_DATA"))
                return@withContext Result.success(resultData.build())
            }

            return@withContext Result.failure()

        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            return@withContext Result.failure()
        }
    }
}
