/*
 * Supplies a ViewModelProvider.Factory on demand, taking the default factory of a lazily resolved
 * store owner when it has one and otherwise the fragment's own default factory.
 */
package com.tallatra.skycastle.ui.user

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class LoginFragmentDefaultFactory(private val fragment:Fragment, private val ownerDelegate:Lazy<ViewModelStoreOwner>):()->ViewModelProvider.Factory {
    operator override fun invoke(): ViewModelProvider.Factory {
        // The owner is resolved only when a factory is first requested, not when this object is
        // built.
        val owner = ownerDelegate.value
        // An owner that does not implement HasDefaultViewModelProviderFactory falls through to the
        // fragment's factory.
        return (owner as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
