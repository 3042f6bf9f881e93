/*
 * Callback for a WebView page that finished loading; both arguments may be null.
 */
package com.tallatra.skycastle.ui.widget

import android.webkit.WebView

interface PageFinishedListener {
    fun onPageFinished(view: WebView?, url: String?)
}
