/*
 * Shows the account-and-password login screen, plus small view helpers. The fragment inflates its
 * layout with a font style and wires toolbar, password-visibility, login, forgot-password and
 * register clicks. It then observes LoginViewModel: the initial state pre-fills the last account,
 * login results show a toast or close the flow, and one-shot events open a ban dialog.
 * viewModel.init() runs only after these observers are attached.
 */
package com.tallatra.skycastle.ui.user

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.tallatra.libcore.utilities.ToastUtils
import com.tallatra.skycastle.R
import com.tallatra.skycastle.databinding.FragmentLoginBinding
import com.tallatra.skycastle.route.ROUTE_APP_FORGET_PASSWORD_PAGE
import com.tallatra.skycastle.route.ROUTE_APP_LOGIN_PAGE
import com.tallatra.skycastle.route.ROUTE_APP_REGISTER_PAGE
import com.tallatra.skycastle.route.Router
import com.tallatra.skycastle.utilities.SingleEvent
import com.tallatra.skycastle.utilities.eyeChangeStateWith
import com.tallatra.skycastle.utilities.observeEvent
import com.tallatra.skycastle.utilities.showBanDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Gives every passed view the same listener; passing no views does nothing.
 */
fun clickListeners(listener: View.OnClickListener, vararg view: View) {
    for (v in view) {
        v.setOnClickListener(listener)
    }
}

/**
 * 同时设置 enabled 与 clickable
 * */
fun Button.setClickableExt(clickAble: Boolean) {
    this.isEnabled = clickAble
    this.isClickable = clickAble
}

fun View.setClickableExt(clickAble: Boolean) {
    this.isEnabled = clickAble
    this.isClickable = clickAble
}

/**
 * 账号密码登录
 */
@Route(path = ROUTE_APP_LOGIN_PAGE)
@AndroidEntryPoint(Fragment::class)
class LoginFragment @Inject constructor() : Hilt_LoginFragment() {
    /**
     * The view model is built by LoginFragmentDefaultFactory, which is given this fragment both
     * directly and lazily.
     */
    private val viewModel by viewModels<LoginViewModel>(
        factoryProducer = LoginFragmentDefaultFactory(this, lazy { this })
    )
    /**
     * Set in onCreateView; using it before then throws.
     */
    private lateinit var binding: FragmentLoginBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflates through a cloned inflater wrapped in R.style.DefaultFontFamily, so the login
        // views get that style without changing the host context.
        binding = FragmentLoginBinding.inflate(inflater.cloneInContext(
            ContextThemeWrapper(context, R.style.DefaultFontFamily)
        ))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar's back action pops this page, while its extra view closes the whole flow
        // through finish().
        binding.fraToolbar.addClickListener(back = { popBack() }, appendViewClick = { finish() })
        binding.passwordSee.setOnClickListener { binding.passwordSee.eyeChangeStateWith(binding.password) }
        binding.btnLogin.setOnClickListener {
            // Clicks that fastDoubleLimit rejects are dropped, so a quick double tap sends one
            // login.
            if (fastDoubleLimit()) return@setOnClickListener
            // Both fields are trimmed before being handed over; checking them is left to the view
            // model.
            viewModel.login(binding.account.getValueWithTrim(), binding.password.getValueWithTrim())
        }
        binding.forGetPassword.setOnClickListener {
            Router.navigateWithAction(requireActivity(), ROUTE_APP_FORGET_PASSWORD_PAGE)
        }
        binding.tvRegister.setOnClickListener {
            Router.navigateWithAction(requireActivity(), ROUTE_APP_REGISTER_PAGE)
        }

        // The last account used is filled in for the user.
        viewModel.initUiState.observe(viewLifecycleOwner) {
            // A null or blank email leaves whatever is already in the account field.
            if (!it.lastLoginUserEmail.isNullOrBlank()) {
                binding.account.setText(it.lastLoginUserEmail)
            }
        }
        // Tied to viewLifecycleOwner, so the observers stop when the view is destroyed, not when
        // the fragment is.
        viewLifecycleOwner.observeEvent(viewModel.loginResult, ::loginResultHandle)
        viewLifecycleOwner.observeEvent(viewModel.onShotEvent, ::showDialog)

        // Called last, after every observer above is registered.
        viewModel.init()
    }

    private fun loginResultHandle(event: SingleEvent<LoginResult>) {
        // Nothing happens when contentIfNotHandled returns null. A result carrying both an error
        // and a user shows the toast and still closes.
        event.contentIfNotHandled?.let {
            it.error?.let { message -> ToastUtils.showShort(message) }
            // Logged in: the whole account flow closes and the game is shown again.
            if (it.success != null) {
                finish()
            }
        }
    }

    /**
     * The event's content is ignored; any unhandled event opens the ban dialog.
     */
    private fun showDialog(event: SingleEvent<Any>) {
        event.contentIfNotHandled?.let {
            requireActivity().showBanDialog()
        }
    }
}
