/*
 * Holds the update dialog's state; the dialog reads isHideCancel, version and tips, and the
 * defaults give a cancellable prompt with empty text.
 */
package com.tallatra.skycastle.plugin.update

data class UpdateUiState(
        val isShowing: Boolean = false,
        val isHideCancel: Boolean = false,
        val version: String = "",
        val progress: Int = 0,
        val tips: String = "",
        val url: String = ""
)
