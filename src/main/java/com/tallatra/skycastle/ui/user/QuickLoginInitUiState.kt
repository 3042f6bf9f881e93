/*
 * Immutable UI state holding lastType and displayTouristBtn, both null by default.
 */
package com.tallatra.skycastle.ui.user

import androidx.compose.runtime.Stable

@Stable
data class QuickLoginInitUiState(val lastType: String? = null, val displayTouristBtn: Boolean? = null)
