package com.tallatra.skycastle.di

import android.content.Context

import androidx.room.Room

import com.tallatra.skycastle.data.AppDatabase
import com.tallatra.skycastle.utilities.Logger

import java.util.concurrent.TimeUnit

object DbManager {

    private const val DEFAULT_DB_PREFIX = "default"

    lateinit var roomDb: AppDatabase

    // The function form callers use; the JVM name keeps it apart from the property getter.
    @JvmName("roomDbOrThrow")
    fun getRoomDb(): AppDatabase = roomDb

    @OptIn(androidx.room.ExperimentalRoomApi::class)
    fun getInstance(context: Context, userCode: String? = null) : AppDatabase {
        // A null userCode selects the shared default file, named "defaultreworld-track-db". The
        // default is rebuilt on every call.
        val dbPrefix = userCode ?: DEFAULT_DB_PREFIX
        // Reuse the open database when it already belongs to this user
        if (dbPrefix != DEFAULT_DB_PREFIX && roomDb.openHelper.databaseName?.contains(dbPrefix) == true) {
            return roomDb
        }
        // An idle database closes after 30 seconds and reopens on next use.
        roomDb = Room.databaseBuilder(context, AppDatabase::class.java,"${dbPrefix}reworld-track-db")
            .setAutoCloseTimeout(30, TimeUnit.SECONDS)
            .build()
        Logger.d("dataBaseName= ${roomDb.openHelper.databaseName}")
        return roomDb
    }

}
