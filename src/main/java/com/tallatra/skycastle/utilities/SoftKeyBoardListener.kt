/*
 * Detects soft keyboard changes from the window's visible height. A global layout listener on the
 * decor view compares each visible height with the previous one. It reports changes larger than
 * 200 pixels to a callback. setListener sets the callback right after construction, before any
 * layout pass can call it.
 */
package com.tallatra.skycastle.utilities

import android.app.Activity
import android.graphics.Rect

/**
 * 通过可见区域高度的变化判断软键盘的显示与隐藏
 */
class SoftKeyBoardListener(activity: Activity) {
    private var onSoftKeyBoardChangeListener: OnSoftKeyBoardChangeListener? = null
    /**
     * A value of -1 means no layout pass has been measured yet.
     */
    private var preVisibleHeight =-1
    private val visibleDisplayFrame = Rect()

    companion object {
        fun setListener(activity: Activity, onSoftKeyBoardChangeListener:OnSoftKeyBoardChangeListener) {
            SoftKeyBoardListener(activity).apply {
                this.onSoftKeyBoardChangeListener = onSoftKeyBoardChangeListener
            }
        }
    }

    init {
        val decorView = activity.window.decorView
        decorView.viewTreeObserver.addOnGlobalLayoutListener {
            decorView.getWindowVisibleDisplayFrame(visibleDisplayFrame)
            //计算出可见屏幕的高度
            val visibleHeight = visibleDisplayFrame.height()
            //获得屏幕原始高度
            if (preVisibleHeight == -1){
                // The first pass only records a baseline, so the difference computed below is 0.
                preVisibleHeight = visibleHeight
            }
            //计算视图可见高度变化
            val rate = preVisibleHeight - visibleHeight
            // Height 1920 dropping to 1100 gives rate 820, which is reported as shown with height
            // 820. Growing back gives -820, which is reported as hidden.
            if (Math.abs(rate) > 200) {
                onSoftKeyBoardChangeListener?.onVisibleChange(rate > 0, Math.abs(rate))
            }
            preVisibleHeight = visibleHeight
        }
    }

    interface OnSoftKeyBoardChangeListener {
        fun onVisibleChange(isVisible: Boolean, height: Int)
    }
}
