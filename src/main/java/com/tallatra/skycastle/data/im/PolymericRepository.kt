/*
 * Combines the IM user, chat message and session repositories behind one singleton for chat
 * screens. Most methods forward to a single repository. The composite ones first resolve the
 * target user by id, or chain session and message updates in a fixed order.
 */
package com.tallatra.skycastle.data.im

import com.tallatra.skycastle.data.user.UserRepository
import com.tallatra.skycastle.plugin.im.dao.ChatMessage
import com.tallatra.skycastle.plugin.im.dao.User
import com.tallatra.skycastle.plugin.im.dao.UserRelation
import com.tallatra.skycastle.plugin.im.dao.UserStatus
import com.tallatra.skycastle.ui.chat.message.ChatInviteGameBo
import com.tallatra.skycastle.ui.chat.message.ChatUserStateBo
import com.tallatra.skycastle.utilities.Logger
import com.talravan.pickgallery.bean.PhotoInfo

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow

@Singleton
class PolymericRepository @Inject constructor(
    private val userRepository: ImUserRepository,
    private val chatMessageRepository: ChatMessageRepository,
    private val sessionRepository: SessionRepository,
) {

    fun getHistoryMessages(currSessionId: String, time: Long): Flow<List<ChatMessage>> {
        return chatMessageRepository.getMessagesBySessionId(currSessionId, time)
    }

    fun requestChatMessages(chatMessage: ChatMessage) {
        chatMessageRepository.requestChatMessages(chatMessage)
    }

    fun observeUser(userCode:String):Flow<User?>{
        return userRepository.observeUser(userCode)
    }

    suspend fun queryUserState(usercode: String): Result<ChatUserStateBo> =
        chatMessageRepository.queryUserState(usercode)

    suspend fun requestInvitePlayGame(usercode: String): Result<ChatInviteGameBo> =
        chatMessageRepository.requestInvitePlayGame(usercode)

    /**
     * The recipient is looked up by id before sending; queryUser can return null (see the ?.let in
     * deleteFriendAfter), and that value is passed to sendMessage as it is.
     */
    suspend fun sendMessage(chatMessage: ChatMessage, targetToUserId: String) {
        val user = userRepository.queryUser(targetToUserId)
        chatMessageRepository.sendMessage(chatMessage = chatMessage, user)
    }

    /**
     * The order matters: the message is created first, the session is then written from it, and
     * only then is it sent. sendMessage looks the user up again by user.userId instead of reusing
     * the given User.
     */
    suspend fun sendTextMessage(input: String, sessionId: String, user: User) {
        val msg = chatMessageRepository.createAndSendTextChatMessage(input,user)
        sessionRepository.setChatSession(msg, sessionId, user)
        sendMessage(msg,user.userId)
    }

    /**
     * The target is resolved from its id here, while uploadImageFiles expects a User that has
     * already been resolved.
     */
    suspend fun uploadImageFile(chatMessage: ChatMessage,originImg:String,targetId:String){
        val targetUser = userRepository.queryUser(targetId)
        chatMessageRepository.doImageFile(chatMessage,originImg,targetUser)
    }

    suspend fun uploadImageFiles(listUrls: List<PhotoInfo>, targetUser: User){
        chatMessageRepository.doImageFiles(listUrls,targetUser)
    }

    suspend fun updateMsgStatus(sessionId: String) {
        chatMessageRepository.updateMsgStatus(sessionId)
    }

    suspend fun insertMessage(chatMessage: ChatMessage) = chatMessageRepository.insertMessage(chatMessage)

    fun topicUserInfo(usercode: String) {
        userRepository.topicUserInfo(usercode)
    }

    suspend fun deleteFriendAfter(targetUserId: String) {
        // The session id is built as login userCode, underscore, target id: login "A12" with
        // target "B7" gives "A12_B7". With no logged-in user, the prefix is the text "null".
        val sessionId = "${UserRepository.currentLoginUser?.userCode}_${targetUserId}"
        sessionRepository.deleteBySessionId(sessionId)
        chatMessageRepository.deleteBySessionId(sessionId)
        // This scans every stored message, not only this session's; any message still carrying the
        // id after the delete is written back with unRead set to 1.
        chatMessageRepository.getAllMessages().forEach {
            if (it.sessionId==sessionId){
                it.unRead=1
                Logger.d("  ==-  chatMessage ${it.content}")
                chatMessageRepository.insertMessage(it)
            }
        }

        // A user found locally is kept but marked DELETE in both relation and status, then
        // re-inserted.
        userRepository.queryUser(targetUserId)?.let {
            it.relation= UserRelation.DELETE
            it.status= UserStatus.DELETE
            userRepository.insertUser(it)
        }
    }
}
