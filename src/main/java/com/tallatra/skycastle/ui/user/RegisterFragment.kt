package com.tallatra.skycastle.ui.user

import android.app.Activity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.tallatra.libcore.utilities.FastDoubleUtil

//双击限制
fun DialogFragment.fastDoubleLimit(): Boolean { return FastDoubleUtil.isFastDoubleClick() }
fun Fragment.fastDoubleLimit(): Boolean { return FastDoubleUtil.isFastDoubleClick() }
fun Activity.fastDoubleLimit(): Boolean { return FastDoubleUtil.isFastDoubleClick() }

/** 清除回退栈*/
fun FragmentActivity.clearPopBackStack() {
    repeat(supportFragmentManager.backStackEntryCount) {
        supportFragmentManager.popBackStack()
    }
}

/**
 * Runs the activity's own back handling rather than popping one fragment.
 */
fun Fragment.popBack() {
    this@popBack.requireActivity().onBackPressed()
}

/**
 * Empties the activity's back stack; the activity itself stays open.
 */
fun Fragment.finish() {
    val supportFragmentManager: FragmentManager = this@finish.requireActivity().supportFragmentManager
    repeat(supportFragmentManager.backStackEntryCount) {
        supportFragmentManager.popBackStack()
    }
}
