// Small working replacement for compose-theme-adapter's MdcTheme (com.google.android.material:
// compose-theme-adapter is not served): a Compose MaterialTheme whose colours come from the context's
// MaterialComponents theme (and, when asked, whose default font is the theme's android:fontFamily font).
package com.google.android.material.composethemeadapter

import android.content.Context
import android.content.res.TypedArray
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.google.android.material.R

@Composable
fun MdcTheme(setDefaultFontFamily: Boolean = false, content: @Composable () -> Unit) {
    val context = LocalContext.current
    val colors = remember(context.theme) { context.themeColors() }
    // The type scale is Compose's default, with at most the font family taken from the theme;
    // compose-theme-adapter also reads the theme's textAppearance styles into the typography and
    // its shape appearances into the shapes, which stay at Compose defaults here.
    val typography = remember(context.theme, setDefaultFontFamily) {
        val font = if (setDefaultFontFamily) context.themeFontFamily() else null
        if (font == null) Typography() else Typography(defaultFontFamily = font)
    }
    MaterialTheme(colors = colors, typography = typography, content = content)
}

private fun <T> Context.themeValue(attr: Int, read: TypedArray.() -> T): T {
    val array = obtainStyledAttributes(intArrayOf(attr))
    try {
        return array.read()
    } finally {
        array.recycle()
    }
}

private fun Context.color(attr: Int, default: Color): Color =
    themeValue(attr) { if (hasValue(0)) Color(getColor(0, 0)) else default }

private fun Context.themeColors(): Colors {
    val base = if (themeValue(R.attr.isLightTheme) { getBoolean(0, true) }) lightColors() else darkColors()
    return base.copy(
        primary = color(R.attr.colorPrimary, base.primary),
        primaryVariant = color(R.attr.colorPrimaryVariant, base.primaryVariant),
        secondary = color(R.attr.colorSecondary, base.secondary),
        secondaryVariant = color(R.attr.colorSecondaryVariant, base.secondaryVariant),
        background = color(android.R.attr.colorBackground, base.background),
        surface = color(R.attr.colorSurface, base.surface),
        error = color(R.attr.colorError, base.error),
        onPrimary = color(R.attr.colorOnPrimary, base.onPrimary),
        onSecondary = color(R.attr.colorOnSecondary, base.onSecondary),
        onBackground = color(R.attr.colorOnBackground, base.onBackground),
        onSurface = color(R.attr.colorOnSurface, base.onSurface),
        onError = color(R.attr.colorOnError, base.onError),
    )
}

private fun Context.themeFontFamily(): FontFamily? {
    val id = themeValue(android.R.attr.fontFamily) { getResourceId(0, 0) }
    return if (id != 0 && resources.getResourceTypeName(id) == "font") FontFamily(Font(id)) else null
}
