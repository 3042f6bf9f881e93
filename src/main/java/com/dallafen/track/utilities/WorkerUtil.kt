/*
 * Schedules the tracking upload workers on WorkManager. The package-chain and file paths first
 * flush stored events to a file through the IEventStore local repository, and the file and fail
 * paths enqueue work only when EventNetUtil reports a connection.
 */
package com.dallafen.track.utilities

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.dallafen.track.data.IEventStore
import com.dallafen.track.workers.FailEventWorker
import com.dallafen.track.workers.FileEventWorker
import com.dallafen.track.workers.PackageEventWorker
import com.dallafen.track.workers.RemoveEventWorker
import com.dallafen.track.workers.TimerUploadWorker
import com.dallafen.track.workers.UploadEventWorker
import java.util.concurrent.TimeUnit

object WorkerUtil {

    fun doUploadEventWorker(context: Context){

        // 写入 file

        IEventStore.getInstance(context).localRepository.dynamicStoreFile()

        // Package, upload and remove run as one unique chain, each step starting only after the
        // previous one succeeds, and the upload step also waits until storage is not low.
        // APPEND_OR_REPLACE appends this chain after pending work under the same name, or starts
        // it fresh if that work failed or was cancelled.
        WorkManager
            .getInstance(context).beginUniqueWork(
                Constants.ID_WORKER_TRACK_EVENT_SYNC,
                ExistingWorkPolicy.APPEND_OR_REPLACE,
                OneTimeWorkRequest.from(PackageEventWorker::class.java)
            )
            .then(
                OneTimeWorkRequestBuilder<UploadEventWorker>()
                    .setConstraints(Constraints.Builder()
                        .setRequiresStorageNotLow(true)
                        .build())
                    .addTag(Constants.TAG_OUTPUT)
                    .build()
            )
            .then(OneTimeWorkRequest.from(RemoveEventWorker::class.java))
            .enqueue()

    }

    fun uploadFileEventWorker(context: Context){

        if (EventNetUtil.isNetworkConnected()){

            // 写入 file
            IEventStore.getInstance(context).localRepository.dynamicStoreFile()

            // This is not unique work, so repeated calls enqueue separate FileEventWorker runs
            // that can overlap.
            WorkManager
                .getInstance(context)
                .beginWith(OneTimeWorkRequest.from(FileEventWorker::class.java))
                .enqueue()
        }else{
            Trace.network()
        }
    }

    fun uploadFailEventWorker(context: Context){

        if (EventNetUtil.isNetworkConnected()){

            WorkManager
                .getInstance(context)
                .beginWith(OneTimeWorkRequest.from(FailEventWorker::class.java))
                .enqueue()
        }else{
            Trace.network()
        }
    }

    fun startTimerUploadWorker(context: Context, repeatInterval:Long = 15){

            // REPLACE cancels any existing timer and starts a new one on each call; WorkManager
            // raises any interval below 15 minutes to that minimum.
            WorkManager
                .getInstance(context)
                .enqueueUniquePeriodicWork(
                    Constants.ID_WORKER_TIMER_SYNC,
                    ExistingPeriodicWorkPolicy.REPLACE,
                    PeriodicWorkRequestBuilder<TimerUploadWorker>(repeatInterval, TimeUnit.MINUTES).build()
                )

    }

    fun cancelAllWork(context: Context){

        // Cancels every WorkManager request in the app, not only the ones enqueued here.
        WorkManager.getInstance(context).cancelAllWork()
    }

}
