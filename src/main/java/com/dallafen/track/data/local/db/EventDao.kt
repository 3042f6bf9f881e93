/*
 * Declares suspend operations to read pending events or their files, append events, write one
 * encoded event, and delete.
 */
package com.dallafen.track.data.local.db

import com.dallafen.track.data.local.Event
import java.io.File

interface EventDao {
    suspend fun getEvents(): List<Event>

    suspend fun getFiles(): List<File>?

    suspend fun insertAll(events: List<Event>)

    suspend fun insertFile(event: Event)

    suspend fun deleteEvents(vararg event: Event)
}
