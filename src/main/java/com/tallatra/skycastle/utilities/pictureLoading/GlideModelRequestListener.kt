/*
 * Logs the outcome of each Glide request it is attached to, failure or success, through Logger.e
 * with the exception or resource, the model and the first-resource flag, and never consumes the
 * event.
 */
package com.tallatra.skycastle.utilities.pictureLoading

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.tallatra.skycastle.utilities.Logger

internal class GlideModelRequestListener : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        Logger.e("GlideModel | onLoadFailed| $e  | $model  |  $isFirstResource  | ")
        // Returning false lets Glide go on to show the error drawable on the target.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        Logger.e(
            "GlideModel | ${System.currentTimeMillis()} | onResourceReady" + " | Glide Load Failed | $resource  | $model  | $target  | $dataSource" +
                "  | $isFirstResource  | "
        )
        // False lets Glide set the resource on the target as usual.
        return false
    }
}
