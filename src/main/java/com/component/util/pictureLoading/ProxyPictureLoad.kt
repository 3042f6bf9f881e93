/*
 * Gives callers one entry point for loading images and forwards each call to a picture-loading
 * strategy. Reading the companion's instance creates the single ProxyPictureLoad through the
 * holder object. That object's init configures the GlideModel singleton with the default config
 * and stores it in the shared mStrategy. Overloads that take a PictureType find their loader
 * through getPicture. The other three overloads call mStrategy directly, so an instance must have
 * been created before they run.
 */
package com.component.util.pictureLoading

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.tallatra.skycastle.R
import com.tallatra.skycastle.utilities.pictureLoading.BasePictureStrategy
import com.tallatra.skycastle.utilities.pictureLoading.GlideModel
import com.tallatra.skycastle.utilities.pictureLoading.ImageLoaderConfig

/**
 * @Description 外部调用 入口
 */
class ProxyPictureLoad {

    //初始化句柄
    private object ProxyHolder {
        /**
         * The holder object builds the single instance the first time it is accessed.
         */
        val instance = ProxyPictureLoad()
    }

    companion object {

        private const val GLIDE = 1

        /**
         * lateinit and shared, so reading it before any ProxyPictureLoad has been constructed
         * throws UninitializedPropertyAccessException.
         */
        @JvmStatic
        lateinit var mStrategy: BasePictureStrategy

        @JvmStatic
        var instance: ProxyPictureLoad =
            ProxyHolder.instance
            /**
             * The setter is private, so callers can only get the object the holder created.
             */
            private set
    }

    /**
     * 采用何种加载方式：
     * GLIDE 为默认加载方式
     */
    enum class PictureType {
        /**
         * Only GLIDE has its own branch; PICASSO and FRESCO resolve to whatever mStrategy holds.
         */
        GLIDE, PICASSO, FRESCO
    }

    /**
     * Built on first read, which happens inside initModel: the same colour resource twice, then 50
     * * 1024 * 1024 = 52,428,800 and 10 * 1024 * 1024 = 10,485,760.
     */
    val mDefaultConfig by lazy {
        ImageLoaderConfig(
            R.color.color_e8e7e7,
            R.color.color_e8e7e7,
            50 * 1024 * 1024,
            10 * 1024 * 1024
        )
    }

    init {
        initModel()
    }

    /**
     * 初始化图片加载策略
     */
    private fun initModel() {
        // Only the GLIDE entry acts, so after the loop mStrategy is the GlideModel instance
        // carrying mDefaultConfig.
        for (pictureType in PictureType.values()) {
            when (pictureType) {
                PictureType.GLIDE -> {
                    GlideModel.getInstance().apply {
                        setLoaderConfig(mDefaultConfig)
                        mStrategy = this
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * This overload and the next two bypass getPicture and use mStrategy directly.
     */
    fun load(obj: Any?, imageView: ImageView) {
        mStrategy.load(obj, imageView)
    }


    fun load(obj: Any?, imageView: ImageView?, options: RequestOptions?) {
        mStrategy.load(obj, imageView, options)
    }

    fun load(
        obj: Any?, imageView: ImageView,
        listener: RequestListener<Drawable>
    ) {
        mStrategy.load(obj, imageView, listener)
    }

    /**
     * 外部加载图片入口
     * @param url
     * @param imageView
     * @param type  可使用枚举自定义配置默认Glide
     */
    fun load(
        url: String?, imageView: ImageView,
        type: PictureType = PictureType.GLIDE
    ) {
        getPicture(type)?.load(url, imageView)
    }

    @JvmOverloads
    fun load(
        context: Context, url: String?,
        resource: Int, imageView: ImageView,
        type: PictureType = PictureType.GLIDE
    ) {
        getPicture(type)?.load(context, url, resource, imageView)
    }

    @JvmOverloads
    fun load(
        context: Context, url: String?,
        resource: Int, error: Int,
        imageView: ImageView,
        type: PictureType = PictureType.GLIDE
    ) {
        getPicture(type)?.load(context, url, resource, error, imageView)
    }

    @JvmOverloads
    fun load(
        context: Context, url: String?,
        resource: Int, imageView: ImageView,
        listener: GlideListener,
        priority: Priority = Priority.NORMAL,
        type: PictureType = PictureType.GLIDE
    ) {
        getPicture(type)?.load(context, url, resource, imageView, listener, priority)
    }

    @JvmOverloads
    fun load(
        context: Context, url: String?,
        imageView: ImageView,
        type: PictureType = PictureType.GLIDE
    ) {
        getPicture(type)?.load(context, url, imageView)
    }

    @JvmOverloads
    fun loadForPriority(
        context: Context, url: String?, resource: Int,
        imageView: ImageView, priority: Priority = Priority.NORMAL,
        type: PictureType = PictureType.GLIDE
    ) {
        // Uses the strategy's overload that takes a priority but no listener.
        getPicture(type)?.load(context, url, resource, imageView, priority)
    }

    /**
     *
     * 根据类别返回对应的加载方式
     * @return 对应加载句柄
     */
    private fun getPicture(type: PictureType) =
        when (type) {
            // GLIDE fetches GlideModel's instance again rather than reading mStrategy; every other
            // type gets mStrategy, which initModel set to that same GlideModel.
            PictureType.GLIDE -> GlideModel.getInstance()
            else -> mStrategy
        }
}
