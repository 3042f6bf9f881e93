package com.tallatra.skycastle.plugin.web

import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.tallatra.libcore.utilities.ToastUtils
import com.tallatra.skycastle.ui.widget.AppWebView
import com.tallatra.skycastle.ui.widget.PageFinishedListener
import com.tallatra.skycastle.utilities.NetworkUtil

/**
 * Inject a view which contains a message about the web loading state
 * into the web view container as a child view.
 * It will figure out the proper parent ViewGroup.
 *
 * @param [pageFinishListener] you can listen to the finish loading
 * @param [loadStateView] the view showing the load state, it is only added to the parent if it is a [View]
 */
fun AppWebView.injectLoadStateView(
    pageFinishListener: PageFinishedListener? = null,
    loadStateView: IWebLoadStateView = SimpleWebLoadStateView(
        context = context,
        onReloadButtonClick = {
            reloadWebView(this, it)
        }
    )
) {
    // The page stays hidden until a load finishes in LOADING state, so a failed first load never
    // shows a broken page.
    this.visibility = View.GONE
    //1. buffer & loadState checking
    webViewClient = object : BufferWebViewClient(webViewClient) {
        // WebView reports errors for any failed request, such as frames or images, but only a
        // failing main frame switches to ERROR.
        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            if (request?.isForMainFrame == true) {
                loadStateView.loadState = LoadState.ERROR
            }
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // Only LOADING moves to FINISHED, so once ERROR is set, a later page finish neither
            // reveals the page nor clears the error. The listener runs either way.
            if (loadStateView.loadState == LoadState.LOADING) {
                this@injectLoadStateView.visibility = View.VISIBLE
                loadStateView.loadState = LoadState.FINISHED
            }
            pageFinishListener?.onPageFinished(view, url)
        }
    }
    //2.local error view
    // move the load state view into the web view's parent once attached
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View?) {
            val parent = v?.parent
            // A view can have only one parent, so it is detached from its old parent before being
            // added.
            if (loadStateView is View && loadStateView.parent != parent && parent is ViewGroup) {
                if (loadStateView.parent != null && loadStateView.parent is ViewGroup) {
                    (loadStateView.parent as ViewGroup).removeView(loadStateView)
                }
                parent.addView(
                    loadStateView,
                    // just ensure they match
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                )
            }
        }

        override fun onViewDetachedFromWindow(v: View?) {
        }
    })
    //3.timeout checking
    checkLoadTimeout(this, loadStateView)
}

private fun checkLoadTimeout(webView: WebView, loadStateView: IWebLoadStateView) {
    webView.postDelayed({
        // After 30 seconds a load that is still pending becomes ERROR. A finished or failed load
        // is left as is.
        if (loadStateView.loadState == LoadState.LOADING) {
            loadStateView.loadState = LoadState.ERROR
        }
    }, 30_000L)
}

private fun reloadWebView(
    webView: WebView,
    loadStateView: IWebLoadStateView
) {
    // Offline, the state is left unchanged, so the reload button stays visible for another try.
    if (NetworkUtil.isNetworkConnected(webView.context)) {
        loadStateView.loadState = LoadState.LOADING
        webView.reload()
        checkLoadTimeout(webView, loadStateView)
    } else {
        ToastUtils.showShort("no network")
    }
}
