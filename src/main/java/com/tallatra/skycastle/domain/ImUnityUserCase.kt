/*
 * Turns outgoing MQTT publishes and friend deletions into local database changes by wrapping
 * ImUnityRepository publishes with listeners that update the message, session and user
 * repositories. For a chat topic, toPublishCase first calls createSendMessage, which stores the
 * message as SENDING and updates or creates its session, and then publishes. The publish callback
 * later stores the same ChatMessage object again with its final state. For a delete topic, a
 * successful publish runs deleteFriendAfter. Callbacks launch work in the application scope
 * because they arrive after the withContext block has returned.
 */
package com.tallatra.skycastle.domain

import com.tallatra.libcore.utilities.Utils
import com.tallatra.skycastle.data.im.ChatMessageRepository
import com.tallatra.skycastle.data.im.ImUnityRepository
import com.tallatra.skycastle.data.im.ImUserRepository
import com.tallatra.skycastle.data.im.SessionRepository
import com.tallatra.skycastle.data.im.TopicPayload
import com.tallatra.skycastle.data.user.UserRepository
import com.tallatra.skycastle.plugin.im.dao.ChatMessage
import com.tallatra.skycastle.plugin.im.dao.ChatSession
import com.tallatra.skycastle.plugin.im.dao.ImMessageStatus
import com.tallatra.skycastle.plugin.im.dao.MessageSendStatus
import com.tallatra.skycastle.plugin.im.dao.MessageType
import com.tallatra.skycastle.plugin.im.dao.SendResultStatus
import com.tallatra.skycastle.plugin.im.dao.SessionType
import com.tallatra.skycastle.plugin.im.dao.UserRelation
import com.tallatra.skycastle.plugin.im.dao.UserStatus
import com.tallatra.skycastle.plugin.im.entity.ImMessage
import com.tallatra.skycastle.plugin.im.util.MqttConfig
import com.tallatra.skycastle.utilities.GsonHelper
import com.tallatra.skycastle.utilities.Logger
import com.tallatra.skycastle.utilities.getApplicationScope
import com.google.gson.JsonParser

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.withContext

import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttToken

// 通过 ImUnityRepository 处理 mqtt 的发送、接收与发送结果回调

@Singleton
class ImUnityUserCase @Inject constructor(
    internal val chatMessageRepository: ChatMessageRepository,
    private val userImRepository: ImUserRepository,
    private val sessionRepository: SessionRepository,
    internal val imUnityRepository: ImUnityRepository,
    private val ioDispatcher: CoroutineDispatcher) {

    suspend fun toUpdateMessageStateBySessionIdCase(currentUserId: String, targetUserId: String) {
        // Both ids must be non-blank; otherwise nothing is updated and only an error is logged.
        if (!currentUserId.isNullOrBlank() && !targetUserId.isNullOrBlank()) {
            val sessionId: String = linkUnderLine(currentUserId, targetUserId)
            // Message status is changed for every message under the session id that linkUnderLine
            // builds from the two ids.
            chatMessageRepository.updateMsgStatus(sessionId)
        } else {
            Logger.e(
                "sendUserId or targetUserId must not be null. " +
                        "currentUserId = $currentUserId; targetUserId = $targetUserId"
            )
        }
    }

    suspend fun toPublishCase(topic: String, message: String) {
        withContext(ioDispatcher) {
            // Only this branch creates a local record, and it does so before publishing, so the
            // message is stored as SENDING even if the publish later fails.
            if (topic == MqttConfig.MS) {

                // The payload must parse as ImMessage.MessageEntity, and the conversation target
                // becomes the message's recipient.
                val entity = GsonHelper.getGsonInstance()
                    .fromJson(message, ImMessage.MessageEntity::class.java)
                val sendUserId = entity.conversation.target
                val inputValue = entity.content.content
                val messageType = entity.content.type
                val chatMessage: ChatMessage = createSendMessage(sendUserId, inputValue, messageType)
                imUnityRepository.publish(topic, message, object : IMqttActionListener {
                    override fun onSuccess(asyncActionToken: IMqttToken) {
                        // Repository calls are suspending, so each callback starts its own
                        // coroutine on ioDispatcher instead of blocking the MQTT callback thread.
                        Utils.getApp().getApplicationScope().launch(ioDispatcher) {
                            // SUCCESS is written only while no other send result has been set,
                            // meaning a null or DEFAULT status; any other result keeps the state
                            // it already has.
                            if (chatMessage.sendResultStatus == null ||(chatMessage.sendResultStatus == SendResultStatus.DEFAULT)) {
                                chatMessage.msgSendState = MessageSendStatus.SUCCESS
                                // The stored object still carries the row id assigned in
                                // createSendMessage.
                                chatMessageRepository.insertMessage(chatMessage)
                            }
                        }
                    }

                    override fun onFailure(asyncActionToken: IMqttToken, exception: Throwable) {
                        Utils.getApp().getApplicationScope().launch(ioDispatcher) {
                            chatMessage.msgSendState = MessageSendStatus.FAILURE
                            chatMessageRepository.insertMessage(chatMessage)
                        }
                    }
                })
            } else if (topic == MqttConfig.FDL) {
                // The payload must be a JSON object with a string "id" field, the friend's user
                // id; parsing happens before publishing, so a bad payload throws and nothing is
                // sent.
                val asString = JsonParser().parse(message).asJsonObject.get("id").asString
                imUnityRepository.publish(topic, message, object : IMqttActionListener {
                    override fun onSuccess(asyncActionToken: IMqttToken) {
                        Utils.getApp().getApplicationScope().launch(ioDispatcher) {
                            deleteFriendAfter(asString)
                        }
                    }

                    // On a failed delete publish, no local data is changed.
                    override fun onFailure(asyncActionToken: IMqttToken, exception: Throwable) {
                    }
                })
            } else {
                // Other topics are published with no listener and leave no local record.
                imUnityRepository.publish(topic, message, null)
            }

        }
    }

    suspend fun messageArrived(): SharedFlow<TopicPayload> {
        return imUnityRepository.messageArrived()
    }

    internal suspend fun deleteFriendAfter(targetUserId: String) {
        // The session id is built from the logged-in user's userCode, so it matches sessions keyed
        // that way.
        val sessionId =
            linkUnderLine(UserRepository.currentLoginUser?.userCode.toString(), targetUserId)
        sessionRepository.deleteBySessionId(sessionId)
        chatMessageRepository.deleteBySessionId(sessionId)
        // After the session's messages are deleted, any that are still read back with the same
        // session id are stored again with unRead set to 1.
        val allMessages = chatMessageRepository.getAllMessages()
        allMessages.forEach {
            if (it.sessionId == sessionId) {
                it.unRead = 1
                Logger.d("  ==-  chatMessage ${it.content}")
                chatMessageRepository.insertMessage(it)
            }
        }
        // 逻辑删除：把好友关系与状态标记为 DELETE
        val user = userImRepository.queryUser(targetUserId)
        // If the friend is not in the local user table, nothing is marked.
        user?.let {
            user.relation = UserRelation.DELETE
            user.status = UserStatus.DELETE
            userImRepository.insertUser(it)
        }
    }

    internal suspend fun createSendMessage(toUserId: String?, inputValue: String, messageType: Int): ChatMessage {
        val chatMessage =
            ChatMessage()
                .apply {
                    content = inputValue
                    msgType = getMessageType(messageType)
                    // The sender is always MqttConfig.IM_USER_ID, not the logged-in user object.
                    userId = MqttConfig.IM_USER_ID
                    time = System.currentTimeMillis()
                    msgSendState = MessageSendStatus.SENDING
                    // The message id and the time come from two separate clock reads, so they can
                    // differ by a millisecond.
                    messageId = System.currentTimeMillis().toString()
                    unRead = 1
                    target = toUserId
                    sessionId = linkUnderLine(userId.toString(), target.toString())
                    setDefaultMessage()
                }

        // The insert returns a row id, which is kept on the object so that later inserts of the
        // same object from the publish callbacks carry it.
        chatMessageRepository.insertMessage(chatMessage)
            .also { chatMessage.id = it; Logger.d("insert message rowId =$it content =${chatMessage.content}") }
        val user = userImRepository.queryUser(toUserId)
        val getChatSessionBySessionId = sessionRepository.getChatSessionBySessionId(
            linkUnderLine(
                MqttConfig.IM_USER_ID, toUserId.toString()
            )
        )
        // If the recipient is unknown or has no nick, the session title is an empty string.
        val title = user?.nick ?: ""
        // An existing session is brought forward: its time and last message are refreshed and
        // hideState is reset to NORMAL, so a hidden conversation shows again.
        if (getChatSessionBySessionId != null) {
            getChatSessionBySessionId.apply {
                msgTime = chatMessage.time
                lastMsgId = chatMessage.messageId
                hideState = ImMessageStatus.NORMAL.status
                this.title = title
            }
            sessionRepository.insertChatSession(getChatSessionBySessionId)
        } else {
            val chatSession = ChatSession()
                .apply {
                    sessionId = chatMessage.sessionId
                    this.userId = chatMessage.target
                    lastMsgId = chatMessage.messageId
                    this.title = title
                    hideState = ImMessageStatus.NORMAL.status
                    sessionType = SessionType.Private
                    msgTime = chatMessage.time
                    // A new session starts with disturbing set to "0" and the Private session
                    // type.
                    disturbing = "0"
                }
            sessionRepository.insertChatSession(chatSession)
                .also { Logger.d("insert chatSession rowId =$it") }
        }
        return chatMessage;
    }

    /**
     * Maps a numeric type to the first MessageType with a matching type value; for example, a type
     * that no entry has falls through to MessageType.Text.
     */
    private fun getMessageType(type: Int): MessageType {
        val values = MessageType.values()
        values.forEach {
            if (it.type == type) {
                return it
            }
        }
        return MessageType.Text
    }
}
