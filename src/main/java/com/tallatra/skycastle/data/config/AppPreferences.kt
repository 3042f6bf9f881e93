/*
 * Holds one snapshot of stored app settings, including host, user token and language.
 */
package com.tallatra.skycastle.data.config

import com.tallatra.skycastle.data.AppHost

data class AppPreferences(
    val isUnzipUnity: Boolean,
    val host: AppHost?,
    val userToken: String,
    val updateInfo: UpdateInfo,
    val language: String,
)
