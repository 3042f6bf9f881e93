/*
 * Holds the outcome of a password reset: whether it succeeded and any error to show.
 */
package com.tallatra.skycastle.ui.user

import com.tallatra.skycastle.utilities.ErrorMessage

data class ForgetPwdUiState(
    val retPwdSuccess:Boolean=false,
    val validError:ErrorMessage?=null
)
