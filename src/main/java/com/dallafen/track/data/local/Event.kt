package com.dallafen.track.data.local

/**
 * One stored event: its encoded payload, kept as one line of the event file (toString gives the
 * line back, so an Event read from a line has the same content). id numbers it for removal.
 */
class Event(val content: String) {
    var id: Int = 0

    override fun toString(): String = content
}
