/*
 * Places a TriangleDownView tip inside a parent ViewGroup, positioned from an anchor view's screen
 * location. The tip is measured first at its natural size, then after a 50 ms delay the anchor's
 * position is read and the tip is added with computed margins.
 */
package com.tallatra.skycastle.ui.user.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.RelativeLayout
import androidx.core.view.MarginLayoutParamsCompat
import com.tallatra.libcore.utilities.getDp

class FloatTipsView {

    fun showPreThirdLogin(context: Context, parentView: ViewGroup, view: View, tips: String? = null) {

        val tipView = TriangleDownView(context)
        // UNSPECIFIED specs let the tip report its wrap-content size before it has a parent.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        if (tips != null) {
            tipView.setHint(tips)
        }
        tipView.measure(widthSpec, heightSpec)
        view.postDelayed({ // need wait main view, because get own size.
            val locations = IntArray(2)
            view.getLocationOnScreen(locations)
            // A newly created view has no layout params yet, so the start-margin term falls back
            // to 0 and the offset is view.right minus the tip width.
            val tipViewMarginEnd = view.right - tipView.measuredWidth -
                ((tipView.layoutParams as? ViewGroup.MarginLayoutParams)?.let { MarginLayoutParamsCompat.getMarginStart(it) } ?: 0)
            val lp = RelativeLayout.LayoutParams(
                WRAP_CONTENT,
                WRAP_CONTENT
            )
            // Left is the anchor's screen x plus that offset less 1 dp; top lifts the tip by half
            // its own height.
            lp.setMargins(
                locations[0] + tipViewMarginEnd - 1.getDp(),
                locations[1] - tipView.measuredHeight / 2,
                0, 0
            )
            parentView.addView(tipView, lp)
        }, 50)
    }

}
