/*
 * Extension helpers for views: showing and hiding the soft keyboard, switching visibility,
 * toggling password masking, and building text colors and backgrounds that change with the enabled
 * state.
 */
package com.tallatra.skycastle.utilities

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.StateSet
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.tallatra.libcore.utilities.getDp

/**
 * Open soft keyboard, show keyboard.
 */
fun View.showKeyboard() {
    // The safe cast gives null if the service is not an InputMethodManager, and the call is then
    // skipped.
    val imm = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.showSoftInput(this, 0)
}

/**
 * Close soft keyboard, hide keyboard.
 */
fun View.hideKeyboard() {
    val imm = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    // The view's windowToken identifies the window whose keyboard is hidden.
    imm?.hideSoftInputFromWindow(this.windowToken, 0)
}

fun View.toVisible() {
    this.visibility = View.VISIBLE
}

fun View.toGone() {
    this.visibility = View.GONE
}

fun ImageView.eyeChangeStateWith(password: EditText) {
    // The selected state is flipped first. Selected shows the password as plain text, and
    // unselected masks it.
    isSelected = !this.isSelected

    if (this.isSelected) {
        password.transformationMethod = HideReturnsTransformationMethod.getInstance()
    } else {
        password.transformationMethod = PasswordTransformationMethod.getInstance()
    }
    // Moves the caret to the end of the text after the switch.
    password.setSelection(password.text.length)
}

/**
 * Both arguments are color resource ids. Disabled text uses defaultColor and enabled text uses
 * enableColor.
 */
fun TextView.setColorSelector(defaultColor: Int, enableColor: Int) {
    this.setTextColor(
        ColorStateList(
            arrayOf(
                intArrayOf(-android.R.attr.state_enabled),
                intArrayOf(android.R.attr.state_enabled)
            ),
            intArrayOf(
                resources.getColor(defaultColor),
                resources.getColor(enableColor)
            )
        )
    )
}

/**
 * Create an rectangle shape with content color and border.
 */
fun buildRectangleShape(
    contentColor: Int,
    borderWidth: Int = 0,
    borderColor: Int = 0,
    cornerRadius: Float = 0f
) =
    GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        gradientType = GradientDrawable.RECTANGLE
        setColor(contentColor)
        setStroke(borderWidth, borderColor)
        this.cornerRadius = cornerRadius.getDp()
    }

fun createSelector(normalState: Drawable, enableState: Drawable) = StateListDrawable().apply {
    // A StateListDrawable uses the first state that matches, so the enabled entry must come before
    // WILD_CARD. Otherwise the wildcard, which matches every state, would always win.
    addState(intArrayOf(android.R.attr.state_enabled), enableState)
    addState(StateSet.WILD_CARD, normalState)
}

/**
 * Each lambda is called once, while the drawable is built. The result replaces the view's
 * background and follows the same enabled-first order as createSelector.
 */
inline fun View.setSelector(
    crossinline normal: () -> Drawable,
    crossinline enableState: () -> Drawable
) =
    run {
        val stateListDrawable = StateListDrawable()
        stateListDrawable.addState(intArrayOf(android.R.attr.state_enabled), enableState())
        stateListDrawable.addState(StateSet.WILD_CARD, normal())
        background = stateListDrawable
    }
