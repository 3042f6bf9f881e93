/*
 * Offers an injectable singleton that opens Google's in-app review flow on the given activity and
 * ignores its completion callback.
 */
package com.tallatra.skycastle.data.review

import android.app.Activity
import com.tallatra.skycastle.plugin.third.GoogleReViewUtil
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ReViewRepository @Inject constructor() {
    /**
     * 显示google自带 app应用内评价
     */
    fun showReview(activity: Activity) {
        GoogleReViewUtil.showReView(activity) {}
    }
}
