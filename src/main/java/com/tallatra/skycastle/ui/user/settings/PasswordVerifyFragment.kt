/*
 * Lets the user re-enter their password, checks it locally, asks the view model to verify it, and
 * moves to the change-username screen once the view model reports success. The Next button is
 * enabled only when the input's text-change callback reports true. The clickVerify flag is shared
 * between the click handler and the syncResult observer, so only a result that follows a tap leads
 * to navigation.
 */
package com.tallatra.skycastle.ui.user.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import com.tallatra.skycastle.R
import com.tallatra.skycastle.databinding.FragmentPasswordVerifyBinding
import com.tallatra.skycastle.ui.widget.LoadingDialogHelper
import com.tallatra.skycastle.utilities.CallBackT
import com.tallatra.skycastle.utilities.VerificationAccount
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class PasswordVerifyFragment : Hilt_PasswordVerifyFragment() {

    /**
     * Backing field for the binding, set in onCreateView; the binding getter throws while it is
     * null.
     */
    private var _binding: FragmentPasswordVerifyBinding? = null
    private val binding: FragmentPasswordVerifyBinding
        get() = _binding!!
    private val viewModel by viewModels<AccountViewModel>()
    /**
     * Set only after a tap passes the local check and cleared when navigation happens, so a
     * syncResult value delivered to a new observer without a tap does not navigate.
     */
    private var clickVerify = false
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPasswordVerifyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        setListener()
        //是否同步成功
        viewModel.syncResult.observe(viewLifecycleOwner) {
            // The dialog is hidden on every result, whether it is true or false, so a failed check
            // still closes it.
            LoadingDialogHelper.hideLoadingDialog()
            if (it && clickVerify) {
                clickVerify = false
                Navigation.findNavController(binding.tvNext)
                    .navigate(R.id.action_verify_to_change_username)
            }
        }
        // Consumes every touch on the root so touches do not pass through to views underneath.
        binding.root.setOnTouchListener { _, _ -> true }
    }

    private fun setListener() {
        binding.cePassword.addTextChange(object : CallBackT<Boolean> {
            override fun callBack(t: Boolean) {
                binding.tvNext.isEnabled = t
            }
        })
        binding.tvNext.setOnClickListener {
            val password = binding.cePassword.inputText()
            // If the local check fails, nothing happens: no dialog is shown, the flag is not set
            // and no request is sent.
            if (VerificationAccount.checkPassword(password, null)) {
                LoadingDialogHelper.showLoadingDialog(requireActivity(), false)
                // The flag is set before the request so that the observer sees it when the result
                // arrives.
                clickVerify = true
                viewModel.checkPassword(password)
            }
        }
    }
}
