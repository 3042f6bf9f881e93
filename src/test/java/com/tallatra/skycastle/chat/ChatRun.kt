package com.tallatra.skycastle.chat

import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.tallatra.skycastle.GameRun
import com.tallatra.skycastle.R
import com.tallatra.skycastle.TestEnv
import com.tallatra.skycastle.data.AppDatabase
import com.tallatra.skycastle.data.user.UserRepository
import com.tallatra.skycastle.di.DbManager
import com.tallatra.skycastle.plugin.im.dao.User
import com.tallatra.skycastle.plugin.im.dao.UserRelation
import com.tallatra.skycastle.ui.chat.message.ChatMessageFragment
import com.tallatra.skycastle.ui.chat.message.ChatMessageModule
import com.tallatra.skycastle.ui.game.GameBridgeViewModel
import com.unity3d.player.UnityPlayer
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.runBlocking
import org.eclipse.paho.client.mqttv3.MqttClient
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence

/**
 * The two sides of a chat: user A is the app, logged in from the start as the game does (auto_login);
 * user B logs in over HTTP and speaks MQTT as a plain Paho client in the app's topic layout
 * (publishes c/B/T, reads s/B/+).
 */
class ChatRun {
    val game = GameRun()
    val a: String
    val b = Peer(login())

    init {
        game.call("/action/user/auto_login")
        check(GameRun.await(20_000) { im().any { it["topic"].asString == "LINK" && it["payload"].asString == "0" } }) { "IM not connected" }
        a = UserRepository.currentLoginUser!!.userCode
    }

    /** A and [peer] become friends on the server; waits until A's app stores [peer] as a friend with a nick. */
    fun befriend(peer: String = b.code): User {
        TestEnv.server!!.addFriend(a, peer)
        var u: User? = null
        check(GameRun.await { db { userDao().queryUser(peer) }?.takeIf { it.relation == UserRelation.ACCEPTED && !it.nick.isNullOrEmpty() }?.also { u = it } != null }) { "friend not stored: " + db { userDao().queryUser(peer) } }
        return u!!
    }

    fun <T> db(block: suspend AppDatabase.() -> T): T = runBlocking { DbManager.roomDb.block() }

    /** The `im` answers the app sent the game (IMObj.IMPubackForApp): their data {topic, payload}. */
    fun im(): List<JsonObject> = UnityPlayer.getSentMessages().filter { it[1] == "IMPubackForApp" }
        .map { JsonParser.parseString(it[2]).asJsonObject.getAsJsonObject("data") }

    fun close() {
        b.client.disconnect()
        val bridge = game.activity.supportFragmentManager.findFragmentById(R.id.fragment_bridge)!!
        ViewModelProvider(bridge)[GameBridgeViewModel::class.java].disconnectIM()
        GameRun.idle()
    }

    /** Opens the chat screen with [peer] as the game does; returns the screen's view model. */
    fun openChat(peer: String): ChatMessageModule {
        game.call("/page/im/chatMessage?userCode=$peer")
        val chat = game.activity.supportFragmentManager.findFragmentById(R.id.container) as ChatMessageFragment
        return ViewModelProvider(chat)[ChatMessageModule::class.java]
    }

    companion object {
        /** A new tourist account of the server, logged in from another device: its userCode (= imUserId). */
        fun login(): String {
            val c = URL(TestEnv.server!!.baseUrl() + "acc/pub/v1/login/tourist").openConnection() as HttpURLConnection
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            c.outputStream.use { it.write("deviceId=peer-${System.nanoTime()}".toByteArray()) }
            val data = JsonParser.parseString(c.inputStream.reader().readText()).asJsonObject.getAsJsonObject("data")
            return data["userCode"].asString
        }
    }

    class Peer(val code: String) {
        val received = ConcurrentLinkedQueue<Pair<String, JsonObject>>()
        val client = MqttClient("tcp://127.0.0.1:" + System.getProperty("stubserver.mqttPort"), "peer-$code", MemoryPersistence()).apply {
            connect()
            subscribe("s/$code/+", 1) { topic, m -> received.add(topic.substringAfterLast('/') to JsonParser.parseString(String(m.payload)).asJsonObject) }
        }

        fun send(topic: String, json: String) = client.publish("c/$code/$topic", json.toByteArray(), 1, false)

        fun text(to: String, text: String) = send("MS", """{"conversation":{"type":0,"target":"$to","line":0},"fromUser":"$code","content":{"type":1,"content":"$text","searchableContent":"$text","persistFlag":3}}""")

        fun await(topic: String): JsonObject {
            var found: JsonObject? = null
            check(GameRun.await { received.firstOrNull { it.first == topic }?.also { received.remove(it); found = it.second } != null }) { "no $topic for $code" }
            return found!!
        }

        /** Pulls as the server's notice asks (MN, then MP from head-1): the contents that came. */
        fun pull(): List<String> {
            send("MP", """{"id":"${await("MN")["head"].asLong - 1}","type":0}""")
            return await("MP").getAsJsonArray("message").map { it.asJsonObject["content"].asJsonObject["content"].asString }
        }
    }
}
