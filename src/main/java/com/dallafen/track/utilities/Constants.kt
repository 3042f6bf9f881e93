/*
 * Shared keys, tags, unique work names, a database name and a delay used by the tracking uploads;
 * WorkerUtil passes the two ID_WORKER names to WorkManager so each name keeps one queued chain or
 * timer.
 */
package com.dallafen.track.utilities

object Constants {
    const val KEY_UPLOAD_DATA = "KEY_UPLOAD_DATA"
    const val KEY_EVENT_BYTE_ARRAY = "KEY_EVENT_BYTE_ARRAY"
    const val KEY_EVENT_SYNC_RESP = "KEY_EVENT_SYNC_RESP"

    const val TAG_OUTPUT = "OUTPUT"

    const val UPLOAD_FAIL_EVENT = "upload_fail_event"
    const val UPLOAD_TYPE_LOGIN_EXIT = "exit_login"
    const val UPLOAD_TYPE_GAME_EXIT = "game_exit"
    const val UPLOAD_TYPE_NETWORK = "network_change"

    const val ID_WORKER_TRACK_EVENT_SYNC = "id_worker_track_event_sync"
    const val ID_WORKER_TIMER_SYNC = "id_worker_timer_sync"

    const val DATABASE_NAME = "reworld-track-db"

    /**
     * 3000 ms, that is three seconds.
     */
    const val DELAY_TIME_MILLIS = 3000L
}
