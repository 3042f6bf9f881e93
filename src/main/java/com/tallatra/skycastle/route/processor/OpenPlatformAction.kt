/*
 * Opens the route's url value with an ACTION_VIEW intent, so the system picks an app that can show
 * it, such as a browser.
 */
package com.tallatra.skycastle.route.processor

import com.alibaba.android.arouter.facade.annotation.Route
import com.tallatra.skycastle.route.ROUTE_APP_OPEN_PLATFORM
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.alibaba.android.arouter.facade.Postcard
import com.tallatra.skycastle.utilities.Logger

/**
 * 打开默认浏览器
 */
@Route(path = ROUTE_APP_OPEN_PLATFORM)
class OpenPlatformAction : ActionService {

    override fun init(context: Context?) {

    }

    override fun doAction(context: Context, postcard: Postcard) {
        val url = postcard.extras.getString("url")
        // Only ActivityNotFoundException is caught, for when no app handles the intent; it is
        // logged and the call returns.
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (anf: ActivityNotFoundException) {
            Logger.d(" ActivityNotFoundException  GoogleMarket Intent not found")
            anf.printStackTrace()
        }
    }
}
