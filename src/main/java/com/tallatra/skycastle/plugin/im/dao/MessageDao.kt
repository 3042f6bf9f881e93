/*
 * Declares the Room queries over msg_table that load, count, insert, update and delete ChatMessage
 * rows. Room generates the implementation: Flow methods re-emit their result whenever the table
 * changes, while suspend methods run once per call. Inserts use REPLACE, so a row whose primary
 * key already exists is replaced. Several list queries keep only rows whose msgSendState equals
 * Config's sending or send-fail constants, and their overloads differ by whether a time bound and
 * a limit are given.
 */
package com.tallatra.skycastle.plugin.im.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow

@Dao
interface MessageDao {

    /**
     * Emits every row, unfiltered and unordered, each time msg_table changes.
     */
    @Query("SELECT * FROM msg_table")
    fun observeMessages(): Flow<List<ChatMessage>>

    /**
     * Results are oldest first by time.
     */
    @Query("SELECT * FROM msg_table WHERE sessionId = :sessionId Order by `time`")
    fun observeMessageById(sessionId: String): Flow<List<ChatMessage>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertApplyMessage(message: ChatMessage)

    //分页插入数据
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertListMessage(list: List<ChatMessage>)

    /**
     * Returns the rowid of the inserted row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMessage(message: ChatMessage): Long

    /**
     * Not suspend, so Room runs it synchronously on the calling thread.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertChatMessage(chatMessage: ChatMessage): Long

    /**
     * Returns how many rows matched the primary key and were updated; 0 means none.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateMessage(chatMessage: ChatMessage): Int

    /**
     * Returns one row although a session holds many messages, so which one comes back is not fixed
     * by the query; null when none match.
     */
    @Query("SELECT * FROM msg_table WHERE sessionId = :sessionId")
    suspend fun getChatMessageBySessionId(sessionId: String): ChatMessage?


    @Query("SELECT * FROM msg_table WHERE messageId= :messageId")
    suspend fun getMessageId(messageId: String): ChatMessage?


    @Query("SELECT * FROM msg_table WHERE id= :mInsertRowId")
    suspend fun getMessageByRowId(mInsertRowId: Long): ChatMessage?


    @Query("SELECT * FROM msg_table WHERE originImg= :key")
    suspend fun updateMessageId(key: String): ChatMessage


    @Query("SELECT * FROM msg_table WHERE originImg= :originImgPath")
    suspend fun updateMessageIdOfImageType(originImgPath: String): ChatMessage


    @Query("SELECT * FROM msg_table WHERE originImg= :originImg")
    suspend fun queryMessageByOriginImgPath(originImg: String): ChatMessage?


    @Query("SELECT * FROM msg_table WHERE content= :content")
    suspend fun queryMessageByContent(content: String): ChatMessage?


    @Query("SELECT * FROM msg_table WHERE unRead= :unread AND sessionId= :sessionId")
    suspend fun getUnReadMessageBySessionId(
        sessionId: String,
        unread: Int = IMReadStatus.NOT_READ.status
    ): List<ChatMessage>


    /**
     * The unread default comes from IMReadStatus.NOT_READ, so callers normally pass only the
     * sessionId.
     */
    @Query("SELECT count(*) FROM msg_table WHERE unRead= :unread AND sessionId= :sessionId")
    suspend fun getUnReadMsg(
        sessionId: String,
        unread: Int = IMReadStatus.NOT_READ.status
    ): Int


    /**
     * Strictly later: with time = 1000, a message at 1000 is not counted but one at 1001 is.
     */
    @Query("SELECT count(*) FROM msg_table WHERE unRead= :unread  AND (sessionId= :sessionId AND time>:time)")
    suspend fun getUnReadMsgAfterTime(
        sessionId: String,
        time: Long,
        unread: Int = IMReadStatus.NOT_READ.status
    ): Int

    @Query("SELECT * FROM msg_table")
    suspend fun getAllChatMessage(): List<ChatMessage>


    /**
     * Pages backward: with limit = 20 and time = 5000 it returns up to 20 sending or failed
     * messages older than 5000, newest first.
     */
    @Query("SELECT * FROM msg_table WHERE sessionId = :sessionId AND time<:time AND (msgSendState = ${Config.SEND_MESSAGE_STATUS_SENDING} OR msgSendState = ${Config.SEND_MESSAGE_STATUS_SEND_FAIL}) Order by time DESC LIMIT :limit")
    suspend fun getListBySessionIdDesc(
        sessionId: String,
        limit: Int,
        time: Long,
    ): List<ChatMessage>

    /**
     * Returns every message of any send state before time, newest first, with no limit.
     */
    @Query("SELECT * FROM msg_table WHERE sessionId = :sessionId AND time < :time Order by time DESC")
    suspend fun queryListBeforeFixTime(
        sessionId: String,
        time: Long
    ): List<ChatMessage>

    /**
     * Sets unRead to 1 only on rows strictly older than timeMillis whose unRead equals unread, and
     * returns the number of rows changed.
     */
    @Query("UPDATE msg_table SET unRead = 1 WHERE sessionId = :sessionId AND time < :timeMillis AND unRead = :unread")
    suspend fun updateMsgStatusWithTime(
        sessionId: String,
        timeMillis: Long,
        unread: Int = IMReadStatus.NOT_READ.status
    ): Int

    @Query("SELECT * FROM msg_table WHERE sessionId = :sessionId AND (msgSendState = ${Config.SEND_MESSAGE_STATUS_SENDING} OR msgSendState = ${Config.SEND_MESSAGE_STATUS_SEND_FAIL}) Order by time DESC LIMIT :limit")
    suspend fun getListBySessionIdDesc(
        sessionId: String,
        limit: Int,
    ): List<ChatMessage>

    /**
     * Pages forward: rows strictly after time in ascending order, so the first result is the
     * oldest one after that point.
     */
    @Query("SELECT * FROM msg_table WHERE sessionId = :sessionId AND time>:time AND (msgSendState = ${Config.SEND_MESSAGE_STATUS_SENDING} OR msgSendState = ${Config.SEND_MESSAGE_STATUS_SEND_FAIL}) Order by time LIMIT :limit")
    suspend fun getListBySessionId(
        sessionId: String,
        limit: Int,
        time: Long,
    ): List<ChatMessage>


    @Query("SELECT * FROM msg_table WHERE sessionId = :sessionId AND (msgSendState = ${Config.SEND_MESSAGE_STATUS_SENDING} OR msgSendState = ${Config.SEND_MESSAGE_STATUS_SEND_FAIL}) Order by time LIMIT :limit")
    suspend fun getListBySessionId(
        sessionId: String,
        limit: Int,
    ): List<ChatMessage>

    @Query("SELECT * FROM msg_table WHERE sessionId = :sessionId AND (msgSendState = ${Config.SEND_MESSAGE_STATUS_SENDING} OR msgSendState = ${Config.SEND_MESSAGE_STATUS_SEND_FAIL}) Order by time")
    suspend fun getListBySessionId(
        sessionId: String
    ): List<ChatMessage>


    /**
     * Compares unRead with the literal 0 rather than the unread parameter used by getUnReadMsg, so
     * the two counts agree only while NOT_READ's status is 0.
     */
    @Query("SELECT COUNT(*) FROM msg_table WHERE unRead=0 AND sessionId = :sessionId")
    suspend fun unReadChatMessageCountBySessionId(sessionId: String): Int


    /**
     * The bound is inclusive and the order ascending, so with time = 5000 and limitNum = 10 it
     * emits the ten earliest messages at or before 5000.
     */
    @Query("SELECT * FROM msg_table WHERE sessionId = :sessionId AND time<=:time  Order by time LIMIT :limitNum")
    fun getMessagesBySessionId(
        sessionId: String,
        time: Long,
        limitNum: Int
    ): Flow<List<ChatMessage>>

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateMsgSendStatus(chatMessage: ChatMessage)


    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateMsgSendStatus(messageList: List<ChatMessage>)


    @Update(onConflict = OnConflictStrategy.REPLACE)

    suspend fun updateMessageStatus(message: ChatMessage)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(chatMessage: ChatMessage)

    @Delete
    suspend fun delete(message: ChatMessage)


    @Query("SELECT * FROM msg_table")
    suspend fun getAllMessage(): List<ChatMessage>


    /**
     * Removes every message of the session; a sessionId with no rows changes nothing.
     */
    @Query("DELETE FROM msg_table WHERE sessionId = :sessionId")
    suspend fun deleteBySessionId(sessionId: String)

}
