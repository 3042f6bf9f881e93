package com.tallatra.skycastle.domain

/**
 * Result of TouristLimitDialogUserCase.checkTouristIsBindAccount: false means the guest is shown
 * the bind dialog first.
 */
data class CheckTouristBindResult(
    val isAccountBind: Boolean
)
