/*
 * Window helpers for edge-to-edge layout: letting content extend into a display cutout, reading
 * the cutout's top inset, hiding the system bars, and returning bar heights. Cutout handling runs
 * only on API 28 and above. Bar heights come from getDp with fixed values rather than from the
 * window.
 */
package com.tallatra.skycastle.utilities

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager

import com.tallatra.libcore.utilities.getDp

object BarUtils {

    fun compatDisplayCutout(window: Window) {
        if (Build.VERSION.SDK_INT >= 28) {
            // The changed attributes are assigned back to the window, because that assignment is
            // what makes the window apply the new cutout mode.
            val attributes = window.attributes
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = attributes
        }
    }

    fun getDisplayCutoutHeight(window: Window): Int {
        if (Build.VERSION.SDK_INT >= 28) {
            // rootWindowInsets is null until the decor view is attached, and displayCutout is null
            // when there is no cutout. Both cases fall through to 0, as does any API below 28.
            window.decorView.rootWindowInsets?.displayCutout?.let {
                return it.safeInsetTop
            }
        }
        return 0
    }

    fun setFullScreen(window: Window) {
        window.run {
            // The flags hide the navigation and status bars and lay content out behind them; with
            // IMMERSIVE, a swipe from the screen edge brings the bars back.
            clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_IMMERSIVE
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
        }
    }

    fun getNavigationBarHeight(activity: Activity): Int {
        //判断设备是否有虚拟键盘
        return if (hasNavigationBar(activity)) getDp(56) else 0
    }

    fun getStatuesBarHeight(): Int {
        //固定返回24dp
        return getDp(24)
    }

    private fun hasNavigationBar(activity: Activity): Boolean {
        //TODO 适配折叠屏和pad
        return true
    }
}
