/*
 * Builds clickable, coloured text. setSpan applies styles to one range of a
 * SpannableStringBuilder, and urlSpan makes a link that calls back into the app. setLink puts the
 * text into a TextView that delivers taps to those spans.
 */
package com.tallatra.skycastle.utilities.protocol

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.tallatra.skycastle.utilities.CallBack

object SpannableUtil {

    fun colorSpan(context: Context, @ColorRes colorRes: Int): ForegroundColorSpan =
        ForegroundColorSpan(ContextCompat.getColor(context, colorRes))

    /**
     * A link span whose tap runs callBack instead of opening the url.
     */
    fun urlSpan(url: String, callBack: CallBack): URLSpan = object : URLSpan(url) {
        // Replaces URLSpan's own handling, which would open the url with a view intent; the url is
        // not used on tap.
        override fun onClick(widget: View) {
            callBack.callBack()
        }
    }

    fun setSpan(span: SpannableStringBuilder, start: Int, end: Int, vararg styles: CharacterStyle) {
        // SPAN_EXCLUSIVE_EXCLUSIVE: text inserted later at either edge stays unstyled; end is
        // exclusive.
        styles.forEach { span.setSpan(it, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
    }

    /**
     * Shows the text with its links clickable.
     */
    fun setLink(span: SpannableStringBuilder, textView: TextView) {
        textView.text = span
        // Without LinkMovementMethod the TextView would not pass taps on to the spans.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
