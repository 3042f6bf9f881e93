package com.tallatra.skycastle.utilities

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

object FragmentUtil {
    /**
     * Obtain the Fragment instance arranged in the activity's first NavHostFragment based on its class
     * @param fragmentClass Target Fragment class
     * @return the matching Fragment, or null
     */
    fun<F : Fragment> AppCompatActivity.getFragment(fragmentClass: Class<F>): F? {
        // The first fragment must be a NavHostFragment: first() throws on an empty list and the
        // cast throws otherwise.
        return supportFragmentManager.fragments.first().let {
            getFragment(it as NavHostFragment, fragmentClass)
        }
    }

    /**
     * Obtain the Fragment instance arranged in the NavHostFragment based on its class
     * @param fragmentClass Target Fragment class
     * @return the matching Fragment, or null
     */
    fun<F : Fragment> getFragment(navHostFragment: NavHostFragment, fragmentClass: Class<F>): F? {
        // Returns the first child assignable to fragmentClass, so a subclass also matches.
        navHostFragment.childFragmentManager.fragments.forEach {
            if (fragmentClass.isAssignableFrom(it.javaClass)) {
                return it as F
            }
        }

        return null
    }
}
