/*
 * Builds Android drawables in code: a two-entry pressed/normal selector, and a solid rounded
 * rectangle with an optional border.
 */
package com.tallatra.skycastle.utilities

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.StateSet

fun createSelector(
    state: IntArray = intArrayOf(
        android.R.attr.state_enabled
    ),
    normalState: Drawable,
    pressedState: Drawable
): StateListDrawable {
    val drawables = StateListDrawable()
    // StateListDrawable uses the first entry that matches, so the specific state must come before
    // the wildcard fallback.
    drawables.addState(state, pressedState)
    drawables.addState(StateSet.WILD_CARD, normalState)
    return drawables
}

fun buildShape(
    shapeBgColor: Int,
    cornerRadius: Float = 12f,
    strokeWidth: Int? = null,
    strokeBg: Int = 0
): GradientDrawable {
    return GradientDrawable().apply {
        gradientType = GradientDrawable.RECTANGLE
        setColor(shapeBgColor)
        // A border is drawn only when strokeWidth is given; strokeBg alone does nothing.
        strokeWidth?.let { setStroke(strokeWidth, strokeBg) }
        this.cornerRadius = cornerRadius
    }
}
