/*
 * Lets the signed-in user confirm their current email with a code before moving on to the
 * change-email screen. onViewCreated first builds the countdown timer and wires the listeners. It
 * then fills the email field from viewModel.currentUser() and locks it, so getEmail always uses
 * that stored address rather than typed text. Sending a code calls verifyEmailCode and starts the
 * timer. The next button calls verifyEmail and sets clickVerify, and the emailEntity observer
 * navigates, passing the emitted value as "checkId", only while that flag is set.
 */
package com.tallatra.skycastle.ui.user.settings

import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation

import com.tallatra.libcore.utilities.FastDoubleUtil
import com.tallatra.libcore.utilities.StringUtils
import com.tallatra.skycastle.R
import com.tallatra.skycastle.databinding.FragmentEmailVerifyBinding
import com.tallatra.skycastle.ui.widget.LoadingDialogHelper
import com.tallatra.skycastle.utilities.CountdownUtil
import com.tallatra.skycastle.utilities.VerificationAccount

import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * 修改邮箱
 */
@AndroidEntryPoint(Fragment::class)
class EmailVerifyFragment : Hilt_EmailVerifyFragment() {

    private var _binding: FragmentEmailVerifyBinding? = null
    /**
     * Non-null access to the binding, valid only between onCreateView and onDestroyView, which
     * clears _binding.
     */
    private val binding get() = _binding!!

    /**
     * Stays null when the current user has no email, in which case getEmail returns an empty
     * string.
     */
    private var meteEmail: String? = null
    /**
     * Lets the emailEntity observer tell a response to this screen's verify request apart from
     * other emissions; it is reset there so one request navigates once.
     */
    private var clickVerify = false
    /**
     * Created in initModule from the send button, so it must exist before toSendVer or
     * onDestroyView run.
     */
    private lateinit var timer: CountDownTimer

    private val viewModel by viewModels<AccountViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentEmailVerifyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initModule()
        setListener()

        viewModel.emailEntity.observe(viewLifecycleOwner) {
            // Dismisses the dialog that commit shows before requesting verification.
            LoadingDialogHelper.hideLoadingDialog()

            if (clickVerify) {
                clickVerify = false
                Navigation.findNavController(binding.tvNext).navigate(
                    R.id.action_verify_to_change_email, bundleOf(
                        "checkId" to it
                    )
                )
            }
        }

        // Sync results only close the loading dialog here; nothing else reacts to them.
        viewModel.syncResult.observe(viewLifecycleOwner) {
            LoadingDialogHelper.hideLoadingDialog()
        }
        //填充当前邮箱
        viewModel.currentUser()?.email?.let {
            meteEmail = it
            binding.llVerifyCode.ceEmail.setText(VerificationAccount.resultEmail(it))
            // Disabled so the shown text cannot be edited; requests use meteEmail, not the field's
            // text.
            binding.llVerifyCode.ceEmail.isEnabled = false
            // Sending a code is enabled only when the user has an email on record.
            binding.llVerifyCode.sendVerification.isEnabled = true
        }
        //屏蔽点击穿透
        binding.root.setOnTouchListener { _, _ -> true }
    }

    private fun setListener() {
        // Both fields share one watcher, so any edit in either recomputes the next button state.
        binding.llVerifyCode.ceEmail.addTextChangedListener(afterTextChanged)
        binding.llVerifyCode.edtCode.addTextChangedListener(afterTextChanged)

        binding.llVerifyCode.sendVerification.setOnClickListener { toSendVer() }
        binding.tvNext.setOnClickListener { commit() }
    }

    private fun toSendVer() {
        // Ignores rapid repeat taps so one code request is sent per press.
        if (FastDoubleUtil.isFastDoubleClick()) return
        val email = getEmail()
        if (!VerificationAccount.isEmail(email)) return
        // Moves focus to the code field so the user can type the code next.
        requestFocusFromTouch()
        //发送验证码
        viewModel.verifyEmailCode(email)
        // Runs the countdown bound to the send button by CountdownUtil.
        timer.start()
    }

    private fun commit() {
        if (FastDoubleUtil.isFastDoubleClick()) return
        val email = getEmail()
        if (!VerificationAccount.isEmail(email)) return
        // Trimming every char up to ' ' strips spaces and control characters, the same rule
        // isFilledIn uses.
        val verifyCode = binding.llVerifyCode.edtCode.text.toString().trim { it <= ' ' }
        if (!VerificationAccount.verifyCode(verifyCode)) return
            LoadingDialogHelper.showLoadingDialog(requireActivity(), cancelable = false)
            viewModel.verifyEmail(email, verifyCode)
            clickVerify = true
    }

    /**
     * Only afterTextChanged adds behavior; the other two overrides just delegate to super.
     */
    private val afterTextChanged = object : TextChang {
        override fun beforeTextChanged(
            string: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
            super.beforeTextChanged(string, start, count, after)
        }

        override fun onTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
            super.onTextChanged(charSequence, start, count, after)
        }

        override fun afterTextChanged(edit: Editable?) {
            super.afterTextChanged(edit)
            asyTextWatcherState()
        }
    }

    /**
     * 监听是否输入完成
     */
    private fun asyTextWatcherState() {
        binding.tvNext.isEnabled = isFilledIn(binding.llVerifyCode.ceEmail) && isFilledIn(binding.llVerifyCode.edtCode)
    }

    /**
     * Example: "  " trims to empty and gives false, while " a " trims to "a" and gives true.
     */
    private fun isFilledIn(field: EditText): Boolean {
        var message = false
        val content = field.text.toString().trim { it <= ' ' }
        if (!TextUtils.isEmpty(content)) {
            if (content.isNotEmpty()) {
                message = true
            }
        }
        return message
    }

    private fun getEmail(): String {
        return meteEmail ?: ""
    }

    /**
     * Restores the send button to enabled, clickable and its get-code label.
     */
    private fun resetVerifyView() {
        binding.llVerifyCode.sendVerification.apply {
            isEnabled = true
            isClickable = true
            text = StringUtils.getString(R.string.get_verification_code)
        }
    }

    /**
     * 请求焦点从触摸
     */
    private fun requestFocusFromTouch() {
        // Focus is forced only on API 26 (O) and above; on older versions nothing happens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.llVerifyCode.edtCode.apply {
                isFocusableInTouchMode = true
                isFocusable = true
                requestFocus()
                requestFocusFromTouch()
            }
        }
    }

    private fun initModule() {
        // Cancels a timer left from an earlier view before replacing it, so no old countdown keeps
        // driving a stale button.
        if (this::timer.isInitialized) timer.cancel()
        binding.llVerifyCode.sendVerification.also {
            timer = CountdownUtil.setVerifyCode(it)
        }
        resetVerifyView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Stops the countdown so it does not keep ticking after the view is gone.
        timer.cancel()
    }

}
