/*
 * Screen state with one flag, mailIsBinding, defaulting to false.
 */
package com.tallatra.skycastle.ui.user.settings

data class ChangeEmailState(
    val mailIsBinding: Boolean = false
)
