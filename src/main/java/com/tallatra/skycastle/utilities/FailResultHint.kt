/*
 * Shows a short toast with the localized message of a failed Result's exception. A successful
 * Result shows nothing.
 */
package com.tallatra.skycastle.utilities

import com.tallatra.libcore.utilities.ToastUtils
import kotlin.Result

object FailResultHint {
    fun failHint(result: Result<*>) {
        if (result.isFailure) {
            result.exceptionOrNull()?.apply {
                ToastUtils.showShort(localizedMessage)
            }
        }
    }
}
