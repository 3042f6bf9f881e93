/*
 * From API 28 on, ties a patch popup to soft keyboard visibility. The popup is shown with the
 * reported navigation bar height while the keyboard is visible and dismissed when it hides.
 */
package com.tallatra.skycastle.utilities

import android.app.Activity
import android.os.Build

object FullScreenKeyBoardPatch {

    fun assist(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // One popup is created per assist call and kept alive by the listener closure, so each
            // show and hide reuses it.
            val patchPopupWindow = FullScreenKeyBoardPatchPopupWindow(activity)
            SoftKeyBoardListener.setListener(activity, object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
                override fun onVisibleChange(visible: Boolean, navBarHeight: Int) {
                    if (visible) {
                        patchPopupWindow.show(navBarHeight)
                    }else {
                        patchPopupWindow.hide()
                    }
                }

            })
        }
    }
}
