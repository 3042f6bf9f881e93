/*
 * Shows a tips dialog from the title and message route values, using empty strings for missing
 * ones, and does nothing unless the caller is an Activity.
 */
package com.tallatra.skycastle.route.processor

import com.alibaba.android.arouter.facade.annotation.Route
import com.tallatra.skycastle.route.ROUTE_APP_DIALOG
import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.tallatra.skycastle.utilities.showTipsDialog

/**
 *  全局弹框支持
 */
@Route(path = ROUTE_APP_DIALOG)
class DialogAction : ActionService {

    override fun init(context: Context?) {

    }

    override fun doAction(context: Context, postcard: Postcard) {
        val title = postcard.extras?.getString("title")
        val msg = postcard.extras?.getString("message")
        if (context is Activity) {
            context.showTipsDialog(title.orEmpty(), msg.orEmpty())
        }
    }
}
