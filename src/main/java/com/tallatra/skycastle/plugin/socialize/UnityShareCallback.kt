/*
 * Bridges share results from the socialize SDK to Unity. onStart remembers the platform and starts
 * watching activity resumes. onResult, onError and onCancel each clear that state, stop watching,
 * log, and call UnityBridge.toUnityForShare with the matching UnityShareMedia. For WEIXIN and
 * WEIXIN_CIRCLE, coming back to GameMainActivity is itself taken as success, so those shares end
 * through onResult even without an SDK result. The lifecycle callback is registered in onStart and
 * removed in each ending callback so that it stops firing once the share is over.
 */
package com.tallatra.skycastle.plugin.socialize

import android.app.Activity
import android.os.Build
import com.tallatra.libcore.utilities.Utils
import com.tallatra.skycastle.ui.game.GameMainActivity
import com.tallatra.skycastle.ui.game.UnityBridge
import com.tallatra.skycastle.utilities.SimpleActivityLifecycleCallbacks
import com.dallafen.socialize.UMShareListener
import com.dallafen.socialize.bean.SHARE_MEDIA

class UnityShareCallback(private val gameActivity: GameMainActivity, private val mapId: String?) : UMShareListener() {

    /**
     * Platform of the share in progress; it is null when no share is pending, which keeps later
     * resumes from reporting again.
     */
    private var sharingMedia: SHARE_MEDIA? = null

    private val lifecycleCallbacks = object : SimpleActivityLifecycleCallbacks() {
        override fun onActivityResumed(activity: Activity) {
            super.onActivityResumed(activity)
            // Needed because below API 29 the callback is registered on the whole Application and
            // sees the resume of every activity.
            if (activity is GameMainActivity) {
                // 微信分享返回游戏时按分享成功处理
                if (sharingMedia == SHARE_MEDIA.WEIXIN || sharingMedia == SHARE_MEDIA.WEIXIN_CIRCLE) {
                    onResult(sharingMedia!!)
                }
            }
        }
    }

    private fun registerCallback() {
        // Activity.registerActivityLifecycleCallbacks exists only from API 29, so older devices
        // register app-wide instead.
        if (Build.VERSION.SDK_INT >= 29) {
            gameActivity.registerActivityLifecycleCallbacks(lifecycleCallbacks)
        } else {
            Utils.getApp().registerActivityLifecycleCallbacks(lifecycleCallbacks)
        }
    }

    private fun unregisterCallback() {
        if (Build.VERSION.SDK_INT >= 29) {
            gameActivity.unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
        } else {
            Utils.getApp().unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
        }
    }

    /**
     * 分享开始的回调
     *
     * @param platform 平台类型
     */
    override fun onStart(platform: SHARE_MEDIA) {
        sharingMedia = platform
        registerCallback()
        val shareType = LogShareType.getShareMediaLogType(platform)
        reportShareStartLog(shareType)
    }

    fun reportShareStartLog(shareType: String) {

    }

    /**
     * 分享成功的回调
     *
     * @param platform 平台类型
     */
    override fun onResult(platform: SHARE_MEDIA) {
        // Cleared before reporting so that a later resume cannot call onResult a second time.
        sharingMedia = null
        unregisterCallback()

        val shareType = LogShareType.getShareMediaLogType(platform)
        reportShareResultLog(shareType, true)

        // A platform with no UnityShareMedia entry yields null, and then Unity is not told.
        value2UnityShareMedia(platform)?.let {
            UnityBridge.toUnityForShare(true, it)
        }
    }

    fun reportShareResultLog(shareType: String, isSuccess: Boolean) {

    }

    /**
     * 分享失败的回调
     *
     * @param platform 平台类型
     * @param t 错误原因
     */
    override fun onError(platform: SHARE_MEDIA, t: Throwable) {
        sharingMedia = null
        unregisterCallback()

        val shareType = LogShareType.getShareMediaLogType(platform)
        reportShareResultLog(shareType, false)

        value2UnityShareMedia(platform)?.let {
            UnityBridge.toUnityForShare(false, it, t.message)
        }
    }

    /**
     * 分享取消的回调
     *
     * @param platform 平台类型
     */
    override fun onCancel(platform: SHARE_MEDIA) {
        sharingMedia = null
        unregisterCallback()

        val shareType = LogShareType.getShareMediaLogType(platform)
        reportShareResultLog(shareType, false)

        value2UnityShareMedia(platform)?.let {
            UnityBridge.toUnityForShare(false, it, "cancel")
        }
    }
}
