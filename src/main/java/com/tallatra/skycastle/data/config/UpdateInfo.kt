/*
 * Immutable holder of an update version string, a count and a time.
 */
package com.tallatra.skycastle.data.config

data class UpdateInfo(
    val updateVersion: String,
    val updateCount: Int,
    val updateTime: Long,
)
