/*
 * Forwards tracked events to an event store and schedules upload work, driven by both event volume
 * and app foreground/background changes. init must run first: it sets the application and scope
 * that onEvent and the upload methods read, cancels earlier work, and registers a lifecycle
 * observer. onEvent saves each event on the application scope and, for non-sync events, counts
 * them toward a batch threshold. No upload worker is scheduled until finishHostRequest sets
 * isFinishHostRequest, which is also passed to saveEvent.
 */
package com.dallafen.track

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.dallafen.track.data.FailEvent
import com.dallafen.track.data.IAction
import com.dallafen.track.data.IEventStore
import com.dallafen.track.data.TrackEvent
import com.dallafen.track.utilities.Trace
import com.dallafen.track.utilities.WorkerUtil
import com.dallafen.track.utilities.applicationScope
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OsAnalytics : IAnalytics {
    lateinit var _application: Application
    private lateinit var applicationScope: CoroutineScope
    /**
     * Starts false; only finishHostRequest sets it, and nothing here resets it.
     */
    private var isFinishHostRequest = false
    /**
     * Counts non-sync events saved since the last uploadEvent; it is atomic because onEvent
     * increments it inside launched coroutines.
     */
    var count = AtomicInteger()

    override fun init(application: Application) {
        this._application = application
        this.applicationScope = _application.applicationScope
        // 清空上次任务
        WorkerUtil.cancelAllWork(application)
        FailEvent.syncLocalEvents()
        IEventStore.getInstance(_application).localRepository.dynamicStoreFile()
        // Runs on each foreground/background transition: it uploads pending events, saves current
        // events only when going to background, then uploads failed events.
        addAppLifeCircleObserver(application, object : (Boolean) -> Unit {
            override fun invoke(isForeground: Boolean) {
                uploadEvent()
                if (!isForeground) {
                    FailEvent.saveCurrEvents()
                }
                uploadFailEvent()
            }
        })
    }

    private fun addAppLifeCircleObserver(application: Application, observer: (Boolean) -> Unit) {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            // Counts started activities minus stopped ones. When switching activities, Android
            // starts the new one before stopping the old one, so the count stays above zero and no
            // transition fires.
            private var foregroundActivityCount = 0

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

            override fun onActivityStarted(activity: Activity) {
                if (foregroundActivityCount == 0) {
                    // activity switch from background to foreground
                    observer(true)
                }
                foregroundActivityCount++
            }

            override fun onActivityResumed(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
            override fun onActivityPaused(activity: Activity) = Unit

            override fun onActivityStopped(activity: Activity) {
                foregroundActivityCount--
                if (foregroundActivityCount == 0) {
                    // activity switch from foreground to background
                    observer(false)
                }
            }

            override fun onActivityDestroyed(activity: Activity) = Unit
        })
    }



    override fun onEvent(eventId: String, data: Map<String, String>?, isSync: Boolean) {
        applicationScope.launch {
            var event = TrackEvent(
                eventId, data, IAction.OS_PLATFORM, isSync
            )
            IEventStore.getInstance(_application).saveEvent(
                event, isFinishHostRequest
            )
            if (!isSync) {
                count.incrementAndGet()
                val byteArray: Int = event.encodePayload().toByteArray().size
                // Uploads once a single payload exceeds 20480 bytes or the 20th non-sync event
                // since the last reset arrives. For example, count going from 19 to 20 triggers
                // uploadEvent, which resets it to 0.
                if (byteArray > 1024 * 20 || count.get() >= 20) {
                    uploadEvent()
                }
            }

        }
    }


    override fun uploadEvent(uploadTimingType: String) {
        Trace.beginSection(uploadTimingType)
        uploadEvent()
    }

    override fun uploadFailEvent() {
        if (isFinishHostRequest) {
            Trace.beginSection("upload_fail_event")
            WorkerUtil.uploadFailEventWorker(_application)
        }
    }

    override fun finishHostRequest() {
        this.isFinishHostRequest = true

    }

    private fun uploadEvent() {
        // The counter resets even while uploads are still gated, so events saved before
        // finishHostRequest don't trigger again until 20 more arrive.
        count.set(0)
        if (isFinishHostRequest) {
            WorkerUtil.uploadFileEventWorker(_application)
        }
    }


    override fun onEvent(eventId: String, bundle: Bundle?, isSync: Boolean) {

    }


}
