/*
 * Implements IPlatform by delegating the review to GoogleReViewUtil.showReView and the deep link
 * to DeepLinkHelper.deepLinkAction with an empty trailing lambda.
 */
package com.tallatra.skycastle.plugin.third

import android.app.Activity
import android.content.Context

class Platform : IPlatform {
    override fun showAppStoreInnerReview(activity: Activity, callBack: (() -> Unit)?) {
        GoogleReViewUtil.showReView(activity, callBack)
    }

    override fun faceBookDeepLink(context: Context) {
        DeepLinkHelper.deepLinkAction(context) {}
    }
}
