/*
 * Reads an EditText's text with any leading or trailing characters at or below the space code
 * removed.
 */
@file:JvmName("ForgetPasswordFragmentKt")

package com.tallatra.skycastle.ui.user

import android.widget.EditText

// 扩展函数：获取去除前后空格的值
fun EditText.getValueWithTrim(): String {
    return text.toString().trim { it <= ' ' }
}
