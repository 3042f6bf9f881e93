/*
 * Declares the Room queries that store, update, look up and delete ChatSession rows in
 * chat_session_table. Inserts and updates use REPLACE, and the list overload of insertChatSession
 * writes all sessions in one call. queryBySessionId and getChatSessionBySessionId run the
 * identical query and return the same result.
 */
package com.tallatra.skycastle.plugin.im.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface SessionDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertChatSession(session: ChatSession): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertChatSession(sessionList: List<ChatSession>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSession(chatSession: ChatSession): Long


    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateChatSession(chatSession: ChatSession)

    /**
     * Returns how many rows were updated, 0 when no row has this primary key.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateSession(chatSession: ChatSession): Int


    /**
     * Null when no session has this sessionId (or the sessionId is null).
     */
    @Query("SELECT * FROM chat_session_table WHERE sessionId = :sessionId")
    suspend fun queryBySessionId(sessionId: String?): ChatSession?


    @Query("SELECT * FROM chat_session_table WHERE sessionId = :sessionId")
    suspend fun getChatSessionBySessionId(sessionId: String?): ChatSession?


    @Delete
    suspend fun delete(session: ChatSession): Int

}
