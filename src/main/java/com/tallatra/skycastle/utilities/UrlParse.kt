package com.tallatra.skycastle.utilities

import android.net.Uri
import com.tallatra.skycastle.route.SCHEME

object UrlParse {
    /**
     * True for the app's own deep links (scheme "miniparty").
     */
    @JvmStatic
    fun IsSpecialUri(url: String): Boolean = SCHEME.equals(Uri.parse(url).scheme, ignoreCase = true)

    @JvmStatic
    fun getUriParam(uri: Uri, key: String): String? = uri.getQueryParameter(key)
}
