/*
 * Caches a FragmentWebBinding for the fragment's current view, binding it on first read through
 * requireView, so a read with no view throws. The first bind registers an observer on the view
 * lifecycle that clears the cache on ON_DESTROY. A recreated view therefore gets a fresh binding
 * instead of one holding the old views.
 */
package com.tallatra.skycastle.ui.comm

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.tallatra.skycastle.databinding.FragmentWebBinding

class WebFragmentViewBindingLazy(
    private val thisViewBindings: Fragment
) : Lazy<ViewBinding> {

    private var cached: ViewBinding? = null
    private val observer = object: LifecycleEventObserver {
        override fun onStateChanged(
            source: LifecycleOwner, event: Lifecycle.Event
        ) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                cached = null
            }
        }
    }

    override val value : ViewBinding
        get() {
            return cached ?: let {
                return@let FragmentWebBinding.bind(thisViewBindings.requireView()).also {
                    thisViewBindings.viewLifecycleOwner.lifecycle.addObserver(observer)
                    cached = it
                }
            }
        }

    /**
     * True from the first read until the next view ON_DESTROY.
     */
    override fun isInitialized() = cached != null
}
