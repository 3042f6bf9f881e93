/*
 * Initial login-screen data: the email last used to log in, if any.
 */
package com.tallatra.skycastle.ui.user

data class InitUiState(
    val lastLoginUserEmail: String? = null,
)
