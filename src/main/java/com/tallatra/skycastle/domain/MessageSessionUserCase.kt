/*
 * Sends a text chat message and reports how the send ended. The message is built, written to local
 * storage and synced into its session before any remote step, so a failed send still leaves a
 * stored message. Next it checks the recipient's status and relation, then publishes through the
 * message repository. On success it reads the stored copy back by messageId to get its send and
 * result status. All repository work runs on the injected ioDispatcher, and the class also returns
 * all stored messages or a Flow of them.
 */
package com.tallatra.skycastle.domain

import com.tallatra.skycastle.data.im.ChatMessageRepository
import com.tallatra.skycastle.data.im.SessionRepository
import com.tallatra.skycastle.data.im.UserClassRepository
import com.tallatra.skycastle.plugin.im.dao.ChatMessage
import com.tallatra.skycastle.plugin.im.dao.MessageSendStatus
import com.tallatra.skycastle.plugin.im.dao.MessageType
import com.tallatra.skycastle.plugin.im.dao.SendResultStatus
import com.tallatra.skycastle.plugin.im.dao.User
import com.tallatra.skycastle.plugin.im.dao.UserRelation
import com.tallatra.skycastle.plugin.im.dao.UserStatus
import com.tallatra.skycastle.plugin.im.util.MqttConfig
import com.tallatra.skycastle.utilities.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MessageSessionUserCase @Inject constructor(
    private val messageRepository: ChatMessageRepository,
    private val sessionRepository: SessionRepository,
    private val userRepository: UserClassRepository,
    private val ioDispatcher: CoroutineDispatcher
) {

    /**
     * 发送消息
     * @param content 消息内容
     * @param targetUser 发送给谁
     */

    suspend fun sendMessage(content : String,targetUser : User): EndWithLastMessage{

        // Everything inside runs on ioDispatcher, so callers can invoke sendMessage from the main
        // thread and suspend until the EndWithLastMessage is returned.
        return withContext(ioDispatcher){

            //不管如何先插入本地数库，失败修改消息的状态
            val sendMessage = buildMessage(content, targetUser.userId)
            val rowId = messageRepository.insertMessage(sendMessage)
            // The returned row id is kept on the message, so the later insertMessage calls write
            // the same message with its id already set.
            sendMessage.id = rowId

            //本地会话更新
            sessionRepository.synSession(sendMessage,sendMessage.sessionId,targetUser)


            // The recipient checked below is this locally built User, not targetUser itself. Only
            // its userId is copied from targetUser.
            val user = User()
            user.userId = targetUser.userId
            user.nick = "dafadsf"
            user.name = "dafd"
            user.relation = UserRelation.ACCEPTED

            //需要查询是否有拉黑，自信或者是黑名单
            if (user.status === UserStatus.BLACK || user.relation !== UserRelation.ACCEPTED) {
                //不成功
                if (user.status === UserStatus.BLACK) {
                    sendMessage.sendResultStatus = SendResultStatus.BLACKED
                } else {
                    sendMessage.sendResultStatus = SendResultStatus.ANONYMOUS
                }
                messageRepository.insertMessage(sendMessage)
                return@withContext EndWithLastMessage(
                    sendMessage.messageId!!,
                    MessageSendStatus.FAILURE,
                    true,
                    sendMessage.sendResultStatus

                )


            }


            val result = messageRepository.publish(sendMessage)
            // Only an explicit failure takes this branch; a null result or a success both fall
            // through to reading the stored message.
            if (result?.isFailure == true) {
                sendMessage.msgSendState = MessageSendStatus.FAILURE
                val rowId = messageRepository.insertMessage(sendMessage)
                Logger.d("send ${sendMessage.messageId}  failure update Msg rowId= $rowId")
                return@withContext EndWithLastMessage(
                    sendMessage.messageId!!,
                    MessageSendStatus.FAILURE,
                )
            } else {
               // sendResultStatus 将会在收到服务端推送消息的时候再处理

                val serverMessage = messageRepository.getMessageById(sendMessage.messageId.toString())?:
                return@withContext EndWithLastMessage(
                    sendMessage.messageId!!,
                    MessageSendStatus.FAILURE,
                )

                return@withContext EndWithLastMessage(
                    sendMessage.messageId!!,
                    serverMessage.msgSendState,
                    true,
                    serverMessage.sendResultStatus
                )

            }

        }


    }


    suspend fun getHistoryMessage(){

    }

    /**
     * The repository read is moved onto ioDispatcher and its list is returned as is.
     */
    suspend fun getAllMessage(): List<ChatMessage> {
        return withContext(ioDispatcher) {
            messageRepository.getAllMessages()
        }
    }



    private suspend fun buildMessage(msgContent: String, targetUserId: String): ChatMessage {
        return ChatMessage().apply {
            this.content = msgContent
            this.msgType = MessageType.Text
            msgSendState = MessageSendStatus.SENDING
            this.userId = MqttConfig.IM_USER_ID
            this.time = System.currentTimeMillis()
            // The messageId is the current time in milliseconds as text, and it is the key that
            // sendMessage later uses to read the message back.
            messageId = System.currentTimeMillis().toString()
            this.unRead = 1
            this.target = targetUserId
            // For example, if IM_USER_ID is "a" and the target is "b", the session id is "a_b".
            sessionId = linkUnderLine(MqttConfig.IM_USER_ID,targetUserId)
            setDefaultMessage()
        }
    }

    /**
     * Only obtaining the Flow runs on ioDispatcher. Where its emissions run depends on the Flow
     * itself and on whoever collects it.
     */
    suspend fun observeArrivedMessage(): Flow<List<ChatMessage>> {

        return withContext(ioDispatcher) {
            messageRepository.observeMessages()
        }
    }




}
