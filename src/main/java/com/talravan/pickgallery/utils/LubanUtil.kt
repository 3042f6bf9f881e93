/*
 * Wraps the Luban image compressor. getBuild turns a Uri, File, String or non-empty list into a
 * Luban builder, and the async and sync entry points apply the same ignoreBy(50) setting before
 * launching or running it.
 */
package com.talravan.pickgallery.utils

import android.content.Context
import android.net.Uri
import java.io.File
import kotlin.TypeCastException
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

object LubanUtil {
    private fun <T> getBuild(context: Context, type: T): Luban.Builder {
        return when (type) {
            is Uri -> checkQ(Luban.with(context), type).load(type)
            is File -> Luban.with(context).load(type)
            is String -> checkQ(Luban.with(context), type).load(type)
            is List<*> -> {
                if (type.size <= 0) {
                    throw  Exception("$type size  must be than zero ")
                }


                // Only the first element is checked, so a list is accepted whenever its head is a
                // Uri, File or String.
                when (type[0]) {
                    is Uri, is File, is String -> checkQ(Luban.with(context), type).load(type)
                    else -> throw TypeCastException("$type is unsupported parameter type ")
                }
            }
            else -> throw TypeCastException("$type is unsupported parameter type ")
        }
    }

    private fun <T> checkQ(builder: Luban.Builder, type: T): Luban.Builder {
        if (type is String || type is Uri) {
            check(!(type as? String ?: type.toString()).contains("content://")) { "Luban can not support $type " }
        }
        return builder
    }

    fun <T> asyncCompress(context: Context, type: T, listener: OnCompressListener?) {
        checkNotNull(listener) { "OnCompressListener can not null" }
        val build = getBuild(context, type)
        build.ignoreBy(50).setCompressListener(listener).launch()
    }

    fun <T> syncCompress(context: Context, type: T): MutableList<File> {
        val build = getBuild(context, type)
        val files = build.ignoreBy(50).get()
        return files
    }


}
