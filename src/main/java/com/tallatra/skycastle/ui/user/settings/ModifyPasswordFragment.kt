/*
 * Lets a signed-in user change their password by entering the old password, a new one and a
 * confirmation. Each field's text-change callback re-runs verifyFinishState, which enables the
 * finish button only while all three fields pass the length check. On click the inputs are
 * validated, a loading dialog is shown and AccountViewModel.modifyPassword is called. The
 * syncResult observer hides the dialog and, on success, leaves the screen.
 */
package com.tallatra.skycastle.ui.user.settings

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import com.tallatra.libcore.utilities.StringUtils
import com.tallatra.libcore.utilities.ToastUtils
import com.tallatra.skycastle.R
import com.tallatra.skycastle.databinding.FragmentModifyPasswordBinding
import com.tallatra.skycastle.ui.widget.LoadingDialogHelper
import com.tallatra.skycastle.utilities.CallBackT
import com.tallatra.skycastle.utilities.VerificationAccount
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class ModifyPasswordFragment : Hilt_ModifyPasswordFragment() {
    private var _binding: FragmentModifyPasswordBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so every use of binding must fall
     * within the view's lifetime.
     */
    private val binding get() = _binding!!
    private val viewModel: AccountViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentModifyPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            ceOldPassword.addTextChange(callBack())
            ceNewPassword.addTextChange(callBack())
            ceConfirmPassword.addTextChange(callBack())
            // Consuming every touch on the root keeps taps from reaching views beneath this
            // screen.
            root.setOnTouchListener { _, _ ->
                true
            }
            tvFinish.setOnClickListener {
                val oldPsd = ceOldPassword.inputText().trim()
                val newPsd = ceNewPassword.inputText().trim()
                val againPsd = ceConfirmPassword.inputText().trim()
                // Both the old and new values go through checkPassword before the match check, so
                // a bad old password stops the request without a network call.
                if (!VerificationAccount.checkPassword(oldPsd, null)) return@setOnClickListener
                if (!VerificationAccount.checkPassword(newPsd, null)) return@setOnClickListener
                if (newPsd != againPsd) {
                    ToastUtils.showShort(StringUtils.getString(R.string.component_password_notonly))
                    return@setOnClickListener
                }
                LoadingDialogHelper.showLoadingDialog(requireActivity(), false)
                viewModel.modifyPassword(oldPsd, newPsd)
            }
        }

        // Observing with viewLifecycleOwner ties the observer to the view, so it is removed
        // together with the binding.
        viewModel.syncResult.observe(viewLifecycleOwner) {
            LoadingDialogHelper.hideLoadingDialog()
            // On false only the dialog is hidden and the user stays on this screen to retry.
            if (it) {
                ToastUtils.showShort(StringUtils.getString(R.string.login_setpsd_success))
                (parentFragment as NavHostFragment).navController.popBackStack()
            }
        }
    }

    private fun callBack(): CallBackT<Boolean> {
        return object : CallBackT<Boolean> {
            override fun callBack(t: Boolean) {
                verifyFinishState()
            }
        }
    }

    fun verifyFinishState() {
        // Uses the untrimmed field text, so leading or trailing spaces are ignored here but
        // trimmed again on submit.
        binding.tvFinish.isEnabled =
            isEditPassWordOK(binding.ceOldPassword.inputText())
                    && isEditPassWordOK(binding.ceNewPassword.inputText())
                    && isEditPassWordOK(binding.ceConfirmPassword.inputText())
    }

    // A password field counts as filled once it holds more than 5 characters after trimming control chars and spaces
    private fun isEditPassWordOK(text: String): Boolean {
        val s = text.trim { it <= ' ' }
        if (TextUtils.isEmpty(s)) return false
        // For example, " abc12 " trims to "abc12" (5 characters) and fails, while "abc123" passes.
        if (s.length <= 5) return false
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the destroyed view be freed while the fragment itself lives
        // on.
        _binding = null
    }
}
