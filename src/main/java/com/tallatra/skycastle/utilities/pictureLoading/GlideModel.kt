/*
 * Loads pictures into ImageViews through Glide, using one instance reached by getInstance. The
 * overloads with an untyped source use Glide.with(Utils.getApp()) and the shared listener. When no
 * options are passed, they fall back to cached defaults built from the stored ImageLoaderConfig,
 * so setLoaderConfig must run first. The context-and-URL overloads ignore that config and take
 * their placeholder, error drawable, size and priority from the arguments.
 */
package com.tallatra.skycastle.utilities.pictureLoading

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.tallatra.libcore.utilities.Utils
import com.tallatra.skycastle.R

class GlideModel : BasePictureStrategy {

    /**
     * Set only through setLoaderConfig; reading it before then throws
     * UninitializedPropertyAccessException, which the untyped-source loads would hit.
     */
    private lateinit var mImageLoaderConfig: ImageLoaderConfig

    fun setLoaderConfig(config: ImageLoaderConfig) {
        mImageLoaderConfig = config
    }

    /**
     * One listener instance, shared by every load that doesn't pass its own.
     */
    private val requestListener = GlideModelRequestListener()

    override fun load(any: Any?, imageView: ImageView?, options: RequestOptions?) {
        // A null view ends the call silently, without starting a request.
        imageView ?: return
        // Falls back to the shared default options when none are given
         (options ?: getOptions(mImageLoaderConfig))?.let {
            Glide.with(Utils.getApp()).applyDefaultRequestOptions(it).load(any)
                .listener(requestListener)
                .into(imageView)
        }
    }

    override fun load(any: Any?, imageView: ImageView?) {
        imageView ?: return
         getOptions(mImageLoaderConfig)?.let {
            Glide.with(Utils.getApp()).applyDefaultRequestOptions(it).load(any)
                .listener(requestListener)
                .into(imageView)
        }
    }

    /**
     * Same as the two-argument load, but the caller's listener replaces the shared logging one.
     */
    override fun load(any: Any?, imageView: ImageView?, listener: RequestListener<Drawable>) {
        imageView ?: return
         getOptions(mImageLoaderConfig)?.let {
            Glide.with(Utils.getApp()).applyDefaultRequestOptions(it).load(any)
                .listener(listener)
                .into(imageView)
        }
    }

    override fun load(context: Context, url: String?, resource: Int, imageView: ImageView) {
        Glide.with(context).load(url).placeholder(resource).into(imageView)
    }

    override fun load(
        context: Context,
        url: String?,
        resource: Int,
        imageView: ImageView,
        listener: RequestListener<Drawable>,
        priority: Priority
    ) {
        // Sizes the request to the view's width and height as they stand at call time, so a view
        // not yet laid out passes zeros.
        Glide.with(context).load(url).placeholder(resource)
            .override(imageView.width, imageView.height)
            .priority(priority).listener(listener).into(imageView)
    }

    override fun load(
        context: Context,
        url: String?,
        resource: Int,
        error: Int,
        imageView: ImageView
    ) {
        Glide.with(context).load(url).placeholder(resource).error(error).into(imageView)
    }

    override fun load(context: Context, url: String?, imageView: ImageView) {
        // Uses a fixed color resource as the placeholder; no error drawable is set.
        load(context, url, R.color.color_e8e7e7, imageView)
    }

    override fun load(
        context: Context,
        url: String?,
        resource: Int,
        imageView: ImageView,
        priority: Priority
    ) {
        Glide.with(context).load(url).placeholder(resource)
            .override(imageView.width, imageView.height)
            .priority(priority).into(imageView)
    }

    companion object {
        private const val TAG = "GlideModel"

        fun getInstance(): GlideModel = GlideHolder.instance

        /**
         * Built once per process: later configs never change it. Each getter keeps its own copy.
         */
        private var options: RequestOptions? = null

        private var options2: RequestOptions? = null

        /**
         * Error and placeholder both come from the config; once built, this never returns null,
         * though the return type allows it.
         */
        fun getOptions(config: ImageLoaderConfig): RequestOptions? {
            if (options == null) {
                options = RequestOptions
                    .errorOf(config.mErrorPicRes)
                    .placeholder(config.mPlacePicRes)
            }
            return options
        }

        fun getOptions2(config: ImageLoaderConfig): RequestOptions? {
            if (options2 == null) {
                options2 = RequestOptions
                    .errorOf(config.mErrorPicRes)
                    .transform(RoundedCorners(6))
                    .placeholder(config.mPlacePicRes)
            }
            return options2
        }
    }

    /**
     * Holder object: the single GlideModel is created when getInstance first touches it.
     */
    private object GlideHolder{
        val instance: GlideModel = GlideModel()
    }
}
