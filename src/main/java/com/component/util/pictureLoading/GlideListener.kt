/*
 * Turns the outcome of a Glide drawable request into a single Boolean callback: true when the
 * resource is ready and false when loading fails.
 */
package com.component.util.pictureLoading

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.tallatra.skycastle.utilities.CallBackT

class GlideListener(val callBack: CallBackT<Boolean>) : RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        //加载失败
        callBack.callBack(false)
        // Returning false lets Glide carry on with its own failure handling, so the target can
        // still show its error drawable.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        //加载成功
        callBack.callBack(true)

        // Returning false lets Glide put the drawable on the target itself, so the callback only
        // reports success.
        return false
    }
}
