/*
 * Holds image-loader settings; GlideModel reads only the placeholder and error resources.
 */
package com.tallatra.skycastle.utilities.pictureLoading

data class ImageLoaderConfig (
    var mPlacePicRes: Int,
    var mErrorPicRes: Int,
    var maxDishCache: Int,
    var maxMemoryCache: Int
)
