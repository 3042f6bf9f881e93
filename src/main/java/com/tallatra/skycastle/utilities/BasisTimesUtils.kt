package com.tallatra.skycastle.utilities

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

object BasisTimesUtils {
    /**
     * "yyyy-MM-dd" (local midnight) to epoch millis; -1 when the text is not such a date.
     */
    @JvmStatic
    fun getLongTimeOfYMD(time: String): Long =
        try {
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(time)?.time ?: -1L
        } catch (e: ParseException) {
            -1L
        }
}
