/*
 * Splits URLs at the first '?' and parses "k=v&k2=v2" strings into ordered key/value pairs.
 * parseUrlParams trims and splits through splitUrl, then passes the part after '?' to
 * generateParams. generateBundleParams copies the same pairs into a Bundle.
 */
package com.tallatra.skycastle.utilities

import android.os.Bundle
import android.text.TextUtils
import java.net.URLDecoder

object UriUtil {

    @JvmStatic
    fun generateBundleParams(paramsStr: String?, params: Bundle? = null): Bundle {
        // A Bundle passed in is filled in place, so its existing entries stay, and for duplicate
        // keys the later value wins.
        val bundle = params ?: Bundle()
        generateParams(paramsStr).forEach {
            bundle.putString(it.first, it.second)
        }
        return bundle
    }

    /**
     *
     * @param paramsStr String 输入参数，不支持带'?'
     */
    @JvmStatic
    fun generateParams(paramsStr: String?): Array<Pair<String, String>> {
        val result = mutableListOf<Pair<String, String>>()
        // A null or empty input gives an empty array.
        if (TextUtils.isEmpty(paramsStr)) return result.toTypedArray()
        val values = paramsStr!!.split("&").toTypedArray()
        for (i in values.indices) {
            // With limit 2, further '=' signs stay in the value, so "a=b=c" gives key "a" and
            // value "b=c". Only the value is URL-decoded.
            val pairs: Array<String> = values[i].split("=", limit = 2).toTypedArray()
            // if there should be an equal sign in the string,
            // otherwise just complete the key
            var key: String? = null
            var value: String = ""
            // split always returns at least one element, so "flag" becomes ("flag", "") and an
            // empty segment in "a=1&&b=2" becomes ("", "").
            if (pairs.isNotEmpty()) {
                key = pairs[0]
                if (pairs.size == 2) {
                    // Decoding turns '+' into a space, and a malformed '%' sequence throws
                    // IllegalArgumentException.
                    value = URLDecoder.decode(pairs[1])
                }
            }
            if (key != null) {
                result.add(Pair(key, value))
            }
        }
        return result.toTypedArray()
    }

    /**
     * 根据'?'拆分，得到url前段和参数部分（如果有）
     */
    @JvmStatic
    fun splitUrl(strUrl: String): Array<String> {
        // Trims characters up to ' ' from both ends: start moves forward first, then end moves
        // back, and an input of only whitespace ends up empty.
        var start = 0
        var end = strUrl.length - 1
        var startValid = false

        while (start <= end) {
            val j = if (startValid) end else start
            val match = strUrl[j] <= ' '
            if (startValid) {
                if (!match) break
                end--
            } else {
                if (!match) startValid = true else start++
            }
        }
        // Only the first '?' splits, so "  /p?a=1?b " gives ["/p", "a=1?b"].
        return (strUrl.subSequence(start, end + 1).toString())
            .split("?", limit = 2)
            .toTypedArray()
    }

    /**
     * 解析参数
     * @param strUrl 输入url（可包含参数，也可以不包含参数）
     * @return Pair<String,Array<Pair<String,String>>?>  第一个值是url前段str，第二个值是参数部分map
     */
    @JvmStatic
    fun parseUrlParams(strUrl: String): Pair<String, Array<Pair<String, String>>?> {
        val values = splitUrl(strUrl)
        var url: String = strUrl
        var pairs = arrayOf<Pair<String, String>>()
        if (values.isNotEmpty()) {
            val urlStart = values[0]
            if (urlStart != null) {
                url = urlStart
            }
            if (values.size == 2) {
                val value = values[1]
                // Parameters are parsed only when a '?' was present, and "/p?" gives an empty
                // array.
                pairs = generateParams(value)
            }
        } else {
            url = ""
        }
        return url to pairs
    }
}
