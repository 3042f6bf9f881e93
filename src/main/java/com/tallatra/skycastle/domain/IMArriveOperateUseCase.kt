/*
 * Receives MQTT topic payloads from the IM data source and turns them into local user,
 * friend-request, chat message and session records. A coroutine started at construction collects
 * each arrived TopicPayload and passes it to dispatchMessage. dispatchMessage routes by topic,
 * either straight to ImUserRepository or ChatMessageRepository, or to the private handlers here,
 * which parse JSON with Gson and write through the repositories. setMP builds ChatMessage and
 * ChatSession rows from pushed messages, and setMS matches a send receipt to an outgoing message
 * already stored. setFRP and setFHR keep UserClass rows and user relations in step. initIMConnect
 * stores the login's client id, token and user id in MqttConfig, and the handlers read IM_USER_ID
 * back to tell the logged-in user's own actions from other users' actions.
 */
package com.tallatra.skycastle.domain

import android.content.Context
import android.text.TextUtils

import com.tallatra.libcore.utilities.Utils
import com.tallatra.skycastle.data.LoginUser
import com.tallatra.skycastle.data.im.ChatMessageRepository
import com.tallatra.skycastle.data.im.ImDataSource
import com.tallatra.skycastle.data.im.ImUserRepository
import com.tallatra.skycastle.data.im.MqttParamsProvider
import com.tallatra.skycastle.data.im.SessionRepository
import com.tallatra.skycastle.data.im.TopicPayload
import com.tallatra.skycastle.data.im.UserClassRepository
import com.tallatra.skycastle.data.user.UserRepository
import com.tallatra.skycastle.plugin.im.MqttConnectStatusCallBack
import com.tallatra.skycastle.plugin.im.dao.ChatMessage
import com.tallatra.skycastle.plugin.im.dao.ChatSession
import com.tallatra.skycastle.plugin.im.dao.GameContent
import com.tallatra.skycastle.plugin.im.dao.IMReadStatus
import com.tallatra.skycastle.plugin.im.dao.ImMessageStatus
import com.tallatra.skycastle.plugin.im.dao.ImageContent
import com.tallatra.skycastle.plugin.im.dao.MessageSendStatus
import com.tallatra.skycastle.plugin.im.dao.MessageType
import com.tallatra.skycastle.plugin.im.dao.MessageTypeStatusCode
import com.tallatra.skycastle.plugin.im.dao.SendResultStatus
import com.tallatra.skycastle.plugin.im.dao.SessionType
import com.tallatra.skycastle.plugin.im.dao.User
import com.tallatra.skycastle.plugin.im.dao.UserClass
import com.tallatra.skycastle.plugin.im.dao.UserRelation
import com.tallatra.skycastle.plugin.im.entity.ImMessage
import com.tallatra.skycastle.plugin.im.entity.MqttMsAck
import com.tallatra.skycastle.plugin.im.msg.ApplyFriendListMsg
import com.tallatra.skycastle.plugin.im.util.MqttConfig
import com.tallatra.skycastle.utilities.GsonHelper
import com.tallatra.skycastle.utilities.Logger
import com.tallatra.skycastle.utilities.StringUtil
import com.tallatra.skycastle.utilities.UrlConstants

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import org.eclipse.paho.client.mqttv3.IMqttToken

/**
 * Every instance launches its own collector in init and keeps its own duplicate-id set, so the
 * singleton scope gives the app one collector and one set.
 */
@Singleton
class IMArriveOperateUseCase @Inject  constructor(
    private val userRepository: ImUserRepository,
    private val chatMessageRepository: ChatMessageRepository,
    private val sessionRepository: SessionRepository,
    private val userClassRepository: UserClassRepository,
    private val imRemoteDataSource: ImDataSource
){
    /**
     * Message ids setMP has already handled during this process. An id is added before the
     * content-type filter, so repeats of filtered entries (types 104, 105, 106 and 11) are also
     * skipped without any parsing.
     */
    private val filterDuplicateMessageIds = mutableSetOf<String>()
    private val TAG : String = javaClass.name

    init {
        // Runs on the IO dispatcher under a SupervisorJob. The scope is not stored anywhere, so
        // nothing in this class cancels it. collect waits for each dispatchMessage call to finish
        // before it takes the next payload, so handlers never overlap on the shared set.
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            imRemoteDataSource.messageArrived().collect {
                dispatchMessage(it)
            }
        }
        Logger.d("PolymericRepository:init")
    }

    /**
     * Matches the topic exactly against the MqttConfig constants, and a topic that matches none of
     * them is only logged. MN, FRN, FP and UPUI pass the raw payload to ImUserRepository, FN and
     * UN call it with no payload, and LRM goes to ChatMessageRepository. MS, MP, FRP and FHR go to
     * the handlers below.
     */
    private suspend fun dispatchMessage(topicPayLoad: TopicPayload) {
        Logger.d("PolymericRepository:dispatch:${topicPayLoad.topic}")
        when(topicPayLoad.topic) {
            MqttConfig.MN -> {
                userRepository.setMN(topicPayLoad.payload)
             }
            MqttConfig.MS -> {
                setMS(topicPayLoad.payload)
            }
            MqttConfig.FRN -> {
                userRepository.setFRN(topicPayLoad.payload)
             }
            MqttConfig.MP -> {
                setMP(topicPayLoad.payload)
            }
            MqttConfig.FRP -> {
                setFRP(topicPayLoad.payload)
            }
            MqttConfig.FN -> {
                userRepository.setFN()
             }
            MqttConfig.UN -> {
                userRepository.setUN()
            }
            MqttConfig.FHR -> {
                setFHR(topicPayLoad.payload)
            }
            MqttConfig.UG -> {
            }
            MqttConfig.FP -> {
                userRepository.setFP(topicPayLoad.payload)
            }
            MqttConfig.UPUI -> {
                userRepository.setUPUI(topicPayLoad.payload)
            }
            MqttConfig.LRM -> {
                chatMessageRepository.setLRM(topicPayLoad.payload)
            }
            MqttConfig.FAR -> {
            }
        }
        Logger.d("topic ${topicPayLoad.topic}")
    }

    /**
     * Works from the UserClass rows that queryNewUserClasses returns rather than from the payload,
     * and returns early when that result is null or empty. For rows the logged-in IM user sent,
     * status 2 marks the toUid user BYREJECTED. For rows someone else sent, status 1 marks the
     * fromUid user ACCEPTED. No other status changes anything.
     */
    private suspend fun setFHR(payload: String) {
            userClassRepository.queryNewUserClasses()?.let {
            if (it.isEmpty()){return}
            for (userClass in it) {
                // IM_USER_ID is the value initIMConnect copied from the login, so a row counts as
                // "own" only after that call.
                if (userClass.fromUid == MqttConfig.IM_USER_ID) {
                    when (userClass.status) {
                        2 -> {
                            val byRejectUser = userRepository.searchUserOrCreate(userClass.toUid)
                            byRejectUser.relation = UserRelation.BYREJECTED
                            userRepository.insertUser(byRejectUser)
                        }
                    }
                } else {
                    when (userClass.status) {
                        1 -> {
                            val byRejectUser = userRepository.searchUserOrCreate(userClass.fromUid)
                            byRejectUser.relation = UserRelation.ACCEPTED
                            userRepository.insertUser(byRejectUser)
                        }
                    }
                }
            }
        }
    }

    /**
     * Parses the payload as an ImMessage and stores each new entry as a ChatMessage plus an
     * upserted ChatSession. For each entry it skips seen ids and filtered types, then maps the
     * content type to msgType and msgTypeStatusCode, updating users for apply-for and reject
     * messages. It then builds a session id from the conversation type, inserts the message unless
     * it is a private apply-for, and writes the session, keeping the existing row's id and
     * disturbing flag.
     */
    private suspend fun setMP(msg: String) {
            val imMessage = GsonHelper.getGsonInstance().fromJson(msg
                , ImMessage::class.java)
            val messageEntityList = imMessage.message
            // A null or empty message list only logs, and nothing is stored or marked as seen.
            if (messageEntityList.isNullOrEmpty()){
                Logger.d("==- message mp format error,Missing information ")
                return
            }
            for (messageEntity in messageEntityList){
                // The id is recorded before the content check, so a later copy of the same id is
                // dropped even if this one was filtered out.
                if (filterDuplicateMessageIds.contains(messageEntity.messageId)) {  continue } else {
                    filterDuplicateMessageIds.add(messageEntity.messageId)
                    if (messageEntity.content == null || (messageEntity.content.type == 104
                        || messageEntity.content.type == 105
                        || messageEntity.content.type == 106
                        || messageEntity.content.type == 11))
                     { continue }else{
                        val chatMessage = ChatMessage()
                        chatMessage.content = messageEntity.content.content
                        // Text is the default; only the IMG, GROUP and GAME branches below change
                        // it. A type that matches no branch keeps Text and the status code
                        // ChatMessage starts with.
                        chatMessage.msgType = MessageType.Text
                        chatMessage.target =  messageEntity.conversation.target
                        chatMessage.unRead = IMReadStatus.NOT_READ.status
                        chatMessage.userId =  messageEntity.fromUser
                        chatMessage.time = messageEntity.serverTimestamp.toLong()
                        chatMessage.messageId = messageEntity.messageId

                        when (messageEntity.content.type) {
                            MessageType.Text.type -> {
                                chatMessage.msgTypeStatusCode = MessageTypeStatusCode.DEFAULT
                            }
                            MessageTypeStatusCode.APPLYFORAGREE.type -> {
                                chatMessage.msgTypeStatusCode = MessageTypeStatusCode.APPLYFORAGREE
                            }
                            MessageType.IMG.type -> {
                                chatMessage.msgType = MessageType.IMG

                                // For images, content is itself JSON, and its size and both image
                                // paths are copied onto the message.
                                val imageContent = GsonHelper.getGsonInstance().fromJson(chatMessage.content, ImageContent::class.java)
                                chatMessage.imgHeight =  imageContent.height
                                chatMessage.imgWidth =   imageContent.width
                                chatMessage.thumbImg =   imageContent.thumbImg
                                chatMessage.originImg =  imageContent.originImg

                            }
                            MessageType.GROUP.type -> {
                                chatMessage.msgType = MessageType.GROUP
                            }
                            MessageType.GAME.type -> {
                                chatMessage.msgType = MessageType.GAME


                                val usercode = messageEntity.fromUser
                                // Same target_sender form the private branch uses for session ids:
                                // target "u1" from sender "u2" gives "u1_u2".
                                val currSessionId = messageEntity.conversation.target+"_"+messageEntity.fromUser
                                val checkoutSession = querySessionById(currSessionId)
                                // User info is requested only for a session that already exists
                                // and whose disturbing flag is not "1". It is then fetched when
                                // the sender is unknown locally or has a blank nick.
                                if (checkoutSession!=null&& checkoutSession.disturbing != "1"){
                                    val gameContent = GsonHelper.getGsonInstance().fromJson(messageEntity.content.content, GameContent::class.java)
                                    // 新增 --> 查看与当前用户的关系
                                    val query = queryUser(usercode)
                                    if (query != null){
                                        if (query.nick.isNullOrBlank()){
                                            topicUserInfo(usercode)
                                        }
                                    }else{
                                        topicUserInfo(usercode)
                                    }
                                }
                            }
                            MessageTypeStatusCode.APPLYFOR.type -> {
                                chatMessage.msgTypeStatusCode = MessageTypeStatusCode.APPLYFOR
                                //更新申请消息的好友状态
                                val isApplyForSelf =  TextUtils.equals(MqttConfig.IM_USER_ID,messageEntity.fromUser)
                                val usercode = if(isApplyForSelf){ messageEntity.conversation.target  }else{ messageEntity.fromUser }

                                val waitUpdateUser = userRepository.searchUserOrCreate(usercode)
                                waitUpdateUser.userId  = usercode
                                // interactMsg records the content type of the last interaction,
                                // flagged unread until the branch below clears it for own
                                // requests.
                                waitUpdateUser.interactMsg  =  messageEntity.content.type
                                waitUpdateUser.interactMsgunRead = true

                                // The timestamp is applied only when present. Otherwise the user
                                // keeps whatever time searchUserOrCreate returned.
                                messageEntity.serverTimestamp?.let {
                                    waitUpdateUser.time = it.toLong()
                                }
                                // An own request is stored as read and ACCEPTED. A request from
                                // someone else keeps the relation the user already had.
                                if (isApplyForSelf) {
                                    waitUpdateUser.interactMsgunRead = false
                                    waitUpdateUser.relation = UserRelation.ACCEPTED
                                }
                                userRepository.insertUser(waitUpdateUser)
                                Logger.d(TAG+":Mp:applyfor:  "+ waitUpdateUser)
                                topicUserInfo(usercode)
                            }
                            MessageType.REJECTED.type -> {
                                //更新拒绝消息的好友状态
                                val usercode = messageEntity.conversation.target
                                val waitUpdateUser = userRepository.searchUserOrCreate(usercode)
                                waitUpdateUser.userId  = usercode
                                waitUpdateUser.relation = UserRelation.REJECTED
                                userRepository.insertUser(waitUpdateUser)
                                Logger.d(TAG +":Mp:reject:  "+ waitUpdateUser)
                                topicUserInfo(usercode)
                                userRepository.setFRP()
                            }
                        }
                        val sessionBean = ChatSession()
                        // Falls back to an empty string when no one is logged in, so a group
                        // session id then starts with "_", e.g. "_g9" for target "g9".
                        val curLoginUserCode = UserRepository.currentLoginUser?.userCode?:""
                        when(messageEntity.conversation.type){
                            SessionType.Private.type ->{
                                // This branch assigns no session id for the user's own apply-for
                                // or agree messages, and sessionBean.userId stays unset for them.
                                if (curLoginUserCode==messageEntity.fromUser
                                    && (messageEntity.content.type == MessageTypeStatusCode.APPLYFORAGREE.type || messageEntity.content.type == MessageTypeStatusCode.APPLYFOR.type )){
                                    //自己发的同意申请或申请
                                    chatMessage.setDefaultMessage()
                                }else{
                                    //更新会话
                                    chatMessage.sessionId = "${chatMessage.target}"+"_"+"${messageEntity.fromUser}"
                                    // The private session row belongs to the conversation target,
                                    // and its id is target_sender as set just above.
                                    sessionBean.userId =  chatMessage.target

                                    // A private apply-for message is not inserted below. Its
                                    // session instead gets the cached request reasons written as
                                    // separate messages.
                                    if (messageEntity.content.type== MessageTypeStatusCode.APPLYFOR.type ){
                                        saveCacheApplyForMessageToMessageDb(chatMessage)
                                    }
                                    chatMessage.setDefaultMessage()
                                }
                            }
                            SessionType.Group.type ->{
                                // Group ids put the login user first and the group target second,
                                // the reverse of the private form.
                                chatMessage.sessionId =  "$curLoginUserCode"+"_"+"${messageEntity.conversation.target}"
                                chatMessage.setGroupMessage()
                            }
                        }
                        chatMessage.sessionId.let {
                            if (  !(messageEntity.conversation.type==SessionType.Private.type && messageEntity.content.type==MessageTypeStatusCode.APPLYFOR.type) ){// 申请消息先不保存到message表
                                chatMessageRepository.insertMessage(chatMessage)
                            }
                        }
                        // The session is written for every entry that passes the filters,
                        // including private apply-for messages whose message row was skipped, so
                        // the session still moves to this time and id.
                        sessionBean.sessionId = chatMessage.sessionId
                        sessionBean.msgTime = chatMessage.time
                        sessionBean.lastMsgId  = chatMessage.messageId

                        // A conversation type that is neither Private nor Group leaves sessionType
                        // at the ChatSession default.
                        if (messageEntity.conversation.type==SessionType.Private.type) {
                            sessionBean.sessionType  = SessionType.Private
                        }else if(messageEntity.conversation.type==SessionType.Group.type){
                            sessionBean.sessionType  = SessionType.Group
                        }
                        // Only id and disturbing are copied from an existing row below, so
                        // hideState is reset to NORMAL on every arriving message.
                        sessionBean.hideState = ImMessageStatus.NORMAL.status
                        // 设置为不屏蔽群聊
                        sessionBean.disturbing = "0"

                        // Entries are handled one by one, so when several entries in one payload
                        // share a session, the last entry's time and message id are the ones left
                        // in the row.
                        val checkoutSession = querySessionById(sessionBean.sessionId!!)
                        // Keeps the row id and mute flag of an existing session so the upsert below
                        // replaces that row and does not reset the flag to "0".
                        checkoutSession?.let {
                            sessionBean.id = it.id
                            sessionBean.disturbing = it.disturbing
                        }
                        insertChatSession(sessionBean)
                    }
                }
            }

    }
    /**
     * Writes the reasons from the UserClass row that queryLastByFromUid returns for the sender
     * into the message table, all in the given message's session. No row means nothing is written.
     * At most the last three reasons are kept: with five reasons, subList(2, 5) keeps indices 2, 3
     * and 4. The last kept reason becomes the APPLYFOR message and the earlier ones become plain
     * DEFAULT messages.
     */
    private suspend fun saveCacheApplyForMessageToMessageDb(message: ChatMessage) {
        val userClass = userClassRepository.queryLastByFromUid(message.userId)
        if (userClass!=null){
            // 申请和拒绝消息展示最近三条
            var reasonList = userClass.getReasonList()
            val reasonSize = reasonList.size
            if (reasonSize > 3){    reasonList = reasonList.subList(reasonSize-3,reasonSize) }
            // 缓存中最后三条 申请信息插入message数据表中
            for ((index, reason) in reasonList.withIndex() ){
                val applyForMessage = ChatMessage()
                applyForMessage.target = message.target//好友userid
                applyForMessage.unRead = IMReadStatus.NOT_READ.status
                applyForMessage.userId =  message.userId //userClass的fromuserid
                applyForMessage.sessionId =  message.sessionId//sessionId chatMessage里取出
                applyForMessage.msgType = message.msgType
                // The reason's time serves as both its message id and its sort time, so each
                // reason row is keyed by when it was added.
                applyForMessage.messageId = reason.time
                applyForMessage.content = reason.text //reason
                applyForMessage.time = reason.time.toLong() // userclass time
                //最后一条显示申请信息
                if (index == reasonList.size-1){
                    applyForMessage.msgTypeStatusCode = MessageTypeStatusCode.APPLYFOR
                }else{//展示申请原因
                    applyForMessage.msgTypeStatusCode = MessageTypeStatusCode.DEFAULT
                }
                chatMessageRepository.insertMessage(applyForMessage)
            }
        }
    }

    /**
     * Parses a friend-request list and, for each entry, upserts a UserClass row and updates the
     * related user. After the loop it requests user info for only the last user touched. A null
     * entry list returns without changes.
     */
    private suspend fun setFRP(msg: String){
        val applyFriendListMsg =  GsonHelper.getGsonInstance().fromJson(msg, ApplyFriendListMsg::class.java)
        val lastCacheFromUser = applyFriendListMsg?.entry?: null
        lastCacheFromUser?:let {
            return
        }
        // Holds only the last id assigned in the loop. With entries from "A" then "B", only B's
        // info is requested.
        var fromReUserId : String?  = null
        val currentMillTime =  System.currentTimeMillis()
        for (uc in lastCacheFromUser){
            // currentMillTime is read once per call, so every entry with an empty updateDt gets
            // the same fallback stamp.
            val updateDt = if (TextUtils.isEmpty(uc.updateDt))  currentMillTime.toString() else uc.updateDt
            var userClass: UserClass? = null

            // 查询删除申请条件:
            // status:0 恢复状态  status:1 通过
            val queryUserClass = userClassRepository.queryLastByFromUid(uc.fromUid)
            if (queryUserClass!=null){
                // fromUid 曾经有查询到数据
                // 为通过ing  消息
                if (queryUserClass.status!=1) {
                    userClass = queryUserClass
                }else{
                    if (uc.status == 0){
                        userClass = UserClass()
                    }else{
                        userClass = queryUserClass
                    }
                }
            }else{
                // 表为空 创建新用户
                userClass = UserClass()
            }

            // The reason is added with the chosen stamp, and then every field is overwritten from
            // the incoming entry, whichever row was picked.
            userClass.addReason(updateDt,uc.reason)
            userClass.fromReadStatus = uc.fromReadStatus
            userClass.fromUid = uc.fromUid
            userClass.status = uc.status
            userClass.toReadStatus = uc.toReadStatus
            userClass.toUid = uc.toUid
            userClass.updateDt = updateDt
            userClassRepository.insertUserClass(userClass)
            Logger.d(":Frp:UserClass "+ userClass)
            if (uc.fromUid.equals(MqttConfig.IM_USER_ID)){//自己申请好友
                if (uc.status == 2){ //被拒绝才更改好友
                    // For the user's own rejected request, the target user is stored back as
                    // returned, with no field changed, and becomes the user whose info is fetched.
                    val waitUpdateUser = userRepository.searchUserOrCreate(uc.toUid)
                    // 被拒绝好友时间 不需要
                    // 对方拒绝好友 状态不改变
                    userRepository.insertUser(waitUpdateUser)
                    fromReUserId = uc.toUid
                }
            }else{// 只有status  =0的时候 是被申请好友  状态变为被申请匿名  下一点同意直接是好友了
                val waitUpdateUser = userRepository.searchUserOrCreate(uc.fromUid)
                // An updateDt that is empty uses the call's current time, and one that is not a
                // number throws in toLong and falls back to the same time. For example, "abc"
                // results in currentMillTime.
                try {
                    waitUpdateUser.time = if (!TextUtils.isEmpty(uc.updateDt))  uc.updateDt.toLong() else currentMillTime
                } catch (e: Exception) {
                    waitUpdateUser.time = currentMillTime
                }
                // Only status 0 changes the relation. Any other status still updates the time and
                // keeps the existing relation.
                if (uc.status == 0){
                    waitUpdateUser.relation = UserRelation.ANONYMOUS
                }
                userRepository.insertUser(waitUpdateUser)
                Logger.d(TAG+":Frp1:  "+ waitUpdateUser)
                fromReUserId = uc.fromUid
            }
        }
        //用户信息
        fromReUserId?.let {
            topicUserInfo(it)
        }
    }

    /**
     * Handles a send receipt. A sensitive-word code is handed off and nothing else happens.
     * Otherwise the inner msg is parsed as a MessageEntity, the stored outgoing message is found
     * by its text, or by original image path for images, and it is stamped with the server id and
     * a send result. The matching session's lastMsgId then moves to the server id. When several
     * stored messages have identical text, which one gets updated depends on the repository query.
     */
    suspend fun setMS(msg: String) {
        val msId = GsonHelper.getGsonInstance().fromJson(msg, MqttMsAck::class.java)
        // The receipt's labels go to StringUtil.blockingHandle, and no stored message is touched.
        if (TextUtils.equals(msId.code,"ERROR_CODE_SENSITIVE_MATCHED")){ //敏感词提醒
            StringUtil.blockingHandle(msId.labels)
            return
        }
        val messageEntity = GsonHelper.getGsonInstance().fromJson(msId.msg
            , ImMessage.MessageEntity::class.java)

        // Without content there is nothing to match a stored message against, so the receipt is
        // logged and dropped.
        if (messageEntity.content == null||messageEntity.content.content == null){
            Logger.e("发送消息回执content isNull")
            return
        }

        val contentValue =  messageEntity.content.content  //发送的消息
        val queryMessageByContent = if (messageEntity.content.type != MessageType.IMG.type ) {
            chatMessageRepository.queryMessageByContent(contentValue)
        }else{
            // Image receipts carry JSON content, so matching uses only its originImg path.
            val imageContent =  GsonHelper.getGsonInstance().fromJson(contentValue, ImageContent::class.java)
            chatMessageRepository.queryMessageByOriginImgPath(imageContent.originImg)
        }

        if (queryMessageByContent!=null) {
            queryMessageByContent.messageId  = messageEntity.messageId //回执的serverId
            // Any code that maps to a status other than DEFAULT marks the message FAILURE; only
            // DEFAULT gives SUCCESS.
            val sendResultStatus = SendResultStatus.keyCodeOf(msId.code)
            queryMessageByContent.sendResultStatus = sendResultStatus
            if (sendResultStatus!=SendResultStatus.DEFAULT){
                queryMessageByContent.msgSendState  = MessageSendStatus.FAILURE
            }else{
                queryMessageByContent.msgSendState  = MessageSendStatus.SUCCESS
            }

            chatMessageRepository.updateMessage(queryMessageByContent )
            val serverId = messageEntity.messageId
            // A blank server id skips the session update even though the message row was already
            // updated above.
            serverId?.let {
                if (!messageEntity.messageId.isNullOrBlank()){
                    // Receipt sessions are looked up as sender_target, e.g. sender "u2" to target
                    // "u1" gives "u2_u1", while setMP builds private ids as target_sender.
                    val currSessionId =  "${messageEntity.fromUser}_${messageEntity.conversation.target}"
                    val queryChatSession = querySessionById(currSessionId)
                    if (queryChatSession != null){
                        queryChatSession.lastMsgId = messageEntity.messageId
                        sessionRepository.updateSession(queryChatSession).apply {
                            Logger.e("Session's messageId update  :${this}")
                        }
                    }
                }
            }
        }else{ Logger.e("Message value=${messageEntity.content.content} 's messageId update error")}
    }

    /**
     * Thin pass-throughs to the repositories, shared by the handlers above and callable from
     * outside.
     */
    suspend fun queryUser(targetToUserId: String): User?  = userRepository.queryUser(targetToUserId)
    suspend fun querySessionById(currSessionId: String): ChatSession?  = sessionRepository.querySessionById(currSessionId)
    suspend fun insertChatSession(it: ChatSession):Long = sessionRepository.insertChatSession(it)

    /**
     * Not suspending; it only forwards the user code to ImUserRepository, and the handlers above
     * call it to refresh a user's info.
     */
    fun topicUserInfo(usercode: String) {
        userRepository.topicUserInfo(usercode)
    }

    /**
     * The credentials are written to MqttConfig before initConnect. The provider's getters read
     * MqttConfig on every access rather than copying the values, so any later change there is seen
     * on the next read.
     */
    suspend fun initIMConnect(loginUser: LoginUser) {
        MqttConfig.IM_CLIENT_ID=loginUser.imAppClientId
        MqttConfig.IM_PASSWORD=loginUser.imToken
        MqttConfig.IM_USER_ID=loginUser.imUserId
        imRemoteDataSource.initConnect(object : MqttParamsProvider {
            override val context: Context get() = Utils.getApp()
            override val serviceUrl: String get() =   UrlConstants.MQTT_URL
            override val userName: String get() = MqttConfig.IM_USER_ID
            override val clientId: String get() = MqttConfig.IM_CLIENT_ID
            override val passWord: String get() = MqttConfig.IM_PASSWORD
        },
            AppMqttConnectStatusCallBack()
        )
    }

    /**
     * Only forwards to the data source. The message collector started in init is not cancelled
     * here.
     */
    suspend fun disconnect() {
        imRemoteDataSource.disconnect()
    }

    /**
     * Keeps MqttConfig.IM_LOGIN_STATUS in step with the connection: true after a successful
     * connect, false after a lost connection or a failed connect.
     */
    inner class AppMqttConnectStatusCallBack : MqttConnectStatusCallBack {
        override fun connectionLost(throwable: Throwable?) {
            Logger.d("IM connectionLost")
            MqttConfig.IM_LOGIN_STATUS=false
         }

        override fun onSuccess(token: IMqttToken?) {
            Logger.d("IM login success")
            MqttConfig.IM_LOGIN_STATUS=true
         }

        override fun onFailure(token: IMqttToken?, throwable: Throwable?) {
            Logger.d("IM login failure")
            MqttConfig.IM_LOGIN_STATUS=false
        }
    }
}
