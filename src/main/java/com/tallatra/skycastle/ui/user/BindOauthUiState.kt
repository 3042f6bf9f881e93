/*
 * Compose state for an OAuth binding; a null isRegistered means no result yet.
 */
package com.tallatra.skycastle.ui.user

import androidx.compose.runtime.Immutable

@Immutable
data class BindOauthUiState(
    val oAuthType: String,
    val isRegistered: Boolean? = null,
    val msg: String? = null,
    val otherErrorMsg: String? = null,
)
