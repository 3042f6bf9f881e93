package com.tallatra.skycastle.plugin.update

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.tallatra.skycastle.utilities.Logger

/**
 * Store side of [UpdatePlayStoreDialog]: "update now" opens the app's store page.
 */
object UpdatePlayStoreDialogUtils {

    /**
     * Opens [url] (the link of the server's app info), or this app's Play Store page when it is empty.
     */
    @JvmStatic
    fun rateNow(activity: Activity?, url: String) {
        activity ?: return
        val link = url.ifBlank { "market://details?id=${activity.packageName}" }
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        } catch (anf: ActivityNotFoundException) {
            Logger.d(" ActivityNotFoundException  GoogleMarket Intent not found")
        }
    }
}
