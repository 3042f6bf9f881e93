/*
 * Shows a toast warning about blocked content, with the offending labels added in brackets.
 */
package com.tallatra.skycastle.utilities

import android.text.TextUtils
import com.tallatra.libcore.utilities.StringUtils
import com.tallatra.libcore.utilities.ToastUtils
import com.tallatra.skycastle.R

object StringUtil {
    fun blockingHandle(labels: List<String>?) {
        var toastMsg = StringUtils.getString(R.string.component_include_susceptible)
        if (labels != null && labels.size > 0) {
            val builder = StringBuilder()
            labels.forEach { builder.append(it).append("、") }
            val strings = builder.toString()
            //拼接敏感字
            if (!TextUtils.isEmpty(toastMsg)) {
                // Drops the trailing separator: ["a","b"] builds "a、b、" and appends "[a、b]". If
                // the base string is empty, no labels are added.
                toastMsg += ("[" + strings.subSequence(0, strings.length - 1) + "]")
            }
        }
        ToastUtils.showShort(toastMsg)
    }
}
