/*
 * Collects an account-deregistration reason from a radio group and an optional description, asks
 * for confirmation in a dialog, and then passes both to UnregisterViewModel; when its syncResult
 * emits true, the screen navigates away. A TextWatcher keeps a live character counter and trims
 * input past 200 characters. A global layout listener on the activity's decor view is added in
 * onViewCreated and removed in onDestroyView. It scrolls the content up by the height the window
 * loses, for example when the soft keyboard opens.
 */
package com.tallatra.skycastle.ui.user.settings

import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.RadioButton
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import com.tallatra.libcore.utilities.StringUtils
import com.tallatra.skycastle.R
import com.tallatra.skycastle.databinding.FragmentLogoutReasonBinding
import com.tallatra.skycastle.utilities.Logger
import com.tallatra.skycastle.utilities.showNormalDialog
import com.tallatra.skycastle.utilities.viewBindings
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * 注销理由
 */
@AndroidEntryPoint(Fragment::class)
class LogoutReasonFragment : Hilt_LogoutReasonFragment() {
    private val binding by viewBindings(FragmentLogoutReasonBinding::bind)
    private val viewModel by viewModels<UnregisterViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_logout_reason, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered on the activity window rather than on this fragment's view, so it must be
        // removed in onDestroyView or it would keep firing against a destroyed binding.
        requireActivity().window.decorView.viewTreeObserver
            .addOnGlobalLayoutListener(mGlobalLayoutListener)
        initListener()
        viewModel.syncResult.observe(viewLifecycleOwner) {
            // Pops this destination from the nav graph, then also sends a back press to the
            // activity.
            if (it) {
                //注销成功，关闭页面
                (parentFragment as NavHostFragment).navController
                    .popBackStack()
                requireActivity().onBackPressed()
            }
        }
        // 拦截触摸事件，不向下传递
        binding.root.setOnTouchListener { v, event -> true }
    }

    fun initListener() {
        // Any selection enables the logout button, and nothing here disables it again.
        binding.radios.setOnCheckedChangeListener { group, checkedId ->
            binding.btnLogout.setEnabled(true)
        }
        binding.edtDes.addTextChangedListener(textWatcher)
        binding.btnLogout.setOnClickListener {
            requireActivity().showNormalDialog(
                StringUtils.getString(R.string.ucenter_logoutaccount),
                StringUtils.getString(R.string.ucenter_logout_accounttips)
            ) { di, _ ->
                di.dismiss()
                // Runs only after the user confirms the dialog.
                logoutAccount()
            }
        }
    }

    private fun logoutAccount() {
        val checkedId = binding.radios.checkedRadioButtonId
        // The reason sent is the visible label of the checked radio button, not its id.
        val reason = binding.radios.findViewById<RadioButton>(checkedId).text.toString()
        val des = binding.edtDes.text.toString()
        viewModel.requestLogoutAccount(reason,des)
    }

    private var textWatcher: TextWatcher = object : TextWatcher {
        private var temp: CharSequence? = null
        private var selectionStart = 0
        private var selectionEnd = 0
        // Keeps the latest full text so afterTextChanged can check its length.
        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            temp = charSequence
        }

        override fun beforeTextChanged(
            charSequence: CharSequence,
            i: Int,
            i1: Int,
            i2: Int,
        ) {
        }

        override fun afterTextChanged(editable: Editable) {
            try {
                val count = editable.length
                binding.txtSurplus.text = "${count}/200"
                selectionStart = binding.edtDes.selectionStart
                selectionEnd = binding.edtDes.selectionEnd
                if (temp != null) {
                    // Example: typing a 201st character with the cursor at 201 deletes range
                    // 200..201, leaving 200 characters. setText then fires this watcher again,
                    // which sees 200 and deletes nothing, and the cursor moves to the end.
                    if (temp!!.length > 200) {
                        editable.delete(selectionStart - 1, selectionEnd)
                        binding.edtDes.setText(editable)
                        binding.edtDes.setSelection(binding.edtDes.text!!.length)
                    }
                }
            } catch (e: Exception) {
                Logger.e(e.message)
            }
        }
    }

    /**
     * Zero means the full visible height has not been recorded yet, so the first layout pass
     * stores it.
     */
    private var mWindowHeight = 0
    private val mGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener =
        ViewTreeObserver.OnGlobalLayoutListener {
            val r = Rect()
            requireActivity().window.decorView.getWindowVisibleDisplayFrame(r)
            val visibleHeight = r.height()
            if (mWindowHeight == 0) {
                mWindowHeight = visibleHeight
            } else {
                // Example: if the full height is 2000 and the keyboard shrinks it to 1200, the
                // content scrolls by 800; when the height returns to 2000, the scroll resets to 0.
                if (mWindowHeight != visibleHeight) {
                    //界面出现变化
                    binding.llContent.scrollY = mWindowHeight - visibleHeight
                } else {
                    //界面不出现变化
                    binding.llContent.scrollY = 0
                }
            }
        }

    override fun onDestroyView() {
        super.onDestroyView()
        requireActivity().window.decorView.viewTreeObserver
            .removeOnGlobalLayoutListener(mGlobalLayoutListener)
    }
}
