/*
 * Shows Facebook, Google and Google Play account rows and lets the user link or unlink each one
 * through AccountViewModel. A click on a row reads a local bound flag to choose between
 * bindAccount and toUnbind. Those flags are first set from the thirdInfo snapshot and then, per
 * type, from each bindResult, and every change is pushed to the row's label through syncThirdView.
 * Unlinking has to pass isNeedBindEmail and then a confirmation dialog. The binding only exists
 * between onCreateView and onDestroyView, so the observers are tied to viewLifecycleOwner.
 */
package com.tallatra.skycastle.ui.user.settings

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.tallatra.libcore.utilities.FastDoubleUtil
import com.tallatra.libcore.utilities.StringUtils
import com.tallatra.libcore.utilities.ToastUtils
import com.tallatra.skycastle.R
import com.tallatra.skycastle.databinding.FragmentBindThirdBinding
import com.tallatra.skycastle.ui.widget.BaseAccountView
import com.tallatra.skycastle.utilities.showNormalDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class BindThirdAccountFragment : Hilt_BindThirdAccountFragment() {

    private var _binding: FragmentBindThirdBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null at those
     * times.
     */
    private val binding get() = _binding!!
    private val viewModel: AccountViewModel by viewModels()

    /**
     * These cached bound states decide what a click does; they start false, so a click before
     * thirdInfo arrives always goes to bindAccount.
     */
    private var isFacebookBind = false
    private var isGoogleBind = false
    private var isGooglePlayBind = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBindThirdBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.baFacebook.setOnClickListener {
            if (isFacebookBind) {
                toUnbind(ThirdPartType.facebook)
            } else {
                bindAccount(ThirdPartType.facebook)
            }
        }

        binding.baGoogle.setOnClickListener {
            if (isGoogleBind) {
                toUnbind(ThirdPartType.google)
            } else {
                bindAccount(ThirdPartType.google)
            }
        }

        binding.baGoogleplay.setOnClickListener {
            // Only this row drops a click that FastDoubleUtil reports as coming too soon after the
            // previous one.
            if (FastDoubleUtil.isFastDoubleClick()) return@setOnClickListener
            if (isGooglePlayBind) {
                toUnbind(ThirdPartType.googlePlay)
            } else {
                bindAccount(ThirdPartType.googlePlay)
            }
        }

        viewModel.getThirdInfo()
        viewModel.thirdInfo.observe(viewLifecycleOwner) {
            // A name counts as linked only when it is not blank: null, "" or "  " all leave the
            // flag false, and the row then shows the binding label.
            isFacebookBind = it.facebookName.isNullOrBlank().not()
            binding.baFacebook.syncThirdView(isFacebookBind)
            isGoogleBind = it.googleName.isNullOrBlank().not()
            binding.baGoogle.syncThirdView(isGoogleBind)
            isGooglePlayBind = it.googlePlayName.isNullOrBlank().not()
            binding.baGoogleplay.syncThirdView(isGooglePlayBind)
        }

        viewModel.bindResult.observe(viewLifecycleOwner) { result ->
            if (result.isResult) {
                // thirdType is compared with the enum constant's name, so a Google Play result
                // must carry exactly "googlePlay"; a type that matches none of the three branches
                // changes nothing.
                if (result.thirdType == ThirdPartType.facebook.name) {
                    isFacebookBind = result.bindType == AccountViewModel.BindTYPE.BIND.name
                    binding.baFacebook.syncThirdView(isFacebookBind)
                } else if (result.thirdType == ThirdPartType.google.name) {
                    isGoogleBind = result.bindType == AccountViewModel.BindTYPE.BIND.name
                    binding.baGoogle.syncThirdView(isGoogleBind)
                } else if (result.thirdType == ThirdPartType.googlePlay.name) {
                    isGooglePlayBind = result.bindType == AccountViewModel.BindTYPE.BIND.name
                    binding.baGoogleplay.syncThirdView(isGooglePlayBind)
                }
            } else {
                // On a failed result the dialog's click handler dismisses it and calls
                // viewModel.thirdBind with the same thirdType.
                requireActivity().showNormalDialog(message = getString(R.string.third_no_register_hint)) { d, _ ->
                    d.dismiss()
                    viewModel.thirdBind(result.thirdType)
                }
            }
        }

        // Consume touches so they don't reach views underneath
        binding.root.setOnTouchListener { _, _ ->
            true
        }
    }

    /**
     * A bound row shows the unbind label and an unbound row shows the binding label, so the hint
     * names the action a click will take.
     */
    private fun BaseAccountView.syncThirdView(isBind: Boolean) {
        setModuleHint(getHint(isBind), true)
    }

    private fun bindAccount(thirdType: ThirdPartType) {
        viewModel.bindThirdAccount(requireActivity(), thirdType.name)
    }

    private fun toUnbind(thirdType: ThirdPartType) {
        // When this returns true, the user only gets a toast and no confirmation dialog is shown.
        if (isNeedBindEmail()) {
            ToastUtils.showShort(StringUtils.getString(R.string.ucenter_please_setemail_tounbind))
        } else {
            activity?.showNormalDialog(
                "",
                StringUtils.getString(R.string.ucenter_confirm_unbind)
            ) { _, which ->
                when (which) {
                    // Only the positive button unlinks; any other choice leaves the account as it
                    // is.
                    DialogInterface.BUTTON_POSITIVE -> {
                        viewModel.unbindThirdAccount(thirdType.name)
                    }
                }
            }
        }
    }

    private fun getHint(isBind: Boolean) = if (isBind) {
        StringUtils.getString(R.string.unbind)
    } else {
        StringUtils.getString(R.string.binding)
    }

    private fun isNeedBindEmail(): Boolean {
        // Returns true when there is no current user, or when both email and account are empty;
        // one non-empty field is enough to return false.
        viewModel.currentUser()?.run {
            if (TextUtils.isEmpty(email) && TextUtils.isEmpty(account)) {
                return true
            }
            return false
        } ?: return true
    }

    enum class ThirdPartType(private val flag: Int) {
        qq(1), weixin(2), facebook(3), google(4), googlePlay(5)//第三方的类型
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }
}
