package com.tallatra.skycastle

import android.content.Intent
import android.os.Looper
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.tallatra.skycastle.ui.game.GameMainActivity
import com.tallatra.skycastle.ui.game.UnityBridge
import com.unity3d.player.UnityPlayer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Plays the game's side: starts GameMainActivity as the launcher does (or with [intent]), calls the app through
 * UnityBridge.callApp as the game would, and waits for what the app sends back through UnityPlayer.
 */
class GameRun(intent: Intent? = null) {
    init {
        UnityPlayer.clearSentMessages()
        // A new process has sent the game no user yet (UnityBridge keeps the last one statically).
        UnityBridge.updateLastSyncUser(null)
    }

    val controller: ActivityController<GameMainActivity> = Robolectric.buildActivity(GameMainActivity::class.java, intent).setup()
    val activity: GameMainActivity get() = controller.get()

    fun call(route: String) {
        UnityBridge.callApp(activity, if (route.startsWith("miniparty:")) route else "miniparty://app$route")
        idle()
    }

    /** The answers of [type] (Result2Unity JSON) sent to the game, waiting up to [timeoutMs] for one. */
    fun awaitAnswers(type: String, timeoutMs: Long = 10_000): List<JsonObject> {
        await(timeoutMs) { answers(type).isNotEmpty() }
        return answers(type)
    }

    fun answers(type: String): List<JsonObject> = UnityPlayer.getSentMessages()
        .filter { it[1] == "NativeCallBack" }
        .map { JsonParser.parseString(it[2]).asJsonObject }
        .filter { it.get("type")?.asString == type }

    companion object {
        fun idle() = shadowOf(Looper.getMainLooper()).idle()

        /** Waits until [check] holds, running the main looper meanwhile. */
        fun await(timeoutMs: Long = 10_000, check: () -> Boolean): Boolean {
            val end = System.currentTimeMillis() + timeoutMs
            while (System.currentTimeMillis() < end) {
                idle()
                if (check()) return true
                Thread.sleep(20)
            }
            return false
        }
    }
}
