/*
 * Login form checks: optional error ids for each field and an overall valid flag.
 */
package com.tallatra.skycastle.ui.user

data class LoginFormState(
    val usernameError: Int? = null,
    val passwordError: Int? = null,
    val isDataValid: Boolean = false
)
