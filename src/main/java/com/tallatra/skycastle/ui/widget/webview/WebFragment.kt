/*
 * Shows one url in fragment_webview and ties the web view to this fragment's view. The web view
 * observes the view lifecycle from onViewCreated and is destroyed in onDestroyView, which also
 * clears AgreementAndPolicyUntil.hasMipLink.
 */
package com.tallatra.skycastle.ui.widget.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.tallatra.skycastle.R
import com.tallatra.skycastle.databinding.FragmentWebviewBinding
import com.tallatra.skycastle.utilities.protocol.AgreementAndPolicyUntil
import com.tallatra.skycastle.utilities.protocol.ProtocolProvider
import com.tallatra.skycastle.utilities.viewBindings
import dagger.hilt.android.AndroidEntryPoint

/**
 * Web page of the settings graph (nav id fragment_webview): shows the url given under
 * AgreementAndPolicyUntil.WEB_URL, the account deletion protocol by default.
 */
@AndroidEntryPoint(Fragment::class)
class WebFragment : Hilt_WebFragment() {

    private val binding: FragmentWebviewBinding by viewBindings(FragmentWebviewBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_webview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered on the view lifecycle, so it gets this view's events, not the longer fragment
        // lifecycle.
        viewLifecycleOwner.lifecycle.addObserver(binding.fragmentWebview)
        binding.toolbarAccount.setNavigationOnClickListener { Navigation.findNavController(view).popBackStack() }
        // Any missing argument, including no arguments at all, falls back to the protocol url.
        val url = arguments?.getString(AgreementAndPolicyUntil.WEB_URL)
            ?: ProtocolProvider.getLogoutAccountProtocolUrl()
        binding.fragmentWebview.loadUrl(url)
    }

    override fun onDestroyView() {
        // Destroyed before super.onDestroyView while the binding still reaches the view.
        binding.fragmentWebview.destroy()
        // The protocol link may open this page again.
        AgreementAndPolicyUntil.hasMipLink = false
        super.onDestroyView()
    }
}
