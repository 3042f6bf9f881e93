/*
 * Binds the recharge screen's layout to the fragment's current view the first time it is read, and
 * caches the result until that view's lifecycle reports ON_DESTROY. After that, the next read
 * binds again against whatever view the fragment has then.
 */
package com.tallatra.skycastle.ui.billing

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.tallatra.skycastle.databinding.FragmentRechargeBinding

// View binding that is dropped once the fragment's view lifecycle is destroyed.
class RechargeBindingLazy(private val thisViewBindings: Fragment) : Lazy<FragmentRechargeBinding> {

    private var cached: FragmentRechargeBinding? = null

    /**
     * Clearing on ON_DESTROY stops the cache from holding a destroyed view tree, so isInitialized
     * turns false until the next read.
     */
    private val observer = LifecycleEventObserver { _: LifecycleOwner, event: Lifecycle.Event ->
        if (event == Lifecycle.Event.ON_DESTROY) {
            cached = null
        }
    }

    override val value: FragmentRechargeBinding
        get() {
            var binding = cached
            if (binding == null) {
                // requireView throws if this is read before onCreateView has returned a view or
                // after that view is gone.
                binding = FragmentRechargeBinding.bind(thisViewBindings.requireView())
                // Each new view gets a fresh viewLifecycleOwner, so the observer has to be added
                // again every time a binding is created.
                thisViewBindings.viewLifecycleOwner.lifecycle.addObserver(observer)
                this.cached = binding
            }
            return binding
        }

    override fun isInitialized(): Boolean {
        return cached != null
    }
}
