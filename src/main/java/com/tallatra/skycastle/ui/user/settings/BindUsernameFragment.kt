/*
 * Shows the current user's username screen by inflating one of two view stubs, chosen by whether
 * the user's account is blank. In the no-name branch, a username field and an optional password
 * field together enable the finish button. A tap on it shows a loading dialog and asks the view
 * model to register the username (tourist users) or bind it. syncResult then hides the dialog, and
 * on true pops the back stack. In the has-name branch the account is displayed with a link to
 * verification, and onResume refreshes it.
 */
package com.tallatra.skycastle.ui.user.settings

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.tallatra.libcore.utilities.StringUtils
import com.tallatra.libcore.utilities.ToastUtils
import com.tallatra.skycastle.R
import com.tallatra.skycastle.databinding.FragmentUsernameBinding
import com.tallatra.skycastle.databinding.UsernameNBinding
import com.tallatra.skycastle.databinding.UsernameYBinding
import com.tallatra.skycastle.ui.widget.LoadingDialogHelper
import com.tallatra.skycastle.utilities.CallBackT
import com.tallatra.skycastle.utilities.VerificationAccount
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class BindUsernameFragment : Hilt_BindUsernameFragment() {
    private val viewModel: AccountViewModel by viewModels()
    private var _binding: FragmentUsernameBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; access outside that window throws.
     */
    private val binding get() = _binding!!
    private var bingN: UsernameNBinding? = null
    private var bingY: UsernameYBinding? = null
    /**
     * Set from user.tourist in the no-name branch; it picks registerUsername over bindUsername on
     * a password submit.
     */
    private var isTourist = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentUsernameBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewStub()
    }

    private fun initViewStub() {
        // When currentUser() returns null, no stub is inflated and only the touch listener below
        // is installed.
        viewModel.currentUser()?.let { user ->
            if (user.account.isNullOrBlank()) {
                // The listener must be set before inflate(), because bingN is assigned inside it
                // and the bingN!! below relies on that callback having run.
                binding.stubNoName.setOnInflateListener { _, inflated ->
                    bingN = UsernameNBinding.bind(inflated)
                }
                binding.stubNoName.inflate()
                // The password field shows only when isBindEmail is exactly false; a null value
                // hides it.
                bingN!!.cePassword.visibility =
                    if (user.isBindEmail == false) View.VISIBLE else View.GONE
                isTourist = user.tourist ?: false
                setNoName()
            } else {
                binding.stubHasName.setOnInflateListener { _, inflated ->
                    bingY = UsernameYBinding.bind(inflated)
                }
                binding.stubHasName.inflate()
                setHasName()
            }
        }
        // Consumes every touch on the root so taps do not reach views underneath.
        binding.root.setOnTouchListener { _, _ -> true }
    }

    // 无用户名
    private fun setNoName() {
        bingN?.run {
            ceUsername.addTextChangedListener(object : TextChang {
                override fun afterTextChanged(p0: Editable?) {
                    val user = p0?.toString() ?: ""
                    // A hidden password field counts as satisfied, so only the username rule
                    // decides.
                    val pass = cePassword.visibility != View.VISIBLE ||
                            VerificationAccount.checkPassword(cePassword.inputText(), null)

                    tvFinish.isEnabled =
                        VerificationAccount.checkUserNameCondition(user) && pass
                }
            })
            // Both listeners compute the same username-and-password condition, so editing either
            // field updates the button.
            cePassword.addTextChange(object : CallBackT<Boolean> {
                override fun callBack(t: Boolean) {
                    val user = ceUsername.text?.toString() ?: ""
                    tvFinish.isEnabled = VerificationAccount.checkUserNameCondition(user) && t
                }
            })
            tvFinish.setOnClickListener {
                val user = ceUsername.text?.toString() ?: ""
                if (!VerificationAccount.checkUserNameCondition(user)) {
                    ToastUtils.showShort(StringUtils.getString(R.string.component_user_format_error))
                    return@setOnClickListener
                }
                // 如果需要输入密码
                if (cePassword.visibility == View.VISIBLE) {
                    val pass = cePassword.inputText()
                    if (VerificationAccount.checkPassword(pass, null)) {
                        LoadingDialogHelper.showLoadingDialog(requireActivity(), false)
                        if (isTourist) viewModel.registerUsername(user, pass)
                        else viewModel.bindUsername(user, pass)
                    }
                } else {
                    LoadingDialogHelper.showLoadingDialog(requireActivity(), false)
                    // This path passes an empty password and always binds, regardless of
                    // isTourist.
                    viewModel.bindUsername(user, "")
                }
            }
        }
        // Observed only in the no-name branch. Any result hides the dialog, but only true
        // navigates. The cast requires the parent to be a NavHostFragment.
        viewModel.syncResult.observe(viewLifecycleOwner) {
            LoadingDialogHelper.hideLoadingDialog()
            if (it == true) {
                (parentFragment as NavHostFragment).navController.popBackStack()
            }
        }
    }

    // 已绑定用户名
    private fun setHasName() {
        setUsername()
        bingY?.run {
            tvChangeName.setOnClickListener { view ->
                Navigation.findNavController(view).navigate(R.id.action_password_to_verify)
            }
        }
    }

    /**
     * bingY is null in the no-name branch, so this is a no-op there.
     */
    private fun setUsername() {
        bingY?.run {
            val user = viewModel.currentUser()
            user?.let {
                tvUsername.text = it.account
            }
        }
    }

    override fun onResume() {
        super.onResume()
        setUsername()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment does not hold the destroyed view hierarchy.
        _binding = null
    }

}
