/*
 * Copies the bytes behind a content Uri into a file in app-specific storage and returns that
 * file's path. One routine writes to the external files "temp" directory and the other to a
 * "video" cache directory. Both open the Uri's input stream, check the destination through
 * fileInDir and stream the data across in 1024-byte chunks. The class is reached only through the
 * shared instance, because its constructor is private.
 */
package com.talravan.pickgallery.utils

import android.content.Context
import android.net.Uri
import android.os.Environment
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class CopyUriToSd private constructor() {
    /**
     * The nested object is initialised on first access, so the single instance is built once,
     * lazily, by JVM class initialisation.
     */
    private object Holder {
        val holder = CopyUriToSd()
    }

    companion object {
        val instance = Holder.holder
    }

    /**
     * MediaStoreUtil passes the Uri's display name as fileName. An existing file with that name is
     * overwritten, because FileOutputStream opens without append. If the stream or the directory
     * is null, nothing is written, yet the path string is still returned.
     */
    fun copyUriToExternalFilesDir(context: Context, uri: Uri, fileName: String): String {
        val inputStream = context.contentResolver.openInputStream(uri)//获取Uri的输入流
        val outFile = context.getExternalFilesDir("temp")//获取SD卡中的目录
        inputStream.use {
        if (inputStream != null && outFile != null) {
            val file = fileInDir(outFile.toString(), fileName)//指定的文件名及路径
            val fileOutputStream = FileOutputStream(file)
            fileOutputStream.use {
            val bis = BufferedInputStream(inputStream)//将数据放到缓存流中，避免太大影响性能
            val fos = BufferedOutputStream(fileOutputStream)//同上
            val byteArray = ByteArray(1024)//读写缓冲区
            var bytes = bis.read(byteArray)
            while (bytes > 0) {
                fos.write(byteArray, 0, bytes)
                fos.flush()
                bytes = bis.read(byteArray)
            }
            fos.close()
            fileOutputStream.close()
            bis.close()
            }
        }
        }
        return  "$outFile/${fileName}"
    }

    @Throws(IOException::class)
    fun copyUriToExternalFilesVideoDir(context: Context, uri: Uri, fileName: String):String? {
        val inputStream = context.contentResolver.openInputStream(uri)//获取Uri的输入流
        var filePath: String? = ""
        val state = Environment.getExternalStorageState()
        if (Environment.MEDIA_MOUNTED == state) {
            // The external cache is used only when external storage reports MEDIA_MOUNTED;
            // otherwise the internal cache is used. mkdir below creates only the last directory
            // level.
            filePath = context.externalCacheDir.toString() +File.separator + "video" // 视频缓存目录
        } else {
            filePath = context.cacheDir.toString() +File.separator + "video" // 视频缓存目录
        }
        val baseFile = File("$filePath");
        if (!baseFile.exists()) { // 判断目录是否存在
            baseFile.mkdir()
        }

        inputStream.use {
        if (inputStream != null && filePath != null) {
            val file = fileInDir(filePath, fileName)//指定的文件名及路径
            val fileOutputStream = FileOutputStream(file)
            fileOutputStream.use {
            val bis = BufferedInputStream(inputStream)//将数据放到缓存流中，避免太大影响性能
            val fos = BufferedOutputStream(fileOutputStream)//同上
            val byteArray = ByteArray(1024)//读写缓冲区
            var bytes = bis.read(byteArray)
            while (bytes > 0) {
                fos.write(byteArray, 0, bytes)
                fos.flush()
                bytes = bis.read(byteArray)
            }
            fos.close()
            fileOutputStream.close()
            bis.close()
            }
        }
        }
        return "$filePath/${fileName}"
    }

    /**
     * Both paths are resolved canonically, so a fileName of "../x" under "/a/temp" becomes "/a/x".
     * That path lacks the "/a/temp/" prefix and is refused with an IOException.
     */
    private fun fileInDir(dir: String, fileName: String): File {
        val file = File("$dir/${fileName}")
        val basePath = File(dir).canonicalPath
        if (!file.canonicalPath.startsWith(basePath + File.separator)) {
            throw IOException("Invalid file name: $fileName")
        }
        return file
    }
}
