/*
 * Shows a web page inside a fragment whose content box position, size and back button come from
 * string arguments. onViewCreated reads the arguments, lays out the content box and back button,
 * and loads the url with the common query parameters appended. Once the page finishes loading, it
 * shows the back button and dims the backdrop. Binding comes lazily from
 * WebFragmentViewBindingLazy and is cast on each read, so it is only usable while the fragment has
 * a view.
 */
package com.tallatra.skycastle.ui.comm

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.viewbinding.ViewBinding
import com.tallatra.skycastle.R
import com.tallatra.skycastle.databinding.FragmentWebBinding
import com.tallatra.skycastle.ui.widget.PageFinishedListener
import com.tallatra.skycastle.utilities.UrlConstants
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

@com.alibaba.android.arouter.facade.annotation.Route(path = com.tallatra.skycastle.route.ROUTE_APP_WEB_PAGE)
@AndroidEntryPoint(Fragment::class)
class WebFragment : Hilt_WebFragment() {

    private val bindingDelegate: Lazy<ViewBinding> = WebFragmentViewBindingLazy(this)

    private val binding: FragmentWebBinding
        get() = bindingDelegate.value as FragmentWebBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_web, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // tie the web view to the fragment lifecycle
        lifecycle.addObserver(binding.viewWeb)

        binding.ivBack.setOnClickListener { activity?.onBackPressed() }

        var isVisibleCancelButton = false
        arguments?.let {
            // Only the exact string "1" enables the back button; a clickable root consumes touches
            // so they do not reach views behind the fragment.
            isVisibleCancelButton = it.getString("cancelable") == "1"
            binding.root.isClickable = isVisibleCancelButton
            // A non-numeric string makes toFloat or toInt throw NumberFormatException; a missing
            // key falls back to position 0 and size -1, which is MATCH_PARENT.
            val x = it.getString("x")?.toFloat() ?: 0f
            val y = it.getString("y")?.toFloat() ?: 0f
            val width = it.getString("width")?.toInt() ?: -1
            val height = it.getString("height")?.toInt() ?: -1
            binding.content.x = x
            binding.content.y = y
            binding.content.layoutParams = binding.content.layoutParams.apply {
                this.width = width
                this.height = height
            }
            binding.ivBack.layoutParams = binding.ivBack.layoutParams.apply {
                // The back button is a square a twelfth of the content width, so 1560 gives 130 by
                // 130, while the -1 default truncates to 0.
                this.width = width / 12
                this.height = this.width
            }
        }
        // pick url from arguments, default is notice
        val startUrl : String = arguments?.getString("url") ?: UrlConstants.getURL_NOTICE()
        // show the back button and dim the background once the page has loaded
        binding.viewWeb.addWebViewClientListener(object : PageFinishedListener {
            override fun onPageFinished(view: WebView?, url: String?) {
                // The page can finish after the view is destroyed, and reading binding then would
                // fail in requireView.
                if (this@WebFragment.view != null) {
                    binding.ivBack.visibility = if (isVisibleCancelButton) View.VISIBLE else View.GONE
                    // "#4D000000" is black at about 30 percent opacity.
                    binding.root.setBackgroundColor(
                        if (isVisibleCancelButton)
                            Color.parseColor("#4D000000")
                        else
                            Color.TRANSPARENT
                    )
                }
            }
        })

        // With no common params, the url just gains a trailing "?".
        binding.viewWeb.loadUrl(startUrl + commonParams2Pairs())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Destroys the WebView only while the fragment still reports a view.
        if (view != null) {
            binding.viewWeb.destroy()
        }
    }
}
