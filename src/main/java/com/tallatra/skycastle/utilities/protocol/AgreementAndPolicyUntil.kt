/*
 * Makes a marked part of a text into a coloured, clickable link that opens a web view screen for a
 * protocol URL. spanText marks the text around "<" and ">" and links it to the logout protocol
 * URL. spanTextExt prefers "《" and "》" and takes its URL from a lambda. Clicks go through urlSpan,
 * which passes the URL under WEB_URL and uses the shared hasMipLink flag to block repeat
 * navigation.
 */
package com.tallatra.skycastle.utilities.protocol

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.widget.TextView
import androidx.navigation.Navigation
import com.tallatra.skycastle.R
import com.tallatra.skycastle.utilities.CallBack

object AgreementAndPolicyUntil {

  var hasMipLink: Boolean = false
  private fun getColorSpan(context: Context): ForegroundColorSpan =
      SpannableUtil.colorSpan(context, R.color.blue_01)

  private val logoutUrl: String
    get() = ProtocolProvider.getLogoutAccountProtocolUrl()

  const val WEB_URL = "weburl"
  private fun urlSpan(url: String, textView: TextView): URLSpan =
      SpannableUtil.urlSpan(url, object : CallBack {
        override fun callBack() {
          // 通过标识避免重复跳转协议页面
          if (hasMipLink) return else hasMipLink = true
          val navController = Navigation.findNavController(textView)
          val bundle = Bundle()
          bundle.putString(WEB_URL, url)
          navController.navigate(R.id.action_logoutprotocol_to_fragment_webview, bundle)
        }

      })

  private fun configSpan(
      span: SpannableStringBuilder,
      start: Int,
      end: Int,
      vararg spanStyles: CharacterStyle
  ) {
    SpannableUtil.setSpan(span, start, end, *spanStyles)
  }


  fun spanText(text: String, textView: TextView) {
    val span = SpannableStringBuilder().append(text)
    // start is one before "<" and end is one past ">": "Read <terms>" gives start 4 and end 12, so
    // the space is included.
    val start = text.indexOf("<") - 1
    val end = text.indexOf(">") + 1
    configSpan(
        span, start, end, getColorSpan(textView.context), urlSpan(logoutUrl, textView)
    )
    textView.text = span
    textView.movementMethod = LinkMovementMethod.getInstance()
  }


  fun spanTextExt(text: String, textView: TextView, url: () -> String) {
    val span = SpannableStringBuilder().append(text)
    // Full-width brackets win when present; "a《b》" gives start 1, and end goes from 3 to 4 so that
    // "》" is inside the span.
    var (start, end) =
        if (text.indexOf("《") != -1) text.indexOf("《") to text.indexOf("》") else text.indexOf("<") to text.indexOf(
            ">"
        )
    end += 1
    // With no opening mark, both the span and the link setup are skipped.
    if (start != -1) {
      configSpan(
          span, start, end, getColorSpan(textView.context), urlSpan(url(), textView)
      )
      SpannableUtil.setLink(span, textView)
    }
  }

}
