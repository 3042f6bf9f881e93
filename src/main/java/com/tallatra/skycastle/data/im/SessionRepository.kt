/*
 * Keeps chat session rows in step with chat messages through the session DAO from the local data
 * source. The message-driven methods look a session up by id. When none exists they build a new
 * private session with normal disturb setting from the message, then write it back with
 * insertChatSession. The remaining methods pass straight through to the DAO.
 */
package com.tallatra.skycastle.data.im

import com.tallatra.skycastle.data.user.Invoke
import com.tallatra.skycastle.plugin.im.dao.ChatMessage
import com.tallatra.skycastle.plugin.im.dao.ChatSession
import com.tallatra.skycastle.plugin.im.dao.ImMessageStatus
import com.tallatra.skycastle.plugin.im.dao.SessionDao
import com.tallatra.skycastle.plugin.im.dao.SessionType
import com.tallatra.skycastle.plugin.im.dao.User
import com.tallatra.skycastle.utilities.Logger
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SessionRepository @Inject constructor(
    private val localDataSource: ILocalDataSource,
    private val imRemoteDataSource: ImDataSource,
) {
    /**
     * Wraps a lambda that asks localDataSource for the session DAO; every repository method
     * reaches the DAO by calling Dao().
     */
    val Dao: Invoke<SessionDao> = Invoke { localDataSource.sessionDao() }
    /**
     * An existing session is found by currentSessionId, but a new one takes its id from
     * message.sessionId. Either way the time, last message id, hide state and title are then
     * overwritten from the message, so the stored row always reflects this message. A null
     * targetUser or null nick gives an empty title.
     */
    suspend fun setChatSession(
        message: ChatMessage,
        currentSessionId: String?,
        targetUser: User?
    ): ChatSession {
        var chatSession = Dao().queryBySessionId(currentSessionId)
        if (chatSession == null) {
            chatSession = ChatSession().apply {
                sessionId = message.sessionId
                userId = message.target
                sessionType = SessionType.Private
                disturbing = SCOPE_DISTURB_NORMAL
            }
        }
        chatSession.msgTime = message.time
        chatSession.lastMsgId = message.messageId
        chatSession.hideState = ImMessageStatus.NORMAL.status
        chatSession.title = targetUser?.nick ?: ""
        val rowId = Dao().insertChatSession(chatSession)
        Logger.d("insert chatSession rowId =" + rowId)
        return chatSession
    }

    /**
     * Unlike setChatSession, message fields are copied only when the session is new. An existing
     * session is written back unchanged, so its title, time and last message stay as stored.
     */
    suspend fun synSession(message: ChatMessage,
                           sessionId: String?,
                           targetUser: User): ChatSession {
        var chatSession = Dao().queryBySessionId(sessionId)
        if (chatSession == null) {
            chatSession = ChatSession().apply {
                this.sessionId = message.sessionId
                userId = message.target
                sessionType = SessionType.Private
                disturbing = SCOPE_DISTURB_NORMAL
                msgTime = message.time
                lastMsgId = message.messageId
                hideState = ImMessageStatus.NORMAL.status
                title = targetUser.nick ?: ""
            }
        }
        Dao().insertChatSession(chatSession)
        return chatSession
    }


    suspend fun querySessionById(currSessionId: String?): ChatSession? {
        return Dao().queryBySessionId(currSessionId)
    }

    suspend fun insertChatSession(it: ChatSession): Long {
        return Dao().insertSession(it)
    }

    suspend fun updateSession(chatSession: ChatSession): Int {
        return Dao().updateSession(chatSession)
    }

    suspend fun getChatSessionBySessionId(mCurrentSessionId: String?): ChatSession? {
        return Dao().getChatSessionBySessionId(mCurrentSessionId)
    }

    suspend fun deleteBySessionId(sessionId: String?) {
        val chatSession = Dao().queryBySessionId(sessionId)
        // An id with no stored session ends here without a delete or a log entry.
        chatSession?:return
        val result = Dao().delete(chatSession)
        Logger.w("delete sessionId =${sessionId} result is ${result}")
    }
}

/**
 * 免打扰设置，正常
 */
const val SCOPE_DISTURB_NORMAL = "0";
