/*
 * A PopupWindow holding a plain white view, sized and placed at a bottom corner of the activity's
 * decor view while the keyboard is up. The show method does nothing unless the context is an
 * Activity.
 */
package com.tallatra.skycastle.utilities

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import kotlin.math.abs

/**
 * 修复某些全面屏手机在键盘弹出后出现底部空白
 */
class FullScreenKeyBoardPatchPopupWindow @JvmOverloads constructor(
    val context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    PopupWindow(context, attrs, defStyleAttr) {
    init {
        val view = View(context)
        view.setBackgroundColor(Color.WHITE)
        contentView = view
    }

    fun show(setHeight: Int) {
        (context as? Activity)?.apply {
            val displayCutoutHeight = BarUtils.getDisplayCutoutHeight(window)
            // The width is the absolute cutout value, so a value of -80 gives an 80px-wide popup.
            // Its sign only picks the side.
            this@FullScreenKeyBoardPatchPopupWindow.width = abs(displayCutoutHeight)
            this@FullScreenKeyBoardPatchPopupWindow.height = setHeight
            //根据是不是刘海屏选择在左侧还是右侧
            val gravity = if (displayCutoutHeight > 0) Gravity.BOTTOM or Gravity.LEFT
                                else Gravity.BOTTOM or Gravity.RIGHT
            // A positive value places the popup at bottom-left. Zero or a negative value places it
            // at bottom-right, and zero also gives a zero width.
            showAtLocation(window.decorView, gravity, 0, 0)
        }

    }

    fun hide() {
        // Calling dismiss on a popup that is not showing has no effect, so hide is safe to call on
        // every keyboard-hidden event.
        dismiss()
    }

}
