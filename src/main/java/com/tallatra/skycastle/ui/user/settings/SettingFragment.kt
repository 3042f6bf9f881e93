/*
 * Shows the signed-in user's account settings and sends each row to its own navigation
 * destination. onCreateView inflates the binding; onViewCreated fills in the username and email
 * hints (or pops back when there is no user), wires the click listeners, and observes the view
 * model's sync result only when a user exists. Logout takes two steps: the confirm dialog sets
 * clickLogout and asks the view model to log out, and the observer leaves the screen only when
 * that flag is set and the result is true. The binding is valid from onCreateView until
 * onDestroyView.
 */
package com.tallatra.skycastle.ui.user.settings

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.navigation.Navigation

import com.tallatra.libcore.utilities.StringUtils
import com.tallatra.libcore.utilities.ToastUtils
import com.tallatra.skycastle.R
import com.tallatra.skycastle.databinding.FragmentSettingBinding
import com.tallatra.skycastle.utilities.showNormalDialog
import com.dallafen.track.Tracker

import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class SettingFragment : Hilt_SettingFragment() {
    private var _binding: FragmentSettingBinding? = null
    /**
     * Throws if read before inflate or after onDestroyView nulls the backing field.
     */
    private val binding get() = _binding!!
    private val viewModel: AccountViewModel by viewModels()

    /**
     * Set only after the dialog is confirmed, so a result that arrives without a logout press,
     * such as a held LiveData value redelivered to a new observer, does not close the screen.
     */
    private var clickLogout = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSettingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAccountInfo()
        initListener()
        // With no user, initAccountInfo has already popped the back stack, so no observer is
        // registered.
        if (viewModel.currentUser() != null) {
            viewModel.syncResult.observe(viewLifecycleOwner) { unit ->
                if (clickLogout && unit) {
                    requireActivity().onBackPressed()
                    Tracker.exitLogin()
                }
                // Cleared on every emission, so a later true result needs a fresh confirmation.
                clickLogout = false
            }
        }
    }

    private fun initListener() {
        binding.baseViewProfile.setOnClickListener {
            Navigation.findNavController(it).navigate(R.id.action_setting_to_userinfo)
        }
        binding.baseViewUsername.setOnClickListener {
            Navigation.findNavController(it).navigate(R.id.action_setting_to_username)
        }
        binding.baseViewBindEmail.setOnClickListener {
            Navigation.findNavController(it).navigate(R.id.action_setting_to_bind_email)
        }
        binding.baseViewThird.setOnClickListener {
            Navigation.findNavController(it).navigate(R.id.action_setting_to_thirdAccount)
        }
        binding.baseViewPassword.setOnClickListener {
            // Changing the password needs a bound email or an account name
            var action: Int = R.id.action_setting_to_username
            // A user with a bound email, or with a non-blank account, goes to the password screen.
            // A null user or a blank account shows the hint toast and still navigates, using the
            // default username action; for example, isBindEmail null with account "" gives the
            // toast plus the username screen.
            viewModel.currentUser().also { user ->
                if (user == null) {
                    ToastUtils.showShort(StringUtils.getString(R.string.no_password_to_change_password_hint))
                } else if (user.isBindEmail == true) {
                    action = R.id.action_setting_to_password
                } else if (user.account.isNullOrBlank()) {
                    ToastUtils.showShort(StringUtils.getString(R.string.no_password_to_change_password_hint))
                } else {
                    action = R.id.action_setting_to_password
                }
            }
            Navigation.findNavController(it).navigate(action)
        }
        binding.btnLogOut.setOnClickListener { logout() }
        binding.baseViewUnregister.setOnClickListener {
            Navigation.findNavController(it).navigate(R.id.action_setting_to_fragment_unregister)
        }
    }

    fun logout() {
        requireActivity().showNormalDialog(
            StringUtils.getString(R.string.log_out),
            StringUtils.getString(R.string.log_out_hint)
        ) { p0, p1 ->
            when (p1) {
                DialogInterface.BUTTON_POSITIVE -> {
                    clickLogout = true
                    viewModel.logout()
                }
            }
        }
    }

    fun initAccountInfo() {
        // TextUtils.isEmpty treats null and "" alike, so either shows the hint text; a
        // whitespace-only account is shown as it is, while the email check uses isNullOrBlank.
        viewModel.currentUser()?.let {
            val username =
                if (TextUtils.isEmpty(it.account)) StringUtils.getString(R.string.user_name_hint) else it.account
            binding.baseViewUsername.setModuleHint(username)
            if (!it.email.isNullOrBlank()) {
                binding.baseViewBindEmail.setModuleHint(it.email)
            }
        } ?: run {
            // Uses the activity's fragment manager, not this fragment's own.
            requireActivity().supportFragmentManager.popBackStack()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
