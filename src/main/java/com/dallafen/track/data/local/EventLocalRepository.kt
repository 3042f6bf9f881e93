/*
 * Adapts an EventDao to IEventStore: saved events are encoded into Event rows, and reads and
 * deletes go straight to the dao, wrapped in Trace sections. dynamicStoreFile is forwarded only
 * when the dao is the file-based one.
 */
package com.dallafen.track.data.local

import com.dallafen.track.data.IEventStore
import com.dallafen.track.data.TrackEvent
import com.dallafen.track.data.local.db.EventDao
import com.dallafen.track.data.local.file.EventFileDao
import com.dallafen.track.utilities.Trace
import java.io.File

class EventLocalRepository(private val eventDao: EventDao) : IEventStore {

    override suspend fun saveEvent(event: TrackEvent, isFinishHostRequest: Boolean) {
        // The payload is encoded once here and wrapped in an Event before the dao stores it.
        val e = Event(event.encodePayload())
        eventDao.insertFile(e)
        Trace.endSection()
    }

    override suspend fun getAllEvent(): List<Event> {
        Trace.beginSection("store find event")
        val got = eventDao.getEvents()
        Trace.endSection()
        return got
    }

    override suspend fun getAllFile(): List<File> {
        // A null file list from the dao becomes an empty list.
        return eventDao.getFiles().orEmpty()
    }

    override suspend fun deleteEvent(vararg events: Event) {
        Trace.beginSection("store delete event")
        eventDao.deleteEvents(*events)
        Trace.endSection()
    }

    fun dynamicStoreFile() {
        val eventDaoImpl: EventFileDao = if (eventDao is EventFileDao) {
            eventDao
        } else {
            // only the file-based dao supports dynamic storage
            return
        }
        eventDaoImpl.dynamicStoreFile()
    }

}
