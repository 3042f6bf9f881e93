package com.tallatra.skycastle.route.processor

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.tallatra.skycastle.utilities.showTipsDialog

/**
 *  全局弹框支持
 */
class DialogAction : ActionService {

    override fun init(context: Context?) {

    }

    override fun doAction(context: Context, postcard: Postcard) {
        val title = postcard.extras?.getString("title")
        val msg = postcard.extras?.getString("message")
        // The dialog needs an Activity. The title and message may be null.
        if (context is Activity) {
            showTipsDialog(context, title , msg)
        }
    }
}
