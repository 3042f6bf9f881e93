/*
 * The Int and Float versions use the system display metrics, and the Context versions use that
 * context's resources.
 */
package com.tallatra.libcore.utilities

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

/**
 * dp/sp to px with the screen's metrics; Int results are rounded.
 */
fun Int.getDp(): Int = (toFloat().getDp() + 0.5f).toInt()

fun Float.getDp(): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics)

/**
 * Exposed to Java as dpToPx because it would otherwise have the same JVM signature as Int.getDp.
 */
@JvmName("dpToPx")
fun getDp(dp: Int): Int = dp.getDp()

fun Int.getSp(): Int =
    (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, toFloat(), Resources.getSystem().displayMetrics) + 0.5f).toInt()

fun Context.dp2Px(dp: Float): Int =
    (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics) + 0.5f).toInt()

/**
 * Adding 0.5 before truncating rounds to nearest for non-negative input: 5 px at density 2.0 gives
 * 2.5 + 0.5, which becomes 3 dp.
 */
fun Context.px2Dp(px: Int): Int = (px / resources.displayMetrics.density + 0.5f).toInt()
