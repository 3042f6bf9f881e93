/*
 * Contract for the MQTT client layer: connect and disconnect, report connection state as a Boolean
 * flow, and publish by bare topic name either with an optional listener or by suspending for a
 * Result. Arrived messages are delivered both to registered callbacks and through a SharedFlow.
 */
package com.tallatra.skycastle.data.im

import com.tallatra.skycastle.plugin.im.MqttConnectStatusCallBack

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttToken

interface IMService {

    suspend fun connectMqttService(
        mqttParams: MqttParamsProvider,
        mqttConnectStatusCallBack: MqttConnectStatusCallBack
    )

    fun disconnect()

    val connectStateFlow: Flow<Boolean>

    fun isConnect(): Boolean

    fun reconnect()

    suspend fun publishSync(topic: String, message: String): Result<IMqttToken>

    fun publish(topic: String, message: String, iMqttActionListener: IMqttActionListener? = null)

    fun addMessageArrivedCallBack(callBack: MessageCallback)

    fun messageArrived(): SharedFlow<TopicPayload>
}
