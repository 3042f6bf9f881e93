/*
 * Room entity for a request sent from fromUid to toUid. It is also Parcelable, so it can travel in
 * a Bundle or Intent. Its reason column holds a history: getReasonList turns the text back into
 * Reason objects. addReason reads that list, appends one entry and writes the list's toString()
 * output back, so every change first goes through a parse.
 */
package com.tallatra.skycastle.plugin.im.dao

import android.os.Parcelable
import android.text.TextUtils

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.google.gson.Gson
import com.google.gson.JsonParser

import kotlinx.parcelize.Parcelize

@Parcelize
@Entity(tableName = "user_class_table")
data class UserClass(
    //id，自动累加
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    //申请人
    var fromUid: String? = null,
    //接收人
    var toUid: String? = null,
    // JSON array of Reason entries, or plain text from older records
    var reason: String? = null,
    var status: Int = 0,
    var updateDt: String = "0",
    var fromReadStatus: Boolean = false,
    var toReadStatus: Boolean = false,
    var classState: Int = 0
) : Parcelable {
    override fun toString(): String {
        return "UserClass(id=$id, fromUid=$fromUid, toUid=$toUid, reason=$reason, status=$status, updateDt=$updateDt, fromReadStatus=$fromReadStatus, toReadStatus=$toReadStatus, classState=$classState)"
    }

    fun addReason(time: String, reason: String?) {
        val list = getReasonList()
        // Only append reasons newer than the last stored one
        if (list.size > 0) {
            // Times are parsed as Long, so a non-numeric time throws. If the last stored time is
            // "100", a new "100" is dropped and "101" is appended.
            if (time.toLong() <= list[list.size - 1].time.toLong()) {
                return
            }
        }
        list.add(Reason(time, reason))
        this.reason = list.toString()
    }

    fun getReasonList(): MutableList<Reason> {
        val list = mutableListOf<Reason>()
        if (TextUtils.isEmpty(reason)) {
            return list
        }
        try {
            // asJsonArray throws when the text is JSON but not an array, and that case also
            // reaches the fallback below, which is timed with updateDt.
            val array = JsonParser().parse(reason).asJsonArray
            val gson = Gson()
            array.forEach {
                list.add(gson.fromJson<Reason>(it, Reason::class.java))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Not a JSON array: treat the whole text as a single reason
            list.add(Reason(updateDt, reason))
        }
        return list
    }
}
