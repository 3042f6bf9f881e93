/*
 * Declares the event store operations and holds one lazily created EventRepository for the
 * process. That repository combines a file-backed local repository and a remote repository, both
 * built from a Context.
 */
package com.dallafen.track.data

import android.content.Context
import com.dallafen.track.data.local.Event
import com.dallafen.track.data.local.EventLocalRepository
import com.dallafen.track.data.local.file.EventFileDao
import com.dallafen.track.data.remote.EventRemoteRepository
import com.dallafen.track.utilities.Trace
import java.io.File
import java.io.IOException

internal interface IEventStore {


    companion object {
        @Volatile
        private var instance: EventRepository? = null
        fun getInstance(context: Context): EventRepository {
            // Double-checked locking on the volatile field: the Context is used only when the
            // instance is first created, and later calls return the existing instance.
            if (instance == null) {
                synchronized(IEventStore::class.java) {
                    if (instance == null) {
                        instance = EventRepository(
                            EventLocalRepository(
                                EventFileDao(
                                    context
                                )
                            ),
                            EventRemoteRepository(context)
                        )
                    }
                }
            }
            // Runs on every call, not only at creation, with a label that includes the instance's
            // string form.
            Trace.beginSection(":LocalRepository:$instance")
            return instance!!
        }
    }


    suspend fun saveEvent(event: TrackEvent,isFinishHostRequest:Boolean)

    @Throws(IOException::class)
    suspend fun getAllEvent(): List<Event>

    suspend fun getAllFile(): List<File>

    suspend fun deleteEvent(vararg events: Event)
}
