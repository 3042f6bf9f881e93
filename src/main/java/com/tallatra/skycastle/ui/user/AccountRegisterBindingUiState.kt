/*
 * Holds the register and account-binding result state; the defaults mean the register page with
 * nothing succeeded or failed yet.
 */
package com.tallatra.skycastle.ui.user

import com.tallatra.skycastle.data.LoginUser

data class AccountRegisterBindingUiState(
    val registerSuccess: Boolean = false,
    val user: LoginUser? = null,
    val responseError: String? = null,
    val accountBindingSuccess: Boolean = false,
    val isRegisterPage: Boolean = true,
)
