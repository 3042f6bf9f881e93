/*
 * Routes tracking events between a local store and a remote store. Only saveEvent chooses between
 * them; reading events, listing files, deleting and dynamicStoreFile all go to the local
 * repository.
 */
package com.dallafen.track.data

import com.dallafen.track.data.local.Event
import com.dallafen.track.data.local.EventLocalRepository
import com.dallafen.track.data.remote.EventRemoteRepository
import java.io.File
import java.io.IOException

internal class EventRepository(
    val localRepository: EventLocalRepository,
    val remoteRepository: EventRemoteRepository
) : IEventStore {

    override suspend fun saveEvent(event: TrackEvent, isFinishHostRequest: Boolean) {
        // A sync event with isFinishHostRequest true goes remote. A sync event with false, or any
        // non-sync event, is stored locally, and the flag is passed on to the local store.
        if (event.isSync && isFinishHostRequest)
            remoteRepository.saveEvent(event, true)
        else localRepository.saveEvent(event, isFinishHostRequest)
    }

    @Throws(IOException::class)
    override suspend fun getAllEvent(): List<Event> {
        return localRepository.getAllEvent()
    }

    override suspend fun getAllFile(): List<File> {
        return localRepository.getAllFile()
    }

    override suspend fun deleteEvent(vararg events: Event) {
        localRepository.deleteEvent(*events)
    }

    fun dynamicStoreFile() {
        localRepository.dynamicStoreFile()
    }
}
