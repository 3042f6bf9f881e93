/*
 * Screen for changing the username: the finish button is enabled only while the typed name passes
 * VerificationAccount.checkUserNameCondition, and a click shows a blocking loading dialog and
 * hands the name to AccountViewModel.bindUsername. The view model's syncResult is the only place
 * the dialog is hidden, and a true result pops the navigation back stack twice. The view binding
 * lives in a nullable field filled in onCreateView and read through a non-null accessor.
 */
package com.tallatra.skycastle.ui.user.settings

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import com.tallatra.libcore.utilities.FastDoubleUtil
import com.tallatra.skycastle.databinding.FragmentUsernameChangeBinding
import com.tallatra.skycastle.ui.widget.LoadingDialogHelper
import com.tallatra.skycastle.utilities.VerificationAccount
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class UsernameChangeFragment : Hilt_UsernameChangeFragment() {

    private var _binding: FragmentUsernameChangeBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!
    private val viewModel: AccountViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentUsernameChangeBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View,savedInstanceState: Bundle?) {
        super.onViewCreated(view,savedInstanceState)
        initView()
    }

    private fun initView() {
        setListener()
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so binding
        // is not touched afterwards.
        viewModel.syncResult.observe(viewLifecycleOwner) {
            LoadingDialogHelper.hideLoadingDialog()
            if (it) {
                // popBackStack runs once inside apply and again on the returned controller, so two
                // destinations are removed.
                val pop = (parentFragment as NavHostFragment).navController.apply { popBackStack() }
                pop.popBackStack()
            }
        }
        // Consuming every touch on the root keeps taps from reaching views underneath this screen.
        binding.root.setOnTouchListener { _, _ -> true }
    }

    private fun setListener() {
        binding.ceUsername.addTextChangedListener(object: TextChang{
            override fun afterTextChanged(s: Editable?) {
                val name = s?.toString()?:""
                val condition = VerificationAccount.checkUserNameCondition(name)
                // Re-evaluated on every edit, so clearing or invalidating the name disables the
                // button again.
                binding.tvFinish.isEnabled = condition
            }
        })

        binding.tvFinish.setOnClickListener {
            // Rapid repeated taps are ignored so bindUsername is not sent twice.
            if (FastDoubleUtil.isFastDoubleClick()) return@setOnClickListener
            val username = binding.ceUsername.text.toString()
            // Checked again because the button state is only refreshed on text changes.
            if (VerificationAccount.checkUserNameCondition(username)) {
                LoadingDialogHelper.showLoadingDialog(requireActivity(),false)
                viewModel.bindUsername(username,"")
            }
        }
    }

}
