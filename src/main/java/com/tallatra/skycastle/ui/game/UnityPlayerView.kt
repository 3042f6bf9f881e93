/*
 * Unity player that makes resume and pause idempotent by tracking isResumed.
 */
package com.tallatra.skycastle.ui.game

import android.content.Context
import com.unity3d.player.UnityPlayer

class UnityPlayerView @JvmOverloads constructor(context: Context) : UnityPlayer(context, null) {

    var isResumed = false

    override fun resume() {
        if (!isResumed) {
            super.resume()
        }
        isResumed = true
    }

    // 仅在处于恢复状态时才调用 pause, 避免重复暂停
    override fun pause() {
        if (isResumed) {
            super.pause()
        }
        isResumed = false
    }

    /**
     * Reports finishing only when the current activity exists and is finishing and the base player
     * also reports finishing; with no activity it returns false.
     */
    override fun isFinishing(): Boolean {
        return (currentActivity?.isFinishing ?: false) && super.isFinishing()
    }
}
