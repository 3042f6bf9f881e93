/*
 * Runs one Paho MqttAsyncClient at a time inside a Session and swaps sessions on each connect. The
 * old session is released on an IO coroutine, and every callback of a superseded session checks
 * isCurrent and does nothing. A session connects and then subscribes, and only a successful
 * subscribe sets the state flow to true and reports success. Failures and lost connections set the
 * state to false, notify the status callback and schedule a single delayed reconnect of the same
 * session. Arrived messages go to the registered callbacks first and then into the shared flow.
 */
package com.tallatra.skycastle.data.im

import com.tallatra.skycastle.plugin.im.MqttConnectStatusCallBack
import com.tallatra.skycastle.plugin.im.util.MqttConfig
import com.tallatra.skycastle.utilities.Logger
import com.tallatra.skycastle.utilities.resumeIfActive

import java.util.concurrent.CopyOnWriteArrayList

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttAsyncClient
import org.eclipse.paho.client.mqttv3.MqttCallback
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.MqttToken
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence

/*
 * Topic layout on the broker (the IM server follows it); <imUserId> is MqttParamsProvider.userName:
 *   client -> server: the app publishes to   c/<imUserId>/<TOPIC>   e.g. c/10001/MS
 *   server -> client: the app subscribes to  s/<imUserId>/+         e.g. s/10001/MP
 * <TOPIC> is the bare IMTopic name (MS, MP, MN, LRM, UPUI, FPNP, FP, FRP, UP, ...). On arrival the
 * s/<imUserId>/ prefix is stripped, so TopicPayload.topic is the bare name. QoS is MqttConfig.QOS
 * (1) both ways, not retained, clean session; payloads are UTF-8 JSON text.
 */
private const val RECONNECT_TIME = 5000L
private const val STOP_DELAY_TIME = 500L

/**
 * Paho MQTT client behind IMService. A lost or failed connection is retried every RECONNECT_TIME
 * until disconnect() or the next connectMqttService().
 */
class ImServiceImpl @Inject constructor() : IMService {

    /**
     * SupervisorJob keeps one failed release, drop or retry coroutine from cancelling the others;
     * this scope is never cancelled.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * True only between a successful subscribe and the next failure, loss, disconnect or new
     * connect.
     */
    private val _connectStateFlow = MutableStateFlow(false)
    override val connectStateFlow: Flow<Boolean> = _connectStateFlow

    /**
     * Unbounded, so emitting from Paho's callback thread never blocks and never drops a message.
     */
    private val messageFlow = MutableSharedFlow<TopicPayload>(extraBufferCapacity = Int.MAX_VALUE)
    /**
     * Copy-on-write, so addMessageArrivedCallBack can run while Paho's thread iterates the list;
     * callbacks are never removed.
     */
    private val messageCallbacks = CopyOnWriteArrayList<MessageCallback>()

    /**
     * Volatile because Paho's threads read it through isCurrent while connect and disconnect
     * replace it.
     */
    @Volatile
    private var session: Session? = null
    /**
     * At most one retry is pending, because scheduleReconnect cancels any earlier job before it
     * starts the next one.
     */
    private var reconnectJob: Job? = null

    override suspend fun connectMqttService(
        mqttParams: MqttParamsProvider,
        mqttConnectStatusCallBack: MqttConnectStatusCallBack
    ) {
        // The order matters. Cancelling the retry first stops it from reconnecting the old
        // session, and clearing session before the new one exists makes any late callback of the
        // old session fail isCurrent.
        reconnectJob?.cancel()
        session?.let { release(it) }
        session = null
        _connectStateFlow.value = false
        val newSession = try {
            Session(mqttParams, mqttConnectStatusCallBack)
        } catch (e: Exception) {
            Logger.e("IM client: ${e.message}")
            mqttConnectStatusCallBack.onFailure(null, e)
            return
        }
        session = newSession
        newSession.connect()
    }

    override fun disconnect() {
        reconnectJob?.cancel()
        session?.let { release(it) }
        session = null
        _connectStateFlow.value = false
    }

    override fun isConnect(): Boolean = session?.client?.isConnected == true

    /**
     * Called by the retry job. It does nothing when there is no session and never starts a second
     * connect on a client that is already connected.
     */
    override fun reconnect() {
        val current = session ?: return
        if (!current.client.isConnected) {
            current.connect()
        }
    }

    override suspend fun publishSync(topic: String, message: String): Result<IMqttToken> =
        suspendCancellableCoroutine { cont ->
            publish(topic, message, object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken) {
                    cont.resumeIfActive(Result.success(asyncActionToken))
                }

                override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable) {
                    cont.resumeIfActive(Result.failure(exception))
                }
            })
        }

    override fun publish(topic: String, message: String, iMqttActionListener: IMqttActionListener?) {
        val current = session
        try {
            // Throwing here sends the no-session case through the same catch, so a listener that
            // was passed in, and therefore publishSync, hears about the failure.
            if (current == null) {
                throw IllegalStateException("IM not connected")
            }
            current.client.publish(
                "c/${current.userId}/$topic",
                message.toByteArray(Charsets.UTF_8),
                MqttConfig.QOS,
                false,
                null,
                iMqttActionListener
            )
        } catch (e: Exception) {
            Logger.e("IM publish $topic: ${e.message}")
            // Paho has no token for a publish that never started, so a bare MqttToken is built
            // from the client id, or from an empty id when there is no session.
            iMqttActionListener?.onFailure(MqttToken(current?.client?.clientId ?: ""), e)
        }
    }

    override fun addMessageArrivedCallBack(callBack: MessageCallback) {
        messageCallbacks.add(callBack)
    }

    override fun messageArrived(): SharedFlow<TopicPayload> = messageFlow

    private fun scheduleReconnect() {
        reconnectJob?.cancel()
        // A connection lost at time t is retried at t plus 5 s. If that attempt fails, failed
        // schedules another try 5 s later, and so on until the session is replaced or cleared.
        reconnectJob = scope.launch {
            delay(RECONNECT_TIME)
            reconnect()
        }
    }

    /**
     * Paho forbids disconnect/close on its own callback thread, so this runs on IO: disconnect
     * with STOP_DELAY_TIME for in-flight work, then close.
     */
    private fun release(old: Session) {
        scope.launch {
            try {
                old.client.disconnect(STOP_DELAY_TIME).waitForCompletion()
            } catch (e: Exception) {
                Logger.d("IM disconnect: ${e.message}")
            }
            try {
                old.client.close()
            } catch (e: Exception) {
                Logger.d("IM close: ${e.message}")
            }
        }
    }

    private inner class Session(
        params: MqttParamsProvider,
        private val statusCallBack: MqttConnectStatusCallBack
    ) : MqttCallback {

        val userId: String = params.userName
        /**
         * MemoryPersistence keeps in-flight QoS 1 state only in memory, so none of it survives a
         * process restart.
         */
        val client = MqttAsyncClient(params.serviceUrl, params.clientId, MemoryPersistence())
        private val options = MqttConnectOptions().apply {
            userName = params.userName
            password = params.passWord.toCharArray()
            isCleanSession = true
            connectionTimeout = MqttConfig.TIME_OUT
            keepAliveInterval = MqttConfig.KEEP_ALIVE_INTERVAL
        }

        init {
            // Set before any connect, so connectionLost and messageArrived reach this session.
            client.setCallback(this)
        }

        private val isCurrent get() = session === this

        fun connect() {
            try {
                client.connect(options, null, object : IMqttActionListener {
                    override fun onSuccess(asyncActionToken: IMqttToken) {
                        subscribe(asyncActionToken)
                    }

                    override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                        failed(asyncActionToken, exception)
                    }
                })
            } catch (e: Exception) {
                failed(null, e)
            }
        }

        private fun subscribe(connectToken: IMqttToken) {
            // The session was replaced while it was connecting, so its newly opened connection is
            // torn down instead of subscribed.
            if (!isCurrent) {
                release(this)
                return
            }
            try {
                client.subscribe("s/$userId/+", MqttConfig.QOS, null, object : IMqttActionListener {
                    override fun onSuccess(asyncActionToken: IMqttToken) {
                        if (!isCurrent) return
                        Logger.d("IM connected ${client.serverURI}")
                        _connectStateFlow.value = true
                        // The status callback gets the connect token, not the subscribe token.
                        statusCallBack.onSuccess(connectToken)
                    }

                    override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                        // The broker is connected but not subscribed, so the link is dropped
                        // before the retry. Without this, reconnect would see isConnected as true
                        // and never subscribe again.
                        dropConnection()
                        failed(asyncActionToken, exception)
                    }
                })
            } catch (e: Exception) {
                dropConnection()
                failed(connectToken, e)
            }
        }

        private fun dropConnection() {
            // Unlike release, this does not close the client, because reconnect reuses it for the
            // next attempt.
            scope.launch {
                try {
                    client.disconnect(0).waitForCompletion()
                } catch (e: Exception) {
                    Logger.d("IM disconnect: ${e.message}")
                }
            }
        }

        private fun failed(token: IMqttToken?, exception: Throwable?) {
            // This also keeps a stale session from changing the state or scheduling retries that
            // belong to its replacement.
            if (!isCurrent) return
            Logger.e("IM connect failed: ${exception?.message}")
            _connectStateFlow.value = false
            statusCallBack.onFailure(token, exception)
            scheduleReconnect()
        }

        override fun connectionLost(cause: Throwable?) {
            if (!isCurrent) return
            _connectStateFlow.value = false
            statusCallBack.connectionLost(cause)
            scheduleReconnect()
        }

        override fun messageArrived(topic: String, message: MqttMessage) {
            if (!isCurrent) return
            val payload = TopicPayload(topic.removePrefix("s/$userId/"), String(message.payload, Charsets.UTF_8))
            // An exception thrown back into Paho would close the connection.
            messageCallbacks.forEach {
                try {
                    it.messageArrived(payload)
                } catch (e: Exception) {
                    Logger.e(e)
                }
            }
            // The flow has no replay, so a payload emitted while nothing is collecting is not
            // kept; the registered callbacks above still receive it.
            messageFlow.tryEmit(payload)
        }

        override fun deliveryComplete(token: IMqttDeliveryToken?) {
        }
    }
}
