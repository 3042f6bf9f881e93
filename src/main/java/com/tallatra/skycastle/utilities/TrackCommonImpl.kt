/*
 * Reads device facts from Android's Build constants, screen size, memory info and GL
 * configuration, and also supplies the tracking endpoints, public parameters and request signing.
 * trackCommon2Map calls each getter in the order of TrackCommon's constructor and serializes the
 * result with Gson. The object keeps no state of its own, so every call reads the system again.
 */
package com.tallatra.skycastle.utilities

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import com.dallafen.track.data.IApplicationCallback
import com.tallatra.libcore.utilities.px2Dp
import com.tallatra.libcore.utilities.ScreenUtils
import com.tallatra.libcore.utilities.Utils
import com.tallatra.skycastle.api.SkyCastleService
import java.text.DecimalFormat
import java.util.Locale
import java.util.TreeMap

object TrackCommonImpl : ITrackCommonProvider, IApplicationCallback {

    override fun getDeviceModel(): String {
        // Brand and model are joined with one space.
        return Build.BRAND + " " + Build.MODEL
    }

    override fun getDeviceVersion(): String {
        return "android${Build.VERSION.RELEASE} ${Build.DISPLAY}"
    }

    override fun getRatioPx(): String {
        // Pixel width and height are joined with "x", e.g. 1080 and 2400 give "1080x2400".
        return ScreenUtils.getScreenWidth().toString() + "x" + ScreenUtils.getScreenHeight()
    }

    override fun getDeviceCpuModel(): String {
        return Build.HARDWARE
    }

    override fun getDeviceCpuArch(): String {
        return Build.CPU_ABI
    }

    override fun getDeviceRamSize(): String {
        // With a safe cast, a missing service leaves am null, so getMemoryInfo is skipped and
        // totalMem keeps its default 0, giving "0.00".
        val am = Utils.getApp().getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        val info = ActivityManager.MemoryInfo()
        am?.getMemoryInfo(info)
        return info.totalMem.formatSize()
    }

    override fun getDeviceSupportGpuModel(): String {
        // reqGlEsVersion packs the major version in the high 16 bits and the minor in the low 16 bits
        return when (getGLVersion()) {
            0x10001 -> {
                "OpenGLES 1.1"
            }
            0x20000 -> {
                "OpenGLES 2.0"
            }
            0x30000 -> {
                "OpenGLES 3.0"
            }
            0x30001 -> {
                "OpenGLES 3.1"
            }
            else -> {
                // Unlisted versions come back as the raw decimal int, e.g. 0x30002 gives "196610".
                getGLVersion().toString()
            }
        }
    }

    override fun getRatioDP(): String {
        // Each side is converted to dp on its own, and the sides are joined with "*", not the "x"
        // used by getRatioPx.
        return Utils.getApp().px2Dp(ScreenUtils.getScreenWidth())
            .toString() + "*" + Utils.getApp().px2Dp(ScreenUtils.getScreenHeight()).toString()
    }

    override fun getSystemLanguage(): String {
        // with brings LanguageUtil's toOsLanguage extension into scope for the default Locale.
        return with(LanguageUtil) { Locale.getDefault().toOsLanguage() }
    }

    fun getGLVersion(): Int {
        // This is read again on every call, and getDeviceSupportGpuModel may call it twice.
        return (Utils.getApp().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).deviceConfigurationInfo.reqGlEsVersion
    }

    /**
     * Bytes step up to KB, MB and GB and stop at GB. For example, 8589934592 gives 8388608 KB,
     * then 8192 MB, then "8.00GB". Values under 1024 get no unit, so 512 gives "512.00". On an
     * exception the stack trace is printed and the plain number is returned.
     */
    fun Long.formatSize(): String {
        return try {
            var moleculesBase = this.toFloat()

            var unitsStr: String? = null

            if (this >= 1024) {
                unitsStr = "KB"
                // Integer division drops the remainder, so 1536 bytes becomes 1 KB and "1.00KB".
                // The MB and GB steps divide as floats.
                val kiloByte: Long = this / 1024
                moleculesBase = kiloByte.toFloat()
                if (moleculesBase >= 1024) {
                    unitsStr = "MB"
                    moleculesBase /= 1024
                }
                if (moleculesBase >= 1024) {
                    unitsStr = "GB"
                    moleculesBase /= 1024
                }
            }
            // Always shows two decimals and at least one integer digit, using the default locale's
            // separator.
            val decimalFormat = DecimalFormat("#0.00")
            val resultBuffer = StringBuilder(decimalFormat.format(moleculesBase))
            if (null != unitsStr) {
                resultBuffer.append(unitsStr)
            }
            resultBuffer.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            "$this"
        }
    }

    fun trackCommon2Map(): String {
        // Every parameter is a String, so the arguments must keep the constructor's order; a swap
        // still compiles but puts values under the wrong fields.
        val trackCommon = TrackCommon(
            getDeviceModel(),
            getDeviceVersion(),
            getRatioPx(),
            getDeviceCpuModel(),
            getDeviceCpuArch(),
            getDeviceRamSize(),
            getDeviceSupportGpuModel(),
            getSystemLanguage(),
            getRatioDP()
        )
        // Gson uses TrackCommon's property names as the JSON keys.
        return GsonHelper.getGsonInstance().toJson(trackCommon)
    }

    /** MCC: the first three digits of the network operator, "" without one. */
    override fun getOperatorName(): String {
        val tm = Utils.getApp().getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        // take(3) returns the whole string when it is shorter than three characters.
        return tm?.networkOperator.orEmpty().take(3)
    }

    override fun getSyncTraceUrl(): String = UrlConstants.TRACK_URL_SYNC

    override fun getAsyncTraceUrl(): String = UrlConstants.TRACK_URL_ASYNC

    /** A fresh map on each call (callers add to it); it carries lang and ts. */
    override fun getPublicParams(): TreeMap<String, String> = SkyCastleService.getCommonParams()

    /**
     * Copying into a TreeMap sorts the keys and leaves the caller's map unchanged. The sign is
     * computed from the input params, and any "sign" key already there is overwritten.
     */
    override fun setSign(params: Map<String, String>): Map<String, String> =
        TreeMap(params).apply { put("sign", SignUtil.generateSign(params)) }
}
