/*
 * Converts between date-time strings and epoch milliseconds in the device's default time zone, and
 * maps a timestamp to a Sunday-first weekday label. String parsing uses java.time from API 26 and
 * SimpleDateFormat below it, and the two differ in how they handle a string that does not match
 * the pattern.
 */
package com.tallatra.skycastle.utilities

import android.os.Build
import android.text.format.DateFormat

import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Locale

object DataTimeUtil {
    fun conversionTime(time: String, format: String = "yyyy-MM-dd HH:mm:ss"): Long{
        //将日期时间字符串转换为UTC时间戳
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            val formatter = DateTimeFormatter.ofPattern(format)
            // The wall time is read in the device's default time zone. A string that does not
            // match throws here instead of returning 0.
            return LocalDateTime.parse(time, formatter).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        } else{
            // Below API 26, a string that cannot be parsed logs the stack trace and yields 0.
            val sdf = SimpleDateFormat(format, Locale.getDefault())
            return try {
                sdf.parse(time)?.time ?: 0
            } catch (e: ParseException){
                e.printStackTrace()
                0
            }
        }
    }

    fun conversionTime(time: Long, format: String = "yyyy-MM-dd HH:mm:ss"): String {
        // Formats with android.text.format.DateFormat in the default time zone; the default
        // pattern matches the one the parser uses.
        return DateFormat.format(format, time).toString()
    }

    fun getWeek(time: Long): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, read in the default time zone.
        val week = when(calendar.get(Calendar.DAY_OF_WEEK)) {
            1 -> "周日"
            2 -> "周一"
            3 -> "周二"
            4 -> "周三"
            5 -> "周四"
            6 -> "周五"
            7 -> "周六"
            else -> ""
        }
        return week
    }
}
