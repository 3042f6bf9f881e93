package com.tallatra.skycastle.ui.game

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.ViewGroup
import com.tallatra.skycastle.ui.BaseActivity

/**
 * Hosts the Unity player: it goes at the back of the view given by getContentView(), which then
 * becomes the content view, and follows this activity's lifecycle.
 */
abstract class UnityPlayerActivity : BaseActivity() {

    protected lateinit var mUnityPlayer: UnityPlayerView

    /** The layout the player is put into; it becomes the content view. */
    abstract fun getContentView(): ViewGroup

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mUnityPlayer = UnityPlayerView(this)
        val contentView = getContentView()
        contentView.addView(
            mUnityPlayer, 0,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        setContentView(contentView)
        mUnityPlayer.requestFocus()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        mUnityPlayer.newIntent(intent)
    }

    override fun onPause() {
        super.onPause()
        // The Play Games sign-in screen covers the game only for a moment: Unity keeps running.
        if (!isStopWithPlayServerLogin) {
            mUnityPlayer.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        isStopWithPlayServerLogin = false
        mUnityPlayer.resume()
    }

    override fun onDestroy() {
        mUnityPlayer.destroy()
        super.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mUnityPlayer.lowMemory()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        mUnityPlayer.configurationChanged(newConfig)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        mUnityPlayer.windowFocusChanged(hasFocus)
    }

    companion object {
        /** Set while the Play Games sign-in activity is on top (GamePlayServiceHelper.signIn). */
        @JvmStatic
        var isStopWithPlayServerLogin = false
    }
}
