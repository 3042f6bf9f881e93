/*
 * Provides small fragment and activity helpers for double-tap guarding and back-stack handling,
 * plus a fragment for e-mail registration that also binds an already logged-in guest to an e-mail.
 * User input is trimmed and passed straight to RegisterViewModel, which reports results through
 * two observed LiveData streams. The fragment reacts to those results with toasts, a confirmation
 * dialog or finish(). finish() clears the whole back stack. viewModel.fetch() runs only after both
 * observers are attached.
 */
package com.tallatra.skycastle.ui.user

import android.app.Activity
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.tallatra.libcore.utilities.FastDoubleUtil
import com.tallatra.libcore.utilities.ToastUtils
import com.tallatra.skycastle.R
import com.tallatra.skycastle.databinding.FragmentRegisterBinding
import com.tallatra.skycastle.plugin.socialize.OAuthType
import com.tallatra.skycastle.route.ROUTE_APP_REGISTER_PAGE
import com.tallatra.skycastle.utilities.VerificationAccount
import com.tallatra.skycastle.utilities.eyeChangeStateWith
import com.tallatra.skycastle.utilities.showNormalDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

//双击限制
fun DialogFragment.fastDoubleLimit(): Boolean { return FastDoubleUtil.isFastDoubleClick() }
/**
 * Each receiver type delegates to the same FastDoubleUtil check, so the timing window is shared
 * across dialogs, fragments and activities.
 */
fun Fragment.fastDoubleLimit(): Boolean { return FastDoubleUtil.isFastDoubleClick() }
fun Activity.fastDoubleLimit(): Boolean { return FastDoubleUtil.isFastDoubleClick() }

/** 清除回退栈*/
fun FragmentActivity.clearPopBackStack() {
    // The count is read once, and popBackStack() is asynchronous, so this queues one pop per
    // entry: with 3 entries, 3 pops are queued and the stack ends empty.
    repeat(supportFragmentManager.backStackEntryCount) {
        supportFragmentManager.popBackStack()
    }
}

fun Fragment.popBack() {
    // Goes through the activity's back handling, so any registered back callbacks run before a
    // fragment is popped.
    this@popBack.requireActivity().onBackPressed()
}

fun Fragment.finish() {
    // Unlike popBack, this clears every entry of the activity's support manager, not just the top
    // one, and does not finish the activity itself.
    val supportFragmentManager: FragmentManager = this@finish.requireActivity().supportFragmentManager
    repeat(supportFragmentManager.backStackEntryCount) {
        supportFragmentManager.popBackStack()
    }
}

/**
 * 邮箱注册；已登录的游客在此绑定邮箱
 */
@Route(path = ROUTE_APP_REGISTER_PAGE)
@AndroidEntryPoint(Fragment::class)
class RegisterFragment @Inject constructor() : Hilt_RegisterFragment() {
    /**
     * Scoped to this fragment, so the state survives rotation but is not shared with other
     * screens.
     */
    private val viewModel by viewModels<RegisterViewModel>()
    private lateinit var binding: FragmentRegisterBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflating through a cloned inflater wrapped in the DefaultFontFamily style makes every
        // view in the layout resolve its attributes from that theme overlay.
        binding = FragmentRegisterBinding.inflate(inflater.cloneInContext(
            ContextThemeWrapper(context, R.style.DefaultFontFamily)
        ))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The back arrow steps back once, while the extra toolbar view clears the whole account
        // flow.
        binding.fraToolbar.addClickListener(back = { popBack() }, appendViewClick = { finish() })
        binding.passwordSee.setOnClickListener { binding.passwordSee.eyeChangeStateWith(binding.edtPwd) }
        // The send button starts disabled and is usable once the field holds an e-mail.
        binding.edtMail.doAfterTextChanged {
            // Checked on the trimmed text after every edit, so surrounding spaces never decide
            // whether sending is allowed.
            binding.btnCountdown.isEnabled = VerificationAccount.isEmail(binding.edtMail.getValueWithTrim())
        }
        binding.btnCountdown.addOnclickListener {
            viewModel.sendVerificationCode(binding.edtMail.getValueWithTrim())
        }
        binding.txtDone.setOnClickListener {
            // A second tap inside FastDoubleUtil's window is dropped, so only one register or bind
            // request is sent.
            if (fastDoubleLimit()) return@setOnClickListener
            // The same three trimmed values serve both registering and binding; the view model
            // decides which one happens.
            viewModel.doRegisterOrBindAccount(
                binding.edtMail.getValueWithTrim(),
                binding.edtCode.getValueWithTrim(),
                binding.edtPwd.getValueWithTrim()
            )
        }
        // The activity is passed because the third-party sign-in needs it; each provider goes
        // through the checked path first.
        binding.loginThirdView.clickThirdLoginCallBack(
            facebook = { viewModel.loginThirdWithCheck(requireActivity(), OAuthType.FACEBOOK) },
            googlePlay = { viewModel.loginThirdWithCheck(requireActivity(), OAuthType.GOOGLEPLAY) },
            google = { viewModel.loginThirdWithCheck(requireActivity(), OAuthType.GOOGLE) }
        )

        viewModel.registerBindingUiState.observe(viewLifecycleOwner) {
            // The error toast is shown before the success checks, so one state can both show a
            // message and close the page.
            it.responseError?.let { message -> ToastUtils.showShort(message) }
            // registerSuccess wins: if both flags are set, updateBindWindowState is not called.
            if (it.registerSuccess) {
                // Registered and logged in: the account flow closes.
                finish()
            } else if (it.accountBindingSuccess) {
                // The guest is bound: no bind dialog is due any more today.
                viewModel.updateBindWindowState()
                finish()
            }
        }
        viewModel.bindOAuthType.observe(viewLifecycleOwner) {
            val oAuthState = it.bindOauthUiState
            if (oAuthState != null) {
                // Only an explicit false opens the dialog; a null isRegistered falls to the toast
                // branch.
                if (oAuthState.isRegistered == false) {
                    // Not registered yet: log in with it (which registers) once the user agrees.
                    requireActivity().showNormalDialog(message = oAuthState.msg ?: "") { dialog, _ ->
                        dialog.dismiss()
                        // Logs in with the same provider the check was made for.
                        viewModel.loginThird(oAuthState.oAuthType)
                    }
                } else {
                    (oAuthState.msg ?: oAuthState.otherErrorMsg)?.let { message -> ToastUtils.showShort(message) }
                }
            } else {
                it.msg?.let { message -> ToastUtils.showShort(message) }
                // The view model reports a third-party login that went through with this message.
                if (it.msg == viewModel.getNoRegisterWithAuthorSuccessMessage()) {
                    finish()
                }
            }
        }

        // Called last so every result it triggers reaches the observers above.
        viewModel.fetch()
    }
}
