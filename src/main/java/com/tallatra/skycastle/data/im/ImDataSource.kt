/*
 * Contract between the repository side and the IM transport. It covers connection control, sending
 * chat messages and raw topic payloads, and observing arrivals. The query methods return Unit, so
 * any reply has to be picked up from the arrived-message flow or the callbacks, and their optional
 * listener only reports how the publish itself went.
 */
package com.tallatra.skycastle.data.im

import com.tallatra.skycastle.plugin.im.MqttConnectStatusCallBack
import com.tallatra.skycastle.plugin.im.dao.SendInfo

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttToken

interface ImDataSource {

    val connectStateFlow: Flow<Boolean>

    suspend fun initConnect(
        initParams: MqttParamsProvider,
        mqttConnectStatusCallBack: MqttConnectStatusCallBack
    )

    suspend fun disconnect()

    suspend fun sendMessage(message: SendInfo): Result<IMqttToken>

    fun sendMessage(message: SendInfo, iMqttActionListener: IMqttActionListener)

    fun publish(topic: String, message: String, iMqttActionListener: IMqttActionListener? = null)

    suspend fun messageArrived(): SharedFlow<TopicPayload>

    fun addMessageCallback(callback: MessageCallback)

    /**
     * When called with no argument, "0" goes out as the request's version field.
     */
    fun getFriendList(afterThisTime: String = "0")

    fun getApplyForFriendList(afterThisTime: String = "0")

    fun msgRead(
        currentUserId: String,
        targetUserId: String,
        iMqttActionListener: IMqttActionListener?
    )

    /**
     * count defaults to 50 and is sent unchanged; messageId is sent as the request's beforeUid.
     */
    fun getHistoryList(
        userId: String,
        messageId: String,
        count: Int = 50,
        iMqttActionListener: IMqttActionListener?
    )

    fun queryUserDetailById(
        userId: String,
        iMqttActionListener: IMqttActionListener? = null,
        updateDt: String = "0"
    )

    fun queryUserDetailByIds(
        map: Map<String, String>,
        iMqttActionListener: IMqttActionListener? = null
    )

    fun dispatchNotice(
        id: String,
        iMqttActionListener: IMqttActionListener? = null
    )
}
