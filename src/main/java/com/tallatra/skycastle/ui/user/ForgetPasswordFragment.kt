/*
 * Screen for resetting a password with an e-mail code. Field and button listeners pass trimmed
 * input to ForgetPwdViewModel and get no result back from the calls. Outcomes arrive only through
 * uiState, which the fragment collects to toast validation messages and to leave once the reset
 * succeeds. Besides the e-mail format check that enables the send button, the fragment judges no
 * input itself.
 */
package com.tallatra.skycastle.ui.user

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.tallatra.libcore.utilities.StringUtils
import com.tallatra.libcore.utilities.ToastUtils
import com.tallatra.skycastle.R
import com.tallatra.skycastle.databinding.FragmentForgetPasswordBinding
import com.tallatra.skycastle.route.ROUTE_APP_FORGET_PASSWORD_PAGE
import com.tallatra.skycastle.utilities.VerificationAccount
import com.tallatra.skycastle.utilities.collect
import com.tallatra.skycastle.utilities.eyeChangeStateWith
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * 忘记密码：邮箱验证码重置密码
 */
@Route(path = ROUTE_APP_FORGET_PASSWORD_PAGE)
@AndroidEntryPoint(Fragment::class)
class ForgetPasswordFragment @Inject constructor() : Hilt_ForgetPasswordFragment() {
    private val viewModel by viewModels<ForgetPwdViewModel>(
        factoryProducer = ForgetPasswordFragmentViewModelFactoryProvider(this, lazy { this })
    )
    private lateinit var binding: FragmentForgetPasswordBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The inflater is cloned with a theme wrapper so every view of the layout takes
        // R.style.DefaultFontFamily; no parent is given because the fragment attaches the returned
        // root itself.
        binding = FragmentForgetPasswordBinding.inflate(inflater.cloneInContext(
            ContextThemeWrapper(context, R.style.DefaultFontFamily)
        ))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // back runs popBack to leave this page, while the toolbar's appended view runs finish
        // instead.
        binding.fraToolbar.addClickListener(back = { popBack() }, appendViewClick = { finish() })
        binding.passwordSee.setOnClickListener { binding.passwordSee.eyeChangeStateWith(binding.edtPwd) }
        binding.imgConfirmPasswordSee.setOnClickListener {
            binding.imgConfirmPasswordSee.eyeChangeStateWith(binding.edtConfirmPwd)
        }
        // The send button starts disabled and is usable once the field holds an e-mail.
        binding.edtMail.doAfterTextChanged {
            // Checked again on every edit, so clearing or breaking the address disables the button
            // again.
            binding.btnCountdown.isEnabled = VerificationAccount.isEmail(binding.edtMail.getValueWithTrim())
        }
        binding.btnCountdown.addOnclickListener {
            viewModel.getMailCode(binding.edtMail.getValueWithTrim())
        }
        binding.txtDone.setOnClickListener {
            // A true from fastDoubleLimit drops the tap before any request is made.
            if (fastDoubleLimit()) return@setOnClickListener
            viewModel.resetPwd(
                binding.edtMail.getValueWithTrim(),
                binding.edtCode.getValueWithTrim(),
                binding.edtPwd.getValueWithTrim(),
                binding.edtConfirmPwd.getValueWithTrim()
            )
        }

        // Tied to the view lifecycle, so collection ends with the view and starts again for each
        // new view.
        viewLifecycleOwner.lifecycleScope.launch {
            collect(viewModel.uiState) {
                // A state without validError shows nothing; one state may carry both a message and
                // success.
                it.validError?.message?.let { message -> ToastUtils.showShort(message) }
                // Reset: back to the login page to log in with the new password.
                if (it.retPwdSuccess) {
                    ToastUtils.showShort(StringUtils.getString(R.string.login_setpsd_success))
                    popBack()
                }
            }
        }
    }
}
