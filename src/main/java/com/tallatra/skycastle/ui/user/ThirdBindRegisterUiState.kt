/*
 * Immutable result of a third-party bind check: an OAuth outcome, a register-page flag and a
 * message.
 */
package com.tallatra.skycastle.ui.user

import androidx.compose.runtime.Stable

@Stable
data class ThirdBindRegisterUiState(
    val bindOauthUiState: BindOauthUiState? = null,
    val isRegisterPage: Boolean? = null,//是否注册页面
    val msg: String? = null,
)
