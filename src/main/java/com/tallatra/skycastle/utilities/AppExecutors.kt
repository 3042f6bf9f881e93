/*
 * Bundles three executors: a single-thread one for disk work, a fixed pool for network work, and
 * one that posts to the main looper. Each parameter has a default, so callers can pass other
 * executors, and each instance builds its own threads.
 */
package com.tallatra.skycastle.utilities

import android.os.Handler
import android.os.Looper

import java.util.concurrent.Executor
import java.util.concurrent.Executors

open class AppExecutors(
    val diskIO: Executor = DiskIOThreadExecutor(),
    val networkIO: Executor = Executors.newFixedThreadPool(THREAD_COUNT), //拉取网络数据
    val mainThread: Executor = MainThreadExecutor()
) {
    private class MainThreadExecutor: Executor{
        private val mainThreadHandler = Handler(Looper.getMainLooper())
        override fun execute(command: Runnable) {
            // The command is queued on the main looper and runs later, never inline on the calling
            // thread.
            mainThreadHandler.post(command)
        }
    }

    private class DiskIOThreadExecutor: Executor{
        /**
         * One background thread, so disk tasks run one at a time in the order they were submitted.
         */
        private val diskIO = Executors.newSingleThreadExecutor()
        override fun execute(command: Runnable) {
            diskIO.execute(command)
        }

    }
}
