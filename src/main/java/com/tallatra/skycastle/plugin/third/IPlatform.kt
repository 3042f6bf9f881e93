/*
 * Abstracts platform actions: an in-app store review with an optional callback, and Facebook deep
 * linking.
 */
package com.tallatra.skycastle.plugin.third

import android.app.Activity
import android.content.Context

interface IPlatform {

    fun showAppStoreInnerReview(activity: Activity, callBack:(() -> Unit)? = null)

    fun faceBookDeepLink(context: Context)
}
