/*
 * A WebView that also acts as a lifecycle observer, set up in its constructor for JavaScript, DOM
 * storage and caching, with a transparent background. Its clients keep link navigations inside
 * this view. Both loadUrl overloads send URLs under UrlConstants.WEB_HOST through the
 * header-taking overload, which merges in SkyCastleService common parameters. Page-finished events
 * from injectLoadStateView pass through a fixed inner listener to whichever listener is currently
 * set. When registered as an observer, a pause reapplies the locale to the open activities.
 */
package com.tallatra.skycastle.ui.widget

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.util.AttributeSet
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.tallatra.libcore.utilities.ActivityUtils
import com.tallatra.skycastle.api.SkyCastleService
import com.tallatra.skycastle.plugin.web.injectLoadStateView
import com.tallatra.skycastle.utilities.LanguageUtil
import com.tallatra.skycastle.utilities.UrlConstants
import java.util.LinkedHashMap

class AppWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr), DefaultLifecycleObserver {

    /**
     * Handed to injectLoadStateView once, at construction. It reads mPageFinishedListener on each
     * call, so a listener set later still receives events and a null one drops them.
     */
    private val onPageFinishedListener = object : PageFinishedListener {
        override fun onPageFinished(view: WebView?, url: String?) {
            mPageFinishedListener?.onPageFinished(
                view, url
            )
        }
    }
    var mPageFinishedListener: PageFinishedListener? = null

    init {
        isLongClickable = true
        // Returning true consumes every long press, so the WebView's own long-press handling never
        // runs.
        setOnLongClickListener { true }
        //WebSettings
        val webSetting: WebSettings = settings
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true)
        webSetting.setDefaultZoom(WebSettings.ZoomDensity.FAR)
        webSetting.javaScriptEnabled = true
        webSetting.allowFileAccess = false
        webSetting.setAppCacheEnabled(true)
        //是否支持缩放
        webSetting.setSupportZoom(false)
        webSetting.domStorageEnabled = true
        webSetting.databaseEnabled = true
        webSetting.cacheMode = WebSettings.LOAD_DEFAULT
        webSetting.defaultTextEncodingName = "UTF-8"
        webSetting.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        webSetting.setSupportZoom(false)
        webSetting.builtInZoomControls = true
        webSetting.useWideViewPort = true
        webSetting.loadWithOverviewMode = true
        webViewClient = AppWebViewClient() //设置WebViewClient
        webChromeClient = AppWebChromeClient()
        setBackgroundColor(Color.TRANSPARENT)
        background?.alpha = 0
        injectLoadStateView(onPageFinishedListener)
    }

    /**
     * On API 25 and below this returns a new default WebViewClient on each call, not the
     * AppWebViewClient set in init.
     */
    override fun getWebViewClient(): WebViewClient {
        return if (android.os.Build.VERSION.SDK_INT > 25) {
            super.getWebViewClient()
        } else {
            WebViewClient()
        }
    }

    /**
     * Runs only if this view is registered as a lifecycle observer. It calls
     * LanguageUtil.setLocale on every activity in ActivityUtils.getActivityList().
     */
    override fun onPause(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onPause(owner)
        ActivityUtils.getActivityList().forEach {
            LanguageUtil.setLocale(it)
        }
    }

    open class AppWebViewClient : WebViewClient() {

        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            // A null URL falls back to the default handling. Otherwise the URL loads in the same
            // view; for an AppWebView that goes through the overriding loadUrl and picks up the
            // common parameters.
            url ?: return super.shouldOverrideUrlLoading(view, url as String?)
            view?.loadUrl(url)
            return true
        }

        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                view.loadUrl(request.url.toString())
                return true
            }
            return super.shouldOverrideUrlLoading(view, request)
        }
    }

    open class AppWebChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
        }

        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            if (title.isNullOrBlank()) {

            } else {

            }
        }
    }

    /**
     * 重写这个方法，如果是以 UrlConstants.WEB_HOST 开头的就自动添加公共参数，
     * 然后调用 loadUrl(String, Map<String, String>)
     */
    override fun loadUrl(url: String) {
        if (url.startsWith(UrlConstants.WEB_HOST)) {
            loadUrl(url, LinkedHashMap<String, String>())
        } else {
            super.loadUrl(url)
        }
    }

    /**
     * Caller headers are added after the common parameters, so the caller wins on a shared key:
     * common {lang=en} plus {lang=fr} sends lang=fr. Both sets go out as HTTP request headers.
     */
    override fun loadUrl(url: String, additionalHttpHeaders: MutableMap<String, String>) {
        if (url.startsWith(UrlConstants.WEB_HOST)) {
            // 如果是以 UrlConstants.WEB_HOST 开头的就自动添加公共参数
            val map = SkyCastleService.getCommonParams()
            map.putAll(additionalHttpHeaders)
            super.loadUrl(url, map)
        } else {
            super.loadUrl(url, additionalHttpHeaders)
        }
    }

    /**
     * Replaces, rather than adds to, the listener that the inner forwarding listener calls.
     */
    fun addWebViewClientListener(pageFinishedListener: PageFinishedListener) {
        this.mPageFinishedListener = pageFinishedListener
    }
}
