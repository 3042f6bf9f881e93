/*
 * Declares getters for device and system properties, all returned as strings, so implementations
 * choose their formatting.
 */
package com.tallatra.skycastle.utilities

interface ITrackCommonProvider {
    fun getSystemLanguage(): String
    fun getDeviceModel(): String
    fun getDeviceRamSize(): String
    fun getRatioDP(): String
    fun getRatioPx(): String
    fun getDeviceCpuArch(): String
    fun getDeviceCpuModel(): String
    fun getDeviceSupportGpuModel(): String
    fun getDeviceVersion(): String
}
