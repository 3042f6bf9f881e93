/*
 * Keeps a once-a-day display flag for one user, stored under the key "bind:" plus userCode as
 * "<yyyyMMdd date>:<count>" through caller-supplied suspend save and read functions. The read step
 * parses the stored value into a [date, count] array and loads the count into an in-memory
 * counter, which the next store step increments. Calling restoreShownCountFlag before
 * storeShownCountFlag lets the count carry on from the saved value. isTodayShown then judges that
 * array.
 */
package com.tallatra.skycastle.utilities

import org.joda.time.DateTime

private const val MAX_SHOWN_TIMES = 3

open class ScheduledExecutionTime(val userCode: String) {

    private var mDefaultShownTimes = 0

    /**
     * Computed once per instance, so an instance kept past midnight still writes the earlier date.
     */
    private val today: Int by lazy {
        DateTime().toString("yyyyMMdd").toInt()
    }

    private val splitChar = ":"
    private var key = "bind:$userCode"

    suspend fun storeShownCountFlag(save: suspend (t: String, v: String) -> Unit) {
        save.invoke(key, "${today}$splitChar${++mDefaultShownTimes}")
    }

    suspend fun restoreShownCountFlag(getValue: suspend (t: String) -> String?): Array<Int> {
        val saveShownFlag: String? = getValue.invoke(key)
        val ret = if (saveShownFlag?.contains(splitChar) == true) {
            val arrayFlags = saveShownFlag.split(splitChar)
            arrayOf(arrayFlags[0].toInt(), arrayFlags[1].toInt())
        } else {
            arrayOf<Int>()
        }
        // Continues counting from storage: a stored count of 2 makes the next store write 3. A
        // missing value, or one without ":", resets the counter to 0.
        mDefaultShownTimes = if (ret.isEmpty()) 0 else ret[1]
        return ret
    }

    suspend fun preStoreShowCount(save: suspend (t: String, v: String) -> Unit) {
        save.invoke(key, "${today}${splitChar}0")
    }

    suspend fun completeStoreShowCount(save: suspend (t: String, v: String) -> Unit) {
        save.invoke(key, "${today}${splitChar}${MAX_SHOWN_TIMES}")
    }

    fun isTodayShown(array: Array<Int>): Boolean {
        if (array.isEmpty()) {
            return false
        }
        // True when the stored date is today or the count has reached MAX_SHOWN_TIMES (3),
        // whatever the date.
        return array[0] == today || array[1] == MAX_SHOWN_TIMES
    }
}
