/*
 * A login outcome: the logged-in user on success, or an error message.
 */
package com.tallatra.skycastle.ui.user

import com.tallatra.skycastle.data.LoginUser

data class LoginResult(
    val success: LoginUser? = null,
    val error: String? = null
)
