/*
 * Acts as a function that supplies a view model factory for a fragment, looking up the lazily
 * given store owner only when the factory is requested.
 */
package com.tallatra.skycastle.ui.user

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

// Uses the owner's default factory if it has one, else the fragment's.
class ForgetPasswordFragmentViewModelFactoryProvider(
    private val viewModelsFragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // Reading the value forces the lazy owner here, so the owner is not resolved when this
        // provider is constructed.
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory)
            owner.defaultViewModelProviderFactory
        else viewModelsFragment.defaultViewModelProviderFactory
    }
}
