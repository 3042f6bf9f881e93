/*
 * Shows a screen for binding an email, choosing a layout by whether the current user already has
 * one. With no email, a stub holding email, code and optional password fields is inflated; text
 * listeners re-check input to enable the send and finish buttons, and clicks call the view model,
 * taking the register or the bind path for tourist users. With an email, the formatted address is
 * shown with a link to change it. The sync result either pops the screen on success or resets the
 * send button, and the countdown timer is cancelled there and when the view is destroyed.
 */
package com.tallatra.skycastle.ui.user.settings

import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.tallatra.libcore.utilities.FastDoubleUtil
import com.tallatra.libcore.utilities.StringUtils
import com.tallatra.libcore.utilities.ToastUtils
import com.tallatra.skycastle.R
import com.tallatra.skycastle.databinding.EmailNoBinding
import com.tallatra.skycastle.databinding.EmailYesBinding
import com.tallatra.skycastle.databinding.FragmentBindEmailBinding
import com.tallatra.skycastle.ui.widget.LoadingDialogHelper
import com.tallatra.skycastle.utilities.CallBackT
import com.tallatra.skycastle.utilities.CountdownUtil
import com.tallatra.skycastle.utilities.KeyboardUtil
import com.tallatra.skycastle.utilities.VerificationAccount
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class BindEmailFragment: Hilt_BindEmailFragment() {

    private var _binding: FragmentBindEmailBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it after _binding is nulled
     * throws.
     */
    private val binding get() = _binding!!
    /**
     * At most one of these two is set, depending on which stub initViewStub inflates.
     */
    private var bingN: EmailNoBinding? = null //未绑定
    private var bingY: EmailYesBinding? = null //已绑定

    /**
     * Picks register calls over bind calls; a null tourist flag counts as false.
     */
    private var isTourist = false
    private val viewModel : AccountViewModel by viewModels()
    /**
     * Created only on the no-email path, so on the has-email path start and cancel are no-ops.
     */
    private var timer: CountDownTimer? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBindEmailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewStub()
    }


    private fun initViewStub(){
        // With no current user neither stub is inflated and the screen stays empty.
        val user = viewModel.currentUser()
        if (user != null) {
            val email = user.email
            if (email.isNullOrBlank()) {
                //未绑定邮箱
                this.binding.stubNoEmail.setOnInflateListener { stub, inflated ->
                    bingN = EmailNoBinding.bind(inflated)
                }
                // The listener set just above runs during inflate, so bingN is assigned before the
                // next line dereferences it.
                this.binding.stubNoEmail.inflate()
                // The password field is shown, and later required, only when the user's account is
                // null or blank.
                bingN!!.cePassword.visibility = if (user.account.isNullOrBlank()) View.VISIBLE else View.GONE
                val tourist = user.tourist
                isTourist = tourist ?: false
                this.setNoEmail()
            } else {
                //已经绑定邮箱
                this.binding.stubHasEmail.setOnInflateListener { stub, inflated ->
                    bingY = EmailYesBinding.bind(inflated)
                }
                this.binding.stubHasEmail.inflate()
                setHasEmail()
            }
        }
        // Returning true consumes every touch reaching the root, so it is not passed on to views
        // underneath.
        binding.root.setOnTouchListener { v, event -> true }
    }

    private fun setNoEmail(){
        bingN?.let { b->
            b.ceEmail.addTextChangedListener(object : TextChang {
                override fun afterTextChanged(s: Editable?) {
                    // Email changes affect both the send button and the finish button, while code
                    // and password changes only affect finish.
                    verifySendCodeView()
                    verifyState()
                }
            })
            b.edtCode.addTextChangedListener(object : TextChang {
                override fun afterTextChanged(s: Editable?) {
                    verifyState()
                }
            })
            b.cePassword.addTextChange(object : CallBackT<Boolean> {
                override fun callBack(t: Boolean) {
                    verifyState()
                }
            })

            b.sendVerification.setOnClickListener {
                if (FastDoubleUtil.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                // Spaces and control characters at both ends are stripped before the format check.
                val email = b.ceEmail.text.toString().trim { it <= ' ' }
                if (!VerificationAccount.isEmail(email)){
                    return@setOnClickListener
                }
                // The countdown starts as soon as the request is sent, whatever its outcome; timer
                // is assigned at the end of this block, before any click can run.
                timer?.start()
                if (isTourist){
                    viewModel.requestRegisterEmail(email)
                } else{
                    viewModel.bindingTripartiteAuthCode(email)
                }
            }

            //绑定邮箱
            b.tvFinish.setOnClickListener {
                if (FastDoubleUtil.isFastDoubleClick()) {
                    return@setOnClickListener
                }
                val email = b.ceEmail.text.toString()
                if (!VerificationAccount.isEmail(email)) {
                    ToastUtils.showShort(resources.getString(R.string.component_email_format_error))
                    return@setOnClickListener
                }
                val code = b.edtCode.text.toString()
                if (!VerificationAccount.verifyCode(code)) {
                    return@setOnClickListener
                }

                // A visible password must pass checkPassword; if it fails, the click does nothing
                // and shows no message.
                if (b.cePassword.visibility == View.VISIBLE){
                    val password = b.cePassword.inputText()
                    val verifyPassword = VerificationAccount.checkPassword(password, null)
                    if (verifyPassword){
                        LoadingDialogHelper.showLoadingDialog(requireActivity(), cancelable = false)
                        if (isTourist){
                            viewModel.registerEmailAccount(email = email, code = code, password = password)
                        } else{
                            viewModel.bindEmail(email = email, code = code, password = password)
                        }
                    }
                } else{ // 无密码输入时以空密码绑定
                    LoadingDialogHelper.showLoadingDialog(requireActivity(), cancelable = false)
                    viewModel.bindEmail(email = email, code = code, password = "")
                }
            }
            // Assigned after the listeners are set up; the click handlers read timer when they
            // run, so they see this value.
            timer = CountdownUtil.setVerifyCode(b.sendVerification)
        }

        // Observed only on the no-email path. A true result leaves by popping the parent
        // NavHostFragment's back stack; any other value, null included, keeps the screen and
        // restores the send button.
        viewModel.syncResult.observe(viewLifecycleOwner) { result ->
            LoadingDialogHelper.hideLoadingDialog()
            timer?.cancel()
            if (result == true) {
                (this.parentFragment as NavHostFragment).navController.popBackStack()
            } else {
                resetVerificationView()
                hideKeyBoardCompatHuawei()
            }
        }
    }

    private fun setHasEmail(){
        setUserEmail()
        bingY?.let { b->
            b.tvChangeEmail.setOnClickListener {
                Navigation.findNavController(it).navigate(R.id.action_email_to_verify)
            }
        }
    }

    private fun setUserEmail(){
        bingY?.let { b ->
            val user = viewModel.currentUser()
            user?.let {
                // Reads the current user again each time, so the text follows the latest
                // currentUser value; relies on email being non-null, as it was when this stub was
                // chosen.
                b.tvEmail.text = VerificationAccount.resultEmail( it.email!!)
            }
        }
    }

    private fun verifyState(){
        bingN?.let { b->
            val verifyPassword = if (b.cePassword.visibility == View.VISIBLE){ // check密码
                !(b.cePassword.inputText().isBlank()
                        || (b.cePassword.inputText().length <= 5 ))
            }else{
                true
            }
            //email&&checkCode&&Password
            val btn = VerificationAccount.isEmail(b.ceEmail.text.toString())
                    && verifyPassword
                    && VerificationAccount.verifyCode(b.edtCode.text.toString())
            // Finish is enabled only when email format, password rule and code all pass.
            b.tvFinish.isEnabled = btn
        }
    }

    private fun verifySendCodeView(){
        bingN?.let { b->
            val result = VerificationAccount.isEmail(b.ceEmail.text.toString())
            b.sendVerification.isEnabled = result
        }
    }

    /**
     * Undoes the countdown state: re-enables the send button and restores its default label.
     */
    fun resetVerificationView(){
        bingN?.let { b ->
            b.sendVerification?.let {
                it.isEnabled = true
                it.isClickable = true
                it.text = StringUtils.getString(R.string.get_verification_code)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        setUserEmail()
    }

    private fun hideKeyBoardCompatHuawei() {
        try {
            // Hides the keyboard only on devices of this brand running above API 28; any exception
            // is printed and otherwise ignored.
            if (Build.BRAND == "HUAWEI" && android.os.Build.VERSION.SDK_INT > 28) {
                KeyboardUtil.hideInput(requireActivity())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling stops the countdown once its button is gone, and nulling the binding releases
        // the view hierarchy.
        timer?.cancel()
        _binding = null
    }
}
