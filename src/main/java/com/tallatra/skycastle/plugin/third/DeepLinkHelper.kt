/*
 * Asks the Facebook SDK for deferred app link data and passes the target URI's host followed by
 * its path to the callback. With no data or no target URI it only logs, and the callback is never
 * invoked.
 */
package com.tallatra.skycastle.plugin.third

import android.content.Context
import android.util.Log
import com.facebook.applinks.AppLinkData

/**
 *  FaceBook deepLink
 */
object DeepLinkHelper {

    /**
     * 获取 FaceBook 延迟深度链接，回调链接的 host + path
     */
    fun deepLinkAction(context: Context, deepLink: ((deepLinkUri: String?) -> Unit)) {
        AppLinkData.fetchDeferredAppLinkData(context, AppLinkData.CompletionHandler { appLinkData ->
            if (appLinkData != null && appLinkData.targetUri != null) {
                // Host game and path /level/3 give game/level/3, with no separator added.
                deepLink.invoke("${appLinkData.targetUri?.host}${appLinkData.targetUri?.path}")
            } else {
                Log.e("FaceBook DeepLink", "please check deepLink uri !!,hava null object")
            }
        })
    }
}
