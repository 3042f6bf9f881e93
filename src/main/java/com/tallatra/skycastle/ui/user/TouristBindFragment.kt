/*
 * Screen where a tourist account binds a Google, Facebook or email login. Button clicks call
 * TouristViewModel, and results come back as SingleEvent observations that show a toast, a ban
 * dialog, or a confirmation dialog before loginThird runs. The Google and email buttons are locked
 * while a flow runs. They unlock in loginResultHandle, or in onResume once the user returns from
 * the register page. The emailPageOpened flag links the email click to that later onResume.
 */
package com.tallatra.skycastle.ui.user

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.tallatra.libcore.utilities.ToastUtils
import com.tallatra.skycastle.R
import com.tallatra.skycastle.databinding.FragmentBindTouristBinding
import com.tallatra.skycastle.route.Router
import com.tallatra.skycastle.utilities.SingleEvent
import com.tallatra.skycastle.utilities.observeEvent
import com.tallatra.skycastle.utilities.showBanDialog
import com.tallatra.skycastle.utilities.showNormalDialog
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.tallatra.skycastle.route.ROUTE_APP_TOURIST_BIND_PAGE
import dagger.hilt.android.AndroidEntryPoint

@Route(path = ROUTE_APP_TOURIST_BIND_PAGE)
@AndroidEntryPoint(Fragment::class)
class TouristBindFragment : Hilt_TouristBindFragment() {

    private lateinit var binding: FragmentBindTouristBinding
    private val viewModel by viewModels<TouristViewModel>()
    private var emailPageOpened = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The inflater is cloned with a DefaultFontFamily theme wrapper so the inflated views
        // resolve that style's attributes; binding is lateinit, so nothing may touch it before
        // this runs.
        binding = FragmentBindTouristBinding.inflate(inflater.cloneInContext(
            ContextThemeWrapper(context, R.style.DefaultFontFamily)
        ))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initListener()

        // Each handler reads contentIfNotHandled, so a redelivered event does not show the toast
        // or dialog a second time.
        observeEvent(viewModel.loginResult, ::loginResultHandle)
        observeEvent(viewModel.onShotEvent, ::showDialog)

        // A handled event is ignored. loginThird runs only after the user confirms the dialog.
        viewModel.bindOAuthType.observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.let {
                requireActivity().showNormalDialog(
                    message = getString(R.string.third_no_register_hint)
                ) { dialog, _ ->
                    dialog.dismiss()
                    viewModel.loginThird(it)
                }
            }
        }
    }

    private fun initListener() {
        binding.tvBindGoogle.setOnClickListener {
            // Blocks a second tap from starting another flow. Clicks return through
            // loginResultHandle, or in onResume after the email page.
            viewEnableClick(false)
            viewModel.loginThirdWithCheck(requireActivity(), "googlePlay")
        }
        binding.tvBindFacebook.setOnClickListener {
            viewModel.loginThirdWithCheck(requireActivity(), "facebook")
        }
        binding.tvBindEmail.setOnClickListener {
            viewEnableClick(false)
            // Set before navigating because onResume also runs on the first resume; the flag makes
            // it unlock the buttons only on the return from the register page.
            emailPageOpened = true
            viewModel.tracker()
            Router.navigateWithAction(requireActivity(), "/page/user/register")
        }
        binding.imgClose.setOnClickListener {
            // Pops the activity's fragment back stack instead of finishing the activity.
            requireActivity().supportFragmentManager.popBackStack()
        }
    }

    override fun onResume() {
        super.onResume()
        if (emailPageOpened) {
            emailPageOpened = false
            viewEnableClick(true)
        }
    }

    /**
     * Only the Google and email buttons are toggled; the Facebook button is never locked here.
     */
    private fun viewEnableClick(enable: Boolean) {
        binding.tvBindGoogle.setClickableExt(enable)
        binding.tvBindEmail.setClickableExt(enable)
    }

    private fun loginResultHandle(event: SingleEvent<LoginResult?>) {
        event.contentIfNotHandled?.let {
            it.error?.let { message ->
                ToastUtils.showShort(message)
            }
            it.success?.let {
                // A success closes the screen through finish, while an error only shows its
                // message as a toast and leaves the screen open.
                finish()
            }
        }
        // Runs even when the event was already handled or its content is null, so every delivery
        // unlocks the buttons.
        viewEnableClick(true)
    }

    private fun showDialog(event: SingleEvent<out Any>) {
        // The payload is never inspected; any unhandled event shows the same ban dialog.
        event.contentIfNotHandled?.let {
            requireActivity().showBanDialog()
        }
    }
}
