/*
 * Shows the account cancellation agreement as a numbered list and lets the user continue only
 * after accepting it. The layout is inflated in onCreateView, and the binding is obtained through
 * viewBindings from that view. The confirm button's enabled state follows the protocol checkbox. A
 * click navigates to the unregister reason screen only when fraProtocol.isChecked, given the
 * logout tips string, returns true.
 */
package com.tallatra.skycastle.ui.user.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.Navigation

import com.tallatra.libcore.utilities.StringUtils
import com.tallatra.skycastle.R
import com.tallatra.skycastle.databinding.FragmentLogoutProtocolBinding
import com.tallatra.skycastle.utilities.viewBindings

import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * 注销协议页面
 */
@AndroidEntryPoint(Fragment::class)
class LogoutProtocolFragment : Hilt_LogoutProtocolFragment() {

    /**
     * Bound from the view returned by onCreateView, so it is usable only from onViewCreated
     * onward.
     */
    private val binding: FragmentLogoutProtocolBinding by viewBindings(FragmentLogoutProtocolBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_logout_protocol, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The button mirrors each checkbox change; before any change it keeps its state from the
        // layout.
        binding.fraProtocol.cbProtocol.setOnCheckedChangeListener { _, isChecked ->
                binding.btnConfirm.isEnabled = isChecked
            }
        binding.btnConfirm.setOnClickListener {
            // A second check at click time, so navigation depends on isChecked's result and not
            // only on the button being enabled.
            if (binding.fraProtocol.isChecked(StringUtils.getString(R.string.ucenter_logoutaccount_tips))) {
                Navigation.findNavController(binding.root).navigate(R.id.action_logoutprotocol_to_unregister_reason)
            }
        }
        binding.txtContent.text = getProtocolContent()

        //屏蔽点击穿透
        binding.root.setOnTouchListener { _, _ -> true }
    }

    private fun getProtocolContent(): String {
        val listContent = listOf(
            StringUtils.getString(R.string.ucenter_logoutprotocol_content_1),
            StringUtils.getString(R.string.ucenter_logoutprotocol_content_2),
            StringUtils.getString(R.string.ucenter_logoutprotocol_content_3),
            StringUtils.getString(R.string.ucenter_logoutprotocol_content_4)
        )
        val stringBuilder = StringBuilder()
        listContent.forEachIndexed { index, _ ->
            stringBuilder.append("${index + 1}.").append(listContent[index])
            stringBuilder.append("\n")
        }
        // Removes the trailing newline, giving "1.A\n2.B\n3.C\n4.D", and also any newlines that
        // end the last string.
        return stringBuilder.trimEnd('\n').toString()
    }

}
