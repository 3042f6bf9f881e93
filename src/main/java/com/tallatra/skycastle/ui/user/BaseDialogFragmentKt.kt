/*
 * Shows any DialogFragment through the activity's fragment manager, tagged with the class's simple
 * name, after applying a theme.
 */
@file:JvmName("BaseDialogFragmentKt")

package com.tallatra.skycastle.ui.user

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

@JvmOverloads
fun DialogFragment.show(
    context: FragmentActivity,
    style: Int = DialogFragment.STYLE_NORMAL
) {
    // The mode is always STYLE_NORMAL and only the theme varies; the default passes 0, which lets
    // DialogFragment pick its own theme.
    setStyle(DialogFragment.STYLE_NORMAL, style)
    this.show(context.supportFragmentManager, this::class.java.simpleName)
}
