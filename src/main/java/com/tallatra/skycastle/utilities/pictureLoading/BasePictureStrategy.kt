/*
 * Declares the image-loading contract: overloads that put a picture into an ImageView, differing
 * in whether a context, placeholder or error resource, request options, listener or priority is
 * passed. GlideModel implements every overload with Glide.
 */
package com.tallatra.skycastle.utilities.pictureLoading

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions

/**
 * The first three overloads take a nullable view and an untyped source passed straight to Glide;
 * the rest need a context and a string URL.
 */
interface BasePictureStrategy {
    fun load(any: Any?, imageView: ImageView?)
    fun load(any: Any?, imageView: ImageView?, options: RequestOptions?)
    fun load(any: Any?, imageView: ImageView?, requestListener: RequestListener<Drawable>)
    fun load(
        context: Context,
        url: String?,
        resource: Int,
        imageView: ImageView
    )

    fun load(
        context: Context,
        url: String?,
        resource: Int,
        imageView: ImageView,
        priority: Priority
    )

    fun load(
        context: Context,
        url: String?,
        resource: Int,
        imageView: ImageView,
        listener: RequestListener<Drawable>,
        priority: Priority
    )

    fun load(context: Context, url: String?, resource: Int, error: Int, imageView: ImageView)
    fun load(context: Context, url: String?, imageView: ImageView)
}
