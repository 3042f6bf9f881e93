/*
 * Hosts a nested navigation graph for the account settings screens and shows the current
 * destination's label as the toolbar title. When a user is present, it requests user info and, on
 * a successful sync, refreshes the account section of SettingFragment if that fragment is
 * currently hosted. The toolbar's back button and back() first pop the nested stack and fall back
 * to the activity when nothing is left to pop.
 */
package com.tallatra.skycastle.ui.user.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.tallatra.skycastle.databinding.ActivitySettingAccountBinding
import com.tallatra.skycastle.ui.user.IPageBack
import com.tallatra.skycastle.utilities.FragmentUtil
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.tallatra.skycastle.route.ROUTE_APP_SETTING_PAGE
import dagger.hilt.android.AndroidEntryPoint

@Route(path = ROUTE_APP_SETTING_PAGE)
@AndroidEntryPoint(Fragment::class)
class SettingAccountFragment : Hilt_SettingAccountFragment(), IPageBack {

    private var _binding: ActivitySettingAccountBinding? = null
    private val binding: ActivitySettingAccountBinding get() = _binding!!
    /**
     * Assigned in onViewCreated; calling back() before that throws.
     */
    private lateinit var navController: NavController
    private lateinit var navHostFragment: NavHostFragment
    private val viewModel by viewModels<AccountViewModel>()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ActivitySettingAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navHostFragment = binding.fgMain.getFragment()
        navController = navHostFragment.navController
        // For example, a destination labelled "Account" shows the toolbar with that title, while a
        // destination with no label hides the toolbar.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            setToolbarTitle(destination.label?.toString().orEmpty())
        }
        binding.toolbarAccount.setNavigationOnClickListener {
            back()
        }
        // With no current user, no info is requested and no sync observer is registered.
        if (viewModel.currentUser() != null) {
            viewModel.getUserInfo()
            viewModel.syncResult.observe(viewLifecycleOwner) { isSyncSuccess ->
                if (isSyncSuccess) {
                    // If SettingFragment is not currently hosted, the lookup returns null and the
                    // refresh is skipped.
                    FragmentUtil.getFragment(navHostFragment, SettingFragment::class.java)
                        ?.initAccountInfo()
                }
            }
        }
    }

    private fun setToolbarTitle(title: String) {
        // A blank title such as "  " hides the toolbar instead of showing an empty bar.
        binding.toolbarAccount.isVisible = title.isNotBlank()
        binding.toolbarAccount.title = title
    }

    override fun back() {
        // popBackStack returns false at the graph's start destination; in that case the activity
        // handles back.
        if (!navController.popBackStack()) {
            requireActivity().onBackPressed()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding once the view is gone; the binding getter throws after this.
        _binding = null
    }

}
