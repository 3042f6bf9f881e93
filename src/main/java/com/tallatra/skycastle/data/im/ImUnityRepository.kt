/*
 * Provides a singleton repository for the IM connection that passes publishing, incoming messages,
 * read receipts and the connection state flow straight to the data source. initIMConnect first
 * copies the login user's IM credentials into shared MqttConfig fields. It then gives the data
 * source a parameter provider that reads those fields, plus a callback that records login status
 * back into MqttConfig. disconnect closes the connection and resets isUnityReady.
 */
package com.tallatra.skycastle.data.im

import android.content.Context
import com.tallatra.libcore.utilities.Utils
import com.tallatra.skycastle.data.LoginUser
import com.tallatra.skycastle.plugin.im.MqttConnectStatusCallBack
import com.tallatra.skycastle.plugin.im.util.MqttConfig
import com.tallatra.skycastle.utilities.Logger
import com.tallatra.skycastle.utilities.UrlConstants
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttToken
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ImUnityRepository @Inject constructor(
    private val imRemoteDataSource: ImDataSource,
    private val ioDispatcher: CoroutineDispatcher,
) {


    @Deprecated(message = "逻辑废弃")
    var isUnityReady = false

    //连接状态
    val connectStateFlow: Flow<Boolean> = imRemoteDataSource.connectStateFlow

    /**
     * 发布消息
     */
    fun publish(topic: String, message: String, listener: IMqttActionListener? = null) {
        imRemoteDataSource.publish(topic, message, listener)
    }

    //监听消息
    suspend fun messageArrived() = imRemoteDataSource.messageArrived()

    /**
     * Marks the conversation between the two users as read; the listener may be null.
     */
    fun readMessage(currentUserId: String, targetUserId: String, listener: IMqttActionListener?) {
        imRemoteDataSource.msgRead(currentUserId, targetUserId, listener)
    }
    /**
     * The credentials must be written before initConnect, because the provider below reads them
     * from MqttConfig rather than from loginUser.
     */
    suspend fun initIMConnect(loginUser: LoginUser) {
        //注入连接参数
        MqttConfig.IM_CLIENT_ID = loginUser.imAppClientId
        MqttConfig.IM_PASSWORD = loginUser.imToken
        MqttConfig.IM_USER_ID = loginUser.imUserId

        imRemoteDataSource.initConnect(object : MqttParamsProvider {
            // Each getter is re-evaluated on every access, so a later write to MqttConfig changes
            // what the data source sees.
            override val context: Context get() = Utils.getApp()
            override val serviceUrl: String get() = UrlConstants.MQTT_URL
            override val userName: String get() = MqttConfig.IM_USER_ID
            override val clientId: String get() = MqttConfig.IM_CLIENT_ID
            override val passWord: String get() = MqttConfig.IM_PASSWORD
        }, AppMqttConnectStatusCallBack())
    }

    //断开连接
    suspend fun disconnect() {
        imRemoteDataSource.disconnect()
        // Cleared only after the data source's disconnect returns.
        isUnityReady = false
    }

    /**
     * IM_LOGIN_STATUS becomes true only on a successful login; a lost connection or a failed login
     * sets it back to false.
     */
    inner class AppMqttConnectStatusCallBack : MqttConnectStatusCallBack {
        override fun connectionLost(throwable: Throwable?) {
            Logger.d("IM connectionLost")
            MqttConfig.IM_LOGIN_STATUS = false
        }

        override fun onSuccess(iMqttToken: IMqttToken?) {
            Logger.d("IM login success")
            MqttConfig.IM_LOGIN_STATUS = true
        }

        override fun onFailure(iMqttToken: IMqttToken?, throwable: Throwable?) {
            Logger.d("IM login failure")
            MqttConfig.IM_LOGIN_STATUS = false
        }

    }
}
