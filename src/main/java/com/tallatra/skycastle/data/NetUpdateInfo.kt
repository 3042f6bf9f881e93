package com.tallatra.skycastle.data

/**
 * The server's update info: the latest version, the lowest version still allowed (older ones must
 * update), the download url and the change notes.
 */
data class NetUpdateInfo(
    val currentVersion: String? = null,
    val miniVersion: String? = null,
    val url: String? = null,
    val content: String? = null
)
