/*
 * Singleton ImDataSource that turns each request into an object, serializes it with the shared
 * Gson instance and publishes it through IMService on a fixed MqttConfig topic constant.
 * Connection control, state and arrival handling pass straight through to IMService. The
 * arrived-message flow is taken from IMService once, at construction, so every caller of
 * messageArrived shares that one SharedFlow. Nothing here waits for a reply: replies come in as
 * topic payloads on that flow or on the registered callbacks.
 */
package com.tallatra.skycastle.data.im

import com.tallatra.skycastle.plugin.im.MqttConnectStatusCallBack
import com.tallatra.skycastle.plugin.im.dao.Scope
import com.tallatra.skycastle.plugin.im.dao.SendInfo
import com.tallatra.skycastle.plugin.im.entity.send.MqttSendFP
import com.tallatra.skycastle.plugin.im.entity.send.MqttSendFRP
import com.tallatra.skycastle.plugin.im.entity.send.MqttSendLRM
import com.tallatra.skycastle.plugin.im.entity.send.MqttSendMP
import com.tallatra.skycastle.plugin.im.entity.send.MqttSendUP
import com.tallatra.skycastle.plugin.im.entity.send.MqttSendUPUI
import com.tallatra.skycastle.plugin.im.util.MqttConfig
import com.tallatra.skycastle.utilities.GsonHelper

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttToken

@Singleton
class IMRemoteDataSource @Inject constructor(
    private val imService: IMService,
    private val ioDispatcher: CoroutineDispatcher
) : ImDataSource {

    override val connectStateFlow: Flow<Boolean> = imService.connectStateFlow

    /**
     * Read once here; ImServiceImpl returns the same flow object on every call, so this is the
     * stream the service emits into.
     */
    private val messageFlow: SharedFlow<TopicPayload> = imService.messageArrived()

    override suspend fun initConnect(
        initParams: MqttParamsProvider,
        mqttConnectStatusCallBack: MqttConnectStatusCallBack
    ) {
        imService.connectMqttService(initParams, mqttConnectStatusCallBack)
    }

    override suspend fun disconnect() {
        imService.disconnect()
    }

    /**
     * Suspends until Paho confirms or rejects the publish. When no session exists, ImServiceImpl
     * turns that case into a failed Result instead of throwing.
     */
    override suspend fun sendMessage(message: SendInfo): Result<IMqttToken> {
        val msg = GsonHelper.getGsonInstance().toJson(message)
        return imService.publishSync(MqttConfig.MS, msg)
    }

    /**
     * Callback form of the same send; failures, including having no connection, reach the
     * listener's onFailure.
     */
    override fun sendMessage(message: SendInfo, iMqttActionListener: IMqttActionListener) {
        val msg = GsonHelper.getGsonInstance().toJson(message)
        imService.publish(MqttConfig.MS, msg, iMqttActionListener)
    }

    override fun publish(topic: String, message: String, iMqttActionListener: IMqttActionListener?) {
        imService.publish(topic = topic, message = message, iMqttActionListener = iMqttActionListener)
    }

    override suspend fun messageArrived(): SharedFlow<TopicPayload> {
        return messageFlow
    }

    override fun addMessageCallback(callback: MessageCallback) {
        imService.addMessageArrivedCallBack(callback)
    }

    override fun getFriendList(afterThisTime: String) {
        val fp = MqttSendFP()
        fp.version = afterThisTime
        // No listener is passed, so a failed publish is only logged by the service.
        imService.publish(MqttConfig.FPNP, toJsonString(fp))
    }

    override fun getApplyForFriendList(afterThisTime: String) {
        val fp = MqttSendFRP()
        fp.version = afterThisTime
        imService.publish(MqttConfig.FRP, toJsonString(fp))
    }

    override fun getHistoryList(
        userId: String,
        messageId: String,
        count: Int,
        iMqttActionListener: IMqttActionListener?
    ) {
        val lrm = MqttSendLRM()
        lrm.conversation = MqttSendLRM.ConversationBean()
        // The conversation target is the peer's userId, with type and line both fixed at 0;
        // beforeUid carries messageId, and count is sent as given.
        lrm.conversation.type = 0
        lrm.conversation.target = userId
        lrm.conversation.line = 0
        lrm.beforeUid = messageId
        lrm.count = count
        imService.publish(MqttConfig.LRM, toJsonString(lrm), iMqttActionListener)
    }

    override fun queryUserDetailById(
        userId: String,
        iMqttActionListener: IMqttActionListener?,
        updateDt: String
    ) {
        val upui = MqttSendUPUI()
        upui.request.add(MqttSendUPUI.RequestBean(userId, updateDt))
        imService.publish(MqttConfig.UPUI, toJsonString(upui), iMqttActionListener)
    }

    override fun queryUserDetailByIds(
        map: Map<String, String>,
        iMqttActionListener: IMqttActionListener?
    ) {
        val upui = MqttSendUPUI()
        // One RequestBean per map entry, with the key as the user id and the value in the slot
        // where queryUserDetailById puts updateDt. An empty map still publishes a request with an
        // empty list.
        map.entries.forEach { entry ->
            upui.request.add(MqttSendUPUI.RequestBean(entry.key, entry.value))
        }
        imService.publish(MqttConfig.UPUI, toJsonString(upui), iMqttActionListener)
    }

    override fun msgRead(
        currentUserId: String,
        targetUserId: String,
        iMqttActionListener: IMqttActionListener?
    ) {
        //获取一个UP
        val up = MqttSendUP()
        // The value is the current epoch time in milliseconds as text, keyed by targetUserId under
        // the MESSAGE scope.
        up.value = System.currentTimeMillis().toString()
        up.key = targetUserId
        up.scope = Scope.MESSAGE.type
        imService.publish(MqttConfig.UP, toJsonString(up), iMqttActionListener)
    }

    override fun dispatchNotice(id: String, iMqttActionListener: IMqttActionListener?) {
        val mp = MqttSendMP()
        mp.id = id
        // Only id comes from the caller; type is always 0.
        mp.type = 0
        imService.publish(MqttConfig.MP, toJsonString(mp), iMqttActionListener)
    }

    @Suppress("UNUSED")
    private fun <T> toBean(msg: String, classOfT: Class<T>): T {
        return GsonHelper.getGsonInstance().fromJson(msg, classOfT)
    }

    /**
     * Uses the same shared GsonHelper instance as sendMessage.
     */
    private fun toJsonString(classObject: Any): String {
        return GsonHelper.getGsonInstance().toJson(classObject)
    }
}
