/*
 * Lazily binds a fragment's view and caches the binding until the view lifecycle reaches
 * ON_DESTROY, which clears the cache. The next read after that binds the newly created view. Read
 * value only while the view exists, because requireView() throws otherwise.
 */
package com.tallatra.skycastle.utilities

import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

import kotlin.Lazy

inline fun <reified BindingT : ViewBinding> Fragment.viewBindings(
    crossinline bind: (view: View) -> BindingT,
): Lazy<BindingT> {
    return object : Lazy<BindingT> {
        private var cached: BindingT? = null
        private val observer = LifecycleEventObserver { _: LifecycleOwner, event: Lifecycle.Event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    cached = null
                }
        }

        override val value: BindingT
            get() {
                val binding = cached
                return if (binding == null) {
                    bind(requireView()).also {
                        // The observer is registered on the current viewLifecycleOwner for each
                        // fresh bind, so every new view lifecycle also clears the cache.
                        viewLifecycleOwner.lifecycle.addObserver(observer)
                        cached = it
                    }
                } else {
                    binding
                }
            }

        override fun isInitialized() = cached != null
    }
}
