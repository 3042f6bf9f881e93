/*
 * Lets a user change their email address. The address and code fields feed a finish button. The
 * send button requests a verification code and starts a resend countdown. The finish button
 * submits the address, the code and the checkId argument to AccountViewModel. One text watcher on
 * both fields re-runs the button-enable check after every edit. Results arrive through two
 * LiveData observers, which hide the loading dialog or pop the navigation back stack. The binding
 * and timer are set up in onCreateView and onViewCreated and released in onDestroyView, so the
 * view helpers may only run between them.
 */
package com.tallatra.skycastle.ui.user.settings

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import com.tallatra.libcore.utilities.FastDoubleUtil
import com.tallatra.skycastle.databinding.FragmentEmailChangeBinding
import com.tallatra.skycastle.ui.widget.LoadingDialogHelper
import com.tallatra.skycastle.utilities.ClearEditText
import com.tallatra.skycastle.utilities.CountdownUtil
import com.tallatra.skycastle.utilities.SingleEvent
import com.tallatra.skycastle.utilities.VerificationAccount
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class EmailChangeFragment : Hilt_EmailChangeFragment() {
    private var _binding: FragmentEmailChangeBinding? = null
    /**
     * Throws when read before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val binding: FragmentEmailChangeBinding get() = _binding!!
    private val viewModel by viewModels<AccountViewModel>()
    private lateinit var timer: CountDownTimer
    /**
     * One watcher instance is shared by the email and code fields, so an edit in either
     * re-evaluates both buttons.
     */
    private val afterTextChanged: TextChang = object : TextChang {
        override fun afterTextChanged(s: Editable?) {
            super.afterTextChanged(s)
            asyTextWatcherState()
        }
    }
    /**
     * Read from the navigation arguments; while it is null, commit sends nothing.
     */
    private var checkId: String? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEmailChangeBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        choiceModule()
        setListener()
        viewModel.syncResult.observe(viewLifecycleOwner) { success ->

            LoadingDialogHelper.hideLoadingDialog()
            // On success the stack is popped twice, leaving this screen and the one beneath it.
            if (success) {
                (parentFragment as NavHostFragment).navController.run {
                    popBackStack()
                    popBackStack()
                }
            }
        }
        viewModel.changeEmailState.observe(viewLifecycleOwner, object :
            Observer<SingleEvent<ChangeEmailState?>> {
            override fun onChanged(t: SingleEvent<ChangeEmailState?>) {
                t.contentIfNotHandled?.run changeEmailState@{

                    if (mailIsBinding) {
                        (parentFragment as? NavHostFragment)?.run {
                            navController.popBackStack()
                        }

                    }
                }

            }
        })
        checkId = arguments?.getString("checkId")
        // Returning true consumes every touch on the root, so none falls through to views behind
        // this one.
        binding.root.setOnTouchListener { _, _ -> true }

    }

    private fun setListener() {
        binding.llFinishCode.ceEmail.addTextChangedListener(afterTextChanged)
        codeView().addTextChangedListener(afterTextChanged)
        sendVerifyView().setOnClickListener { toSendVer() }
        nextOrFinish().setOnClickListener { commit() }
    }

    private fun toSendVer() {
        if (FastDoubleUtil.isFastDoubleClick()) {
            return
        }
        getEmail().also {
            // This return is non-local from the inline also block, so an invalid address also
            // skips timer.start below.
            if (!VerificationAccount.isEmail(it)) return
            requestFocusFromTouch()
            viewModel.bindingTripartiteAuthCode(it)
        }

        timer.start()
    }

    private fun commit() {
        if (FastDoubleUtil.isFastDoubleClick()) {
            return
        }
        val email = getEmail()
        if (!VerificationAccount.isEmail(email)) {
            return
        }
        // The trim predicate strips spaces and control characters from both ends; for example, "
        // 1234\n" becomes "1234".
        val code = codeView().text.toString().trim { it <= ' ' }
        if (!VerificationAccount.verifyCode(code)) {
            return
        }
        // The loading dialog shown here is hidden by the syncResult observer when a result
        // arrives.
        checkId?.also { checkId ->
            LoadingDialogHelper.showLoadingDialog(requireActivity(), false)
            viewModel.modifyEmail(email, code, checkId)
        }

    }

    private fun asyTextWatcherState() {
        // Enabled only when both trimmed fields are non-empty; the format of each field is checked
        // later, in commit.
        nextOrFinish().isEnabled = isFilledIn(emailView()) &&
                isFilledIn(codeView())
    }

    private fun isFilledIn(field: EditText): Boolean {
        val s = field.text.toString().trim { it <= ' ' }
        return TextUtils.isEmpty(s).let { empty -> !empty }
    }

    private fun getEmail(): String = binding.llFinishCode.ceEmail.text.toString().trim { it <= ' ' }

    private fun requestFocusFromTouch() {
        if (Build.VERSION.SDK_INT >= 26) {
            codeView().apply {
                isFocusableInTouchMode = true
                isFocusable = true
                requestFocus()
                requestFocusFromTouch()
            }
        }
    }

    private fun sendVerifyView() = binding.llFinishCode.sendVerification
    /**
     * Besides returning the field, this enables the send button only for a well-formed address;
     * because asyTextWatcherState calls it on every edit, that button tracks the text.
     */
    private fun emailView(): ClearEditText {
        sendVerifyView().isEnabled = VerificationAccount.isEmail(getEmail())
        return binding.llFinishCode.ceEmail
    }

    private fun codeView() = binding.llFinishCode.edtCode
    private fun nextOrFinish() = binding.tvFinish

    private fun choiceModule() {
        // Cancels any earlier countdown before replacing it, since the fragment can outlive its
        // view and run onViewCreated again.
        if (::timer.isInitialized) {
            timer.cancel()
        }
        timer = CountdownUtil.setVerifyCode(sendVerifyView())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Stops the countdown bound to the send button of the view being destroyed.
        timer.cancel()
    }
}
