package com.tallatra.skycastle.web

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebViewClient
import androidx.core.view.children
import com.tallatra.skycastle.GameRun
import com.tallatra.skycastle.R
import com.tallatra.skycastle.TestEnv
import com.tallatra.skycastle.plugin.web.IWebLoadStateView
import com.tallatra.skycastle.plugin.web.LoadState
import com.tallatra.skycastle.ui.widget.AppWebView
import com.tallatra.skycastle.utilities.UrlConstants
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** The game's web route shows the server's notice page in the frame it gives; a failed load offers Reload. */
@RunWith(RobolectricTestRunner::class)
class WebPageTest {
    @Test
    fun webRouteShowsNoticeInFrameAndReloadsAfterError() {
        val game = GameRun()
        // frames only as the test gives them: Robolectric would otherwise run the endless loading animation by
        // moving the clock on, past the page's 30 s load timeout
        ShadowChoreographer.setPaused(true)
        game.call("/page/common/web?x=40&y=30&width=600&height=400&cancelable=1&url=" + Uri.encode(UrlConstants.getURL_NOTICE()))
        val page = game.activity.findViewById<View>(R.id.content)
        assertEquals(listOf(40f, 30f), listOf(page.x, page.y))
        assertEquals(listOf(600, 400), listOf(page.layoutParams.width, page.layoutParams.height))
        val web = page.findViewById<AppWebView>(R.id.view_web)
        val shadow = shadowOf(web)
        val url = shadow.lastLoadedUrl
        assertTrue(url, url.startsWith(TestEnv.server!!.baseUrl() + "app/notice.html?"))
        val html = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.string() }
        assertTrue(html, html.contains("<h1>Notice</h1>"))

        // the WebView reports the page loaded
        shadow.webViewClient.onPageStarted(web, url, null)
        shadow.webViewClient.onPageFinished(web, url)
        assertEquals(View.VISIBLE, web.visibility)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.iv_back).visibility)

        // the WebView reports a failed main-frame load
        shadow.webViewClient.onReceivedError(web, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }, object : WebResourceError() {
            override fun getErrorCode() = WebViewClient.ERROR_CONNECT
            override fun getDescription() = "net::ERR_CONNECTION_REFUSED"
        })
        ComposeNodes.frames()
        val state = (web.parent as ViewGroup).children.filterIsInstance<IWebLoadStateView>().single()
        assertEquals(LoadState.ERROR, state.loadState)
        ComposeNodes.click(state as View, "Reload")
        assertEquals(LoadState.LOADING, state.loadState)
        assertEquals(1, shadow.reloadInvocations)
        // the page comes on reload; the loading animation ends, leaving Compose no frame pending for later tests
        shadow.webViewClient.onPageFinished(web, url)
        ComposeNodes.frames()
        assertEquals(LoadState.FINISHED, state.loadState)
    }

    @After
    fun resumeFrames() = ShadowChoreographer.setPaused(false)

    companion object {
        @JvmStatic @BeforeClass fun startServices() { TestEnv.start() }
        @JvmStatic @AfterClass fun stopServices() { TestEnv.stop() }
    }
}
