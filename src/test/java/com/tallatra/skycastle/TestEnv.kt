package com.tallatra.skycastle

import com.tallatra.skycastle.data.AppHost
import com.tallatra.skycastle.stubserver.StubServer
import com.tallatra.skycastle.utilities.UrlConstants
import java.io.File
import java.net.ServerSocket
import java.net.Socket

/**
 * What a run needs beside the app: mosquitto and the server stand-in on loopback, and the app's host
 * setting pointed at them (the app's own UrlConstants.dynamic, as a stored or fetched host would be).
 */
object TestEnv {
    private var broker: Process? = null
    var server: StubServer? = null
        private set

    fun start(): StubServer {
        server?.let { return it }
        val mqttPort = freePort()
        val conf = File.createTempFile("mosquitto", ".conf").apply {
            writeText("listener $mqttPort 127.0.0.1\nallow_anonymous true\n")
            deleteOnExit()
        }
        broker = ProcessBuilder("mosquitto", "-c", conf.path).redirectErrorStream(true)
            .redirectOutput(ProcessBuilder.Redirect.DISCARD).start()
        waitForPort(mqttPort)
        System.setProperty("stubserver.mqttPort", mqttPort.toString())
        val s = StubServer.start(0)
        server = s
        UrlConstants.dynamic(AppHost("local", s.baseUrl(), "tcp://127.0.0.1", mqttPort.toString(), s.baseUrl(), s.baseUrl()))
        return s
    }

    fun stop() {
        server?.stop()
        server = null
        broker?.destroy()
        broker = null
    }

    private fun freePort() = ServerSocket(0).use { it.localPort }

    private fun waitForPort(port: Int) {
        repeat(100) {
            try {
                Socket("127.0.0.1", port).close()
                return
            } catch (e: Exception) {
                Thread.sleep(50)
            }
        }
        error("mosquitto did not start on port $port")
    }
}
