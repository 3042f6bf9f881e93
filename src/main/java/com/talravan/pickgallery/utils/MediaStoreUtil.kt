package com.talravan.pickgallery.utils

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

object MediaStoreUtil {

    @Throws(IOException::class)
    fun copyFileByUri(uri: Uri, context: Context, filePath: String): File {

        // The cache file is named after the last segment of filePath, so two sources with the same
        // name overwrite each other.
        val file = File(context.cacheDir, getFileName(filePath))

        val parcelFileDescriptor =
            context.applicationContext.contentResolver.openFileDescriptor(uri, "r", null)
        parcelFileDescriptor?.use {
            // If the data is not a decodable image, decode returns null: nothing is written and
            // the returned File may not exist. A successful decode is re-encoded as JPEG at
            // quality 80.
            val picBitmap = BitmapFactory.decodeFileDescriptor(it.fileDescriptor)
            picBitmap?.let {
                val baos = ByteArrayOutputStream()
                picBitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos)
                picBitmap.recycle()
                val fos = FileOutputStream(file)

                fos.write(baos.toByteArray())
                fos.flush()
                fos.close()

                baos.close()

            }
        }
        return file
    }


    /**
     * 压缩图片, 沙盒外的图片先复制到应用目录再压缩
     */
    fun compressedImageFile(filePath: String, uri: Uri?, context: Context): File {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On Q and later, a path inside the app's own directories is compressed directly; any
            // other path is first copied out through its Uri.
            val isCompress = queryPathPermission(filePath, context)
            if (isCompress) {
                LubanUtil.syncCompress(context, filePath)[0]
            } else {
                // Without a given Uri, one is looked up by display name; a failed lookup makes the
                // !! below throw NullPointerException.
                val useUri = uri ?: getUriByFilePath(context, filePath)
                val newFilePath = getPathForLuban(useUri!!, context)
                LubanUtil.syncCompress(context, newFilePath).get(0)
            }
        } else {
            LubanUtil.syncCompress(context, filePath)[0]
        }
    }

    /**
     * Returns a path Luban can load. Before Q, or when the path lies in the app's directories,
     * that is the given path; otherwise it is a copy made from uri.
     */
    fun getPathForLuban(filePath: String, uri: Uri, context: Context): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (queryPathPermission(filePath, context)) {
                filePath
            } else {
                getPathForLuban(uri, context)
            }
        } else {
            filePath
        }
    }


    fun getFileName(filePath: String): String {
        var filename = filePath
        val filenames = filePath.split("/")
        // split always yields at least one element, so "a/b.jpg" gives "b.jpg" and a path ending
        // in "/" gives an empty name.
        if (filenames.isNotEmpty()) {
            filename = filenames.last()
        }
        return filename
    }

    /**
     * 把 uri 的内容复制到应用目录, 供 Luban 使用.
     * Luban 不支持 content://
     */
    private fun getPathForLuban(uri: Uri, context: Context): String {
        val contentResolver = context.applicationContext.contentResolver
        // The current time in milliseconds is the fallback name when the query returns null or no
        // rows.
        var fileName = System.currentTimeMillis().toString();
        contentResolver.query(uri, null, null, null, null)?.use {
            if (it.count > 0) {
                it.moveToFirst()
                val column = it.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)
                fileName = it.getString(column)
                it.close()
            }
        }
        return CopyUriToSd.instance.copyUriToExternalFilesDir(context, uri, fileName);
    }

    /**
     * 通过 path 返回 uri
     */
    private fun getUriByFilePath(context: Context, filePath: String): Uri? {
        var uri: Uri? = null
        val collection =
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        // Only the last path segment is matched, so an image with the same display name in another
        // folder can be returned; the first row the cursor yields wins.
        val selection = MediaStore.MediaColumns.DISPLAY_NAME + "=?"
        context.applicationContext.contentResolver.query(
            collection,
            arrayOf(MediaStore.MediaColumns._ID),
            selection,
            arrayOf(getFileName(filePath)),
            null
        )
            ?.use { cursor ->
                if (cursor.moveToFirst()) {
                    uri = ContentUris.withAppendedId(
                        collection,
                        cursor.getLong(0)
                    )
                }
            }
        return uri
    }

    private fun queryPathPermission(filePath: String, context: Context): Boolean {
        // For example, "/storage/emulated/0/Android/data/com.x/files/a.jpg" gives true for package
        // com.x.
        return filePath.contains("/${context.packageName}/")
    }

    fun setFilePath(filePath: String, uri: Uri?, context: Context): String {
        var newFilePath = filePath
        // 沙盒外的路径改用 uri, 参考 queryPathPermission
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (!queryPathPermission(filePath, context)) {
                uri?.let {
                    newFilePath = it.toString()
                }
            }
        }
        return newFilePath
    }

    @JvmOverloads
    @Throws(IOException::class)
    fun addBitmapToAlbum(
        bitmap: Bitmap, displayName: String, compressFormat: Bitmap.CompressFormat, context: Context,
        filePath: String = defaultFilePath(), mimeType: String = "image/*"
    ) = run {
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)
            put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
            // Q and later place the item by relative path under DCIM. Earlier versions store the
            // absolute file path in DATA, which defaults to the public DCIM directory.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM)
            } else {
                put(MediaStore.MediaColumns.DATA, "$filePath/$displayName")
            }
        }
        var compress = false
        val uri = context.applicationContext.contentResolver
            .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        // The result is whether Bitmap.compress at quality 60 succeeded. It stays false if the
        // insert or opening the output stream returns null.
        uri?.let {
            context.applicationContext.contentResolver.openOutputStream(it)?.let { fos ->
                compress = bitmap.compress(compressFormat, 60, fos)
                fos.close()
            }
        }
        compress
    }

    private fun defaultFilePath() = Environment.getExternalStoragePublicDirectory(
        Environment.DIRECTORY_DCIM
    ).absolutePath


    @JvmOverloads
    @Throws(IOException::class)
    fun writeInputStreamToAlbum(
        inputStream: InputStream,
        displayName: String,
        mimeType: String,
        filePath: String = defaultFilePath(),
        context: Context,
    ) = run {
        //新增一条记录
        val contentValues = ContentValues()
        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)
        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/Camera")
        } else {
            contentValues.put(MediaStore.MediaColumns.DATA, "$filePath/$displayName")
        }

        // The caller's stream is wrapped here and closed at the end of the block, even when the
        // insert yields no Uri; the function's result is Unit.
        val input = BufferedInputStream(inputStream)

        // Unlike addBitmapToAlbum, the row goes into the video collection, under DCIM/Camera on Q
        // and later.
        val uri = context.contentResolver.insert(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            contentValues
        )// 执行插入完成真正向系统中添加一条完整记录


        // 把输入流写到系统相册
        uri?.also {
            context.contentResolver.openOutputStream(it)?.also { fos ->
                //写文件
                val output = BufferedOutputStream(fos)
                val temp = ByteArray(1024)
                var length = input.read(temp)
                // read returns -1 at end of stream, so the loop copies in 1024-byte chunks until
                // then.
                while (length >= 0) {
                    output.write(temp, 0, length)
                    output.flush()
                    length = input.read(temp)
                }
                // Closing the buffered stream also closes the stream opened for the Uri.
                output.close()
            }
        }
        //关闭输入流
        input.close()
    }

    @Throws(FileNotFoundException::class)
    fun getBitmapByUrl(context: Context, uri: Uri): Bitmap? {
        // Returns null when the resolver gives no stream or the data cannot be decoded; use closes
        // the stream either way.
        return context.applicationContext.contentResolver.openInputStream(uri)?.use {
            BitmapFactory.decodeStream(it)
        }
    }
}
