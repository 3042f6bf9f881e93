/*
 * Keeps chat messages in the local message store and moves them to and from the IM server over
 * MQTT and the app's HTTP service. Outgoing text and photo messages are first built and inserted
 * locally, so their row id is known; photos are then compressed, queued in imageFiles and uploaded
 * one at a time to a signed URL. When an upload succeeds, the row gets the remote image URLs and
 * the message is published, while failures mark the row as failed. Incoming history JSON goes
 * through setLRM, which turns each supported entry into a stored, already-read message.
 */
package com.tallatra.skycastle.data.im

import android.net.Uri
import com.tallatra.libcore.utilities.Utils
import com.tallatra.libcore.utilities.dp2Px
import com.tallatra.skycastle.api.SkyCastleService
import com.tallatra.skycastle.data.user.Invoke
import com.tallatra.skycastle.data.user.UserRepository
import com.tallatra.skycastle.plugin.im.dao.ChatMessage
import com.tallatra.skycastle.plugin.im.dao.GameContent
import com.tallatra.skycastle.plugin.im.dao.IMReadStatus
import com.tallatra.skycastle.plugin.im.dao.ImageContent
import com.tallatra.skycastle.plugin.im.dao.MessageDao
import com.tallatra.skycastle.plugin.im.dao.MessageSendStatus
import com.tallatra.skycastle.plugin.im.dao.MessageType
import com.tallatra.skycastle.plugin.im.dao.SendResultStatus
import com.tallatra.skycastle.plugin.im.dao.SessionType
import com.tallatra.skycastle.plugin.im.dao.User
import com.tallatra.skycastle.plugin.im.dao.UserRelation
import com.tallatra.skycastle.plugin.im.dao.UserStatus
import com.tallatra.skycastle.plugin.im.entity.ImMessage
import com.tallatra.skycastle.plugin.im.util.MqttConfig
import com.tallatra.skycastle.ui.chat.message.ChatImageFile
import com.tallatra.skycastle.ui.chat.message.ChatInviteGameBo
import com.tallatra.skycastle.ui.chat.message.ChatUserStateBo
import com.tallatra.skycastle.ui.chat.message.HttpUrlConnectUtils
import com.tallatra.skycastle.utilities.CallBack2T
import com.tallatra.skycastle.utilities.GsonHelper
import com.tallatra.skycastle.utilities.Logger
import com.tallatra.skycastle.utilities.NetworkUtil
import com.talravan.pickgallery.bean.PhotoInfo
import com.talravan.pickgallery.utils.MediaStoreUtil.compressedImageFile
import com.talravan.pickgallery.utils.MediaStoreUtil.setFilePath
import java.util.concurrent.ConcurrentLinkedQueue
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttToken

/**
 * Single shared instance, so the imageFiles queue and the upload coroutine scope are shared by
 * every caller.
 */
@Singleton
class ChatMessageRepository @Inject constructor(
    private val localDataSource: ILocalDataSource,
    private val imRemoteDataSource: ImDataSource,
    private val skyCastleService: SkyCastleService,
    private val ioDispatcher: CoroutineDispatcher
) {
    val TAG = this.javaClass.name

    /**
     * Wraps the lambda that fetches the DAO from localDataSource; callers reach it through Dao()
     * or Dao.invoke().
     */
    val Dao: Invoke<MessageDao> = Invoke {
        localDataSource.messageDao()
    }

    // Upload callbacks poll it from IO threads while a new batch may fill it, so it is a concurrent queue.
    private val imageFiles: ConcurrentLinkedQueue<ChatImageFile> by lazy {
        ConcurrentLinkedQueue()
    }

    /**
     * SupervisorJob keeps one failing upload-callback coroutine from cancelling the others
     * launched here.
     */
    private val coroutineScope: CoroutineScope by lazy {
        CoroutineScope(SupervisorJob() + Dispatchers.IO)
    }

    /**
     * setLRM keeps only incoming entries whose content type is in this list and skips all others.
     */
    private val messageTypes = listOf(
        MessageType.Text.type,
        MessageType.GAME.type,
        MessageType.IMG.type,
        MessageType.GROUP.type
    )

    /**
     * Asks the remote source for up to 50 history entries, using target and messageId as the
     * anchor, and returns nothing here; either field being null throws a NullPointerException.
     */
    fun requestChatMessages(chatMessage: ChatMessage) {
        imRemoteDataSource.getHistoryList(
            chatMessage.target!!,
            chatMessage.messageId!!,
            50,
            null
        )
    }

    /**
     * Returns silently when the user is null, blacked or not ACCEPTED, or when the message has no
     * payload. Success only logs; only failure changes the row, setting FAILURE.
     */
    fun sendMessage(chatMessage: ChatMessage, user: User?) {
        if (user == null || user.status == UserStatus.BLACK || user.relation != UserRelation.ACCEPTED) {
            return
        }
        imRemoteDataSource.sendMessage(
            chatMessage.message ?: return,
            object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken) {
                    Logger.d("sendMessage onSuccess")
                }

                override fun onFailure(asyncActionToken: IMqttToken, exception: Throwable) {
                    exception.printStackTrace()
                    chatMessage.msgSendState = MessageSendStatus.FAILURE
                    // Runs on the MQTT callback thread, outside any coroutine, so it uses the
                    // non-suspending insert.
                    Dao.invoke().insertChatMessage(chatMessage)
                    Logger.d("sendMessage  error :${exception.message}")
                }
            }
        )
    }

    fun observeMessages(): Flow<List<ChatMessage>> {
        return Dao().observeMessages()
    }

    /**
     * Unlike sendMessage, it skips the relation check and returns null when the message has no
     * payload.
     */
    suspend fun publish(message: ChatMessage): Result<IMqttToken>? {
        return imRemoteDataSource.sendMessage(message.message ?: return null)
    }

    suspend fun insertMessage(message: ChatMessage): Long {
        return Dao().insertMessage(message)
    }

    suspend fun queryMessageByOriginImgPath(originImg: String): ChatMessage? {
        return Dao().queryMessageByOriginImgPath(originImg)
    }

    suspend fun getAllMessages(): List<ChatMessage> {
        return Dao().getAllChatMessage()
    }

    fun getMessagesBySessionId(
        sessionId: String,
        time: Long,
        limitNum: Int = 50
    ): Flow<List<ChatMessage>> {
        return Dao().getMessagesBySessionId(sessionId, time, limitNum)
    }

    suspend fun updateMessage(message: ChatMessage): Int {
        return Dao().updateMessage(message)
    }

    suspend fun getMessageById(messageId: String): ChatMessage? {
        return Dao().getMessageId(messageId)
    }

// **********************************************************************************************//

    suspend fun createPhotoChatMessage(photoInfo: PhotoInfo, targetUser: User?): ChatMessage {
        // Both image paths hold the local file until combinationMessage replaces them with remote
        // URLs. The state is FAILURE when offline, but the upload is still attempted.
        val photoMessage = ChatMessage().apply {
            this.msgType = MessageType.IMG
            this.originImg = setFilePath(photoInfo.path, photoInfo.uri, Utils.getApp())
            this.thumbImg = setFilePath(photoInfo.path, photoInfo.uri, Utils.getApp())
            this.imgWidth = photoInfo.with
            this.imgHeight = photoInfo.height
            this.msgSendState =
                if (NetworkUtil.isNetworkConnected(Utils.getApp())) MessageSendStatus.SENDING
                else MessageSendStatus.FAILURE
            // 判断用户关系，标记发送结果
            if (targetUser?.relation != UserRelation.ACCEPTED) {
                // Applies only when the relation is not ACCEPTED, which includes a null user:
                // status BLACK gives BLACKED, and anything else, including a null user, gives
                // ANONYMOUS.
                sendResultStatus = if (targetUser?.status == UserStatus.BLACK) {
                    SendResultStatus.BLACKED
                } else {
                    SendResultStatus.ANONYMOUS
                }
            }
            this.userId = MqttConfig.IM_USER_ID
            this.time = System.currentTimeMillis()
            // time here is the field set just above, so messageId is that same millisecond value
            // as text, e.g. time 1234 gives "1234".
            this.messageId = time.toString()
            this.target = targetUser?.userId
            this.unRead = 1
            // With userId "u1" and target "u2" this gives "u1_u2"; a null target gives "u1_null".
            this.sessionId = "${userId}_$target"
            this.setDefaultMessage()
        }

        // Must run before the upload starts, because later updateMessage calls find the row
        // through this id.
        val rowId = insertMessage(photoMessage)
        // Keeps the Room row id on the message so the upload's updates hit the same row.
        photoMessage.id = rowId
        Logger.d("insert rowId = $rowId messageId =${photoMessage.messageId}")
        return photoMessage
    }

    /**
     * Only builds and inserts the message; nothing in this method publishes it. The state is
     * SENDING regardless of network.
     */
    suspend fun createAndSendTextChatMessage(inputValue: String?, targetUser: User): ChatMessage {
        val userMessage = ChatMessage().apply {
            this.content = inputValue
            this.msgType = MessageType.Text
            this.msgSendState = MessageSendStatus.SENDING
            this.userId = MqttConfig.IM_USER_ID
            this.time = System.currentTimeMillis()
            // Reads the clock a second time, so messageId can differ from time by a millisecond.
            this.messageId = "${System.currentTimeMillis()}"
            this.unRead = 1
            this.target =
                targetUser.userId
            this.sessionId = "$userId" + "_$target"
            this.setDefaultMessage()
        }
        val rowId = Dao().insertMessage(userMessage)
        userMessage.id = rowId
        Logger.d("insert message rowId =$rowId content =${userMessage.content}")
        return userMessage
    }

    // 处理文件方法
    suspend fun doImageFile(chatMessage: ChatMessage, originImg: String, user: User?) {
        withContext(Dispatchers.IO) {
            val uri = if (originImg.startsWith("content://")) {
                Uri.parse(originImg)
            } else null
            val imageFile = compressedImageFile(originImg, uri, Utils.getApp())
            val chatImageFile = ChatImageFile(chatMessage, imageFile)
            // When this upload finishes, updatePhoto still polls the shared queue, so any files
            // left in it are uploaded next.
            updatePhoto(chatImageFile, user)
        }
    }

    /**
     * Compresses each photo and inserts its message in list order, queues the pairs, then starts
     * the upload chain with the head of the queue.
     */
    suspend fun doImageFiles(listUrls: List<PhotoInfo>, targetUser: User?) {
        if (listUrls.isEmpty()) return
        withContext(Dispatchers.IO) {
            // Drops files an earlier batch still had waiting; their inserted messages stay in
            // their current state.
            imageFiles.clear()
            listUrls.forEach {
                val path = it.path
                val imageFile = compressedImageFile(path, it.uri, Utils.getApp())
                val chatMessage = createPhotoChatMessage(it, targetUser)
                imageFiles.add(ChatImageFile(chatMessage, imageFile))
            }
            // The chain starts only when the queue holds exactly one entry per photo; if another
            // caller changed the queue meanwhile, nothing is uploaded from here.
            if (listUrls.size == imageFiles.size) {
                val chatImageFile = imageFiles.poll()
                updatePhoto(chatImageFile, targetUser)
            }
        }
    }

    //递归上传图片，首先要获取上传地址的其签名
    suspend fun updatePhoto(chatImageFile: ChatImageFile?, user: User?) {
        // Ends the chain: poll returns null once the queue is empty.
        if (chatImageFile == null) {
            return
        }
        val fileName = chatImageFile.file.name
        // Takes the text after the last dot, so "a.b.jpg" gives "jpg"; with no dot, lastIndexOf
        // gives -1 and the whole name is used.
        val suffix = fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length)
        val result = skyCastleService.requestSignUrl(suffix)
        if (result.isSuccess) {
            result.getOrNull()?.let { bo ->
                val uploadUrl = bo.uploadUrl
                // The upload reports through callbacks, and the next file is polled only from
                // inside them, so uploads run strictly one after another.
                HttpUrlConnectUtils.upLoadFileByFile(
                    uploadUrl,
                    chatImageFile.file,
                    object : CallBack2T<String, String> {
                        override fun callBack1(t: String) {
                            // The callbacks cannot suspend, so they launch on coroutineScope, and
                            // the next updatePhoto starts on a fresh coroutine instead of nesting.
                            coroutineScope.launch {
                                // A null imgUrl leaves the message untouched and unsent, but the
                                // chain still moves on to the next file.
                                bo.imgUrl?.let {
                                    combinationMessage(chatImageFile.chatMessage, it, user)
                                }
                                val file = imageFiles.poll()
                                updatePhoto(file, user)
                            }
                        }

                        override fun callBack2(v: String) {
                            // A failed upload marks the message FAILURE and continues with the
                            // next queued file.
                            coroutineScope.launch {
                                Logger.e("upLoadFile error :$v")
                                failMessageStatus(chatImageFile.chatMessage)
                                val file = imageFiles.poll()
                                updatePhoto(file, user)
                            }
                        }
                    })
            }
        } else {
            result.exceptionOrNull()?.let {
                Logger.e("upLoadFile error :${it.localizedMessage}")
            }
            // A failed signing request is handled like a failed upload, but the next call recurses
            // directly instead of going through a launched coroutine.
            failMessageStatus(chatImageFile.chatMessage)
            val file = imageFiles.poll()
            updatePhoto(file, user)
        }
    }


    /**
     * Rewrites a message after its image is uploaded, saves it to its row and then publishes it
     * through sendMessage, so the relation checks there still apply.
     */
    suspend fun combinationMessage(
        chatMessage: ChatMessage,
        originImgUrl: String,
        user: User?
    ) {
        chatMessage.originImg = originImgUrl
        try {
            val dp2PxValue = Utils.getApp().dp2Px(140f)
            val uri = Uri.parse(originImgUrl)
            chatMessage.thumbImg =
                uri.scheme + "://" + uri.host + "/cdn-cgi/image/w=${dp2PxValue},h=${dp2PxValue}/${originImgUrl}"
        } catch (e: Exception) {
            Logger.e(e.message)
            chatMessage.thumbImg = originImgUrl
        }
        // Runs after both URLs change, as the create methods call it last once the fields are set.
        chatMessage.setDefaultMessage()
        val dao = Dao.invoke()
        dao.updateMessage(chatMessage)
        sendMessage(chatMessage, user)
    }
    
    /**
     * Updates the row by its stored id, so it relies on the id set when the message was created.
     */
    private suspend fun failMessageStatus(chatMessage: ChatMessage) {
        chatMessage.msgSendState = MessageSendStatus.FAILURE
        val dao = Dao.invoke()
        dao.updateMessage(chatMessage)
    }

    //查询聊天用户状态
    suspend fun queryUserState(usercode: String): Result<ChatUserStateBo> {
        return skyCastleService.queryChatUserState(usercode)
    }

    //获取邀请游戏信息
    suspend fun requestInvitePlayGame(usercode: String): Result<ChatInviteGameBo> {
        return skyCastleService.getInviteGame(usercode)
    }

    suspend fun queryMessageByContent(key: String): ChatMessage? {
        return Dao().queryMessageByContent(key)
    }

    suspend fun deleteBySessionId(sessionId: String) {
        Dao().deleteBySessionId(sessionId)
    }

    /**
     * Sets unRead to 1 on every unread message of the session and writes the list back through
     * insertListMessage. A null result leaves everything unchanged.
     */
    suspend fun updateMsgStatus(sessionId: String) {
        val dao = Dao.invoke()
        val messages = dao.getUnReadMessageBySessionId(sessionId)
        messages?.apply {
            forEach {
                it.unRead = 1
            }
        }
        messages?.apply {
            Dao.invoke().insertListMessage(this)
        }
    }

    /**
     * Parses an IM payload and stores each supported entry as a read, SUCCESS message timed by the
     * server timestamp. Malformed JSON makes Gson throw to the caller, and an empty or missing
     * list stores nothing.
     */
    suspend fun setLRM(message: String) {
        val imMessage = GsonHelper.getGsonInstance()
            .fromJson(message, ImMessage::class.java)
        val messageList = imMessage.message
        if (messageList == null || messageList.isEmpty()) {
            return
        }
        messageList.forEach { entity ->
            if (entity != null){
                if (entity.content != null && messageTypes.any { it == entity.content.type }) {
                    val chatMessage = ChatMessage()
                    chatMessage.content = entity.content.content
                    when (entity.content.type) {
                        MessageType.Text.type -> {
                            chatMessage.msgType = MessageType.Text
                        }
                        MessageType.GAME.type -> {
                            chatMessage.msgType = MessageType.GAME
                            // GAME and IMG content is itself JSON, parsed a second time to fill
                            // the game or image fields; a GROUP entry keeps only its raw content.
                            GsonHelper.getGsonInstance()
                                .fromJson(chatMessage.content, GameContent::class.java)
                                .apply {
                                    chatMessage.gameIcon = thumb
                                    chatMessage.mapId = mapId
                                    chatMessage.gameName = mapName
                                }
                        }
                        MessageType.IMG.type -> {
                            chatMessage.msgType = MessageType.IMG
                            GsonHelper.getGsonInstance()
                                .fromJson(chatMessage.content, ImageContent::class.java)
                                .apply {
                                    chatMessage.imgHeight = height
                                    chatMessage.imgWidth = width
                                    chatMessage.thumbImg = thumbImg
                                    chatMessage.originImg = originImg
                                }
                        }
                        MessageType.GROUP.type -> {}// 暂不处理
                    }
                    chatMessage.target = entity.conversation.target
                    chatMessage.unRead = IMReadStatus.READ.status
                    chatMessage.userId = entity.fromUser
                    chatMessage.time = java.lang.Long.valueOf(entity.serverTimestamp)
                    chatMessage.msgSendState = MessageSendStatus.SUCCESS
                    chatMessage.messageId = entity.messageId
                    // Only private conversations get a sessionId and setDefaultMessage; a group
                    // entry is still inserted without them.
                    when (entity.conversation.type) {
                        SessionType.Private.type -> { //单聊
                            val currentLoginUser = UserRepository.currentLoginUser
                            // With no logged-in user, userCode is "" and the else branch builds
                            // the id.
                            val userCode = currentLoginUser?.userCode ?: ""
                            // Both directions give the same id: for current user "a" and peer "b",
                            // a message sent from a to b and one received from b (target "a") both
                            // get "a_b".
                            if (entity.fromUser == userCode) {
                                chatMessage.sessionId = entity.fromUser + "_" + chatMessage.target
                            } else {
                                chatMessage.sessionId = chatMessage.target + "_" + entity.fromUser
                            }
                            chatMessage.setDefaultMessage()
                        }
                        SessionType.Group.type -> {//群聊
                            // 暂不处理
                        }
                    }
                    insertMessage(chatMessage)
                }
            }
        }
    }
}
