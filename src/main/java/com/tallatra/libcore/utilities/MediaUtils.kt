/*
 * Saves images and videos from a file path into the shared album through MediaStoreUtil, using the
 * Application from Utils.getApp() as the context. Images are decoded to a Bitmap and compressed
 * again, while videos are handed over as a stream of the file's bytes.
 */
package com.tallatra.libcore.utilities

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.webkit.MimeTypeMap
import com.talravan.pickgallery.utils.MediaStoreUtil
import java.io.File
import java.io.FileInputStream
import java.io.IOException

/**
 * Copies a local file into the system album (DCIM) through MediaStoreUtil, under its own file
 * name. Throws when the file can't be read or the copy fails.
 */
object MediaUtils {

    @JvmStatic
    @Throws(IOException::class)
    fun saveImage2Album(path: String) {
        val file = File(path)
        // decodeFile returns null for a missing or undecodable file, so that case becomes an
        // IOException.
        val bitmap = BitmapFactory.decodeFile(path) ?: throw IOException("not an image: $path")
        // Only a png extension, in any case, keeps PNG; any other, such as photo.webp, is written
        // as JPEG with image/jpeg.
        val isPng = file.extension.equals("png", ignoreCase = true)
        val saved = MediaStoreUtil.addBitmapToAlbum(
            bitmap,
            file.name,
            if (isPng) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG,
            Utils.getApp(),
            mimeType = if (isPng) "image/png" else "image/jpeg"
        )
        // The bitmap is recycled before the check, so its memory is released whether or not the
        // save succeeded.
        bitmap.recycle()
        if (!saved) throw IOException("image not saved: $path")
    }

    @JvmStatic
    @Throws(IOException::class)
    fun saveVideo2Album(path: String) {
        val file = File(path)
        // An unknown extension falls back to video/mp4; clip.MOV is looked up as mov.
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase())
            ?: "video/mp4"
        MediaStoreUtil.writeInputStreamToAlbum(
            FileInputStream(file),
            file.name,
            mimeType,
            context = Utils.getApp()
        )
    }
}
