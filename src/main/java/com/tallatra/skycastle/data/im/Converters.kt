/*
 * Room type converters that store SendInfo as Gson JSON text, MessageSendStatus by its string
 * status, and SendResultStatus and MessageType by their integer codes. Reading maps a stored value
 * back by a linear search over the enum's values, and falls back to a fixed default when nothing
 * matches.
 */
package com.tallatra.skycastle.data.im

import androidx.room.TypeConverter
import com.tallatra.skycastle.plugin.im.dao.MessageSendStatus
import com.tallatra.skycastle.plugin.im.dao.MessageType
import com.tallatra.skycastle.plugin.im.dao.SendInfo
import com.tallatra.skycastle.plugin.im.dao.SendResultStatus
import com.google.gson.Gson

class Converters {

    @TypeConverter
    fun fromSendInfoString(value: String?): SendInfo? {
        return if (value != null) Gson().fromJson(value, SendInfo::class.java) else null
    }

    @TypeConverter
    fun sendInfoToString(sendInfo: SendInfo?): String? {
        // A null SendInfo also goes through Gson and is stored as the JSON text null, which Gson
        // reads back as null.
        return Gson().toJson(sendInfo)
    }

    @TypeConverter
    fun fromMessageSendStatusString(value: String?): MessageSendStatus? {
        return convertToMessageSendStatusProperty(value)
    }

    private fun convertToMessageSendStatusProperty(databaseValue: String?): MessageSendStatus? {
        if (databaseValue == null) {
            return null
        }
        for (status in MessageSendStatus.values()) {
            if (status.status == databaseValue) {
                return status
            }
        }
        // Null stays null, but a string that matches no status is read as SUCCESS instead of
        // failing the query.
        return MessageSendStatus.SUCCESS
    }

    @TypeConverter
    fun messageSendStatusToString(messageSendStatus: MessageSendStatus?): String? {
        return messageSendStatus?.status
    }

    @TypeConverter
    fun fromSendResultStatusString(value: Int?): SendResultStatus {
        return convertToSendResultStatusProperty(value)
    }

    @TypeConverter
    fun sendResultStatusToString(sendResultStatus: SendResultStatus?): Int? {
        // Writing null stores DEFAULT's code, so reading that row back gives DEFAULT, not null.
        return (sendResultStatus ?: SendResultStatus.DEFAULT).status
    }

    /**
     * Both null and an unmatched code give DEFAULT, so this never returns null.
     */
    private fun convertToSendResultStatusProperty(databaseValue: Int?): SendResultStatus {
        if (databaseValue == null) {
            return SendResultStatus.DEFAULT
        }
        for (status in SendResultStatus.values()) {
            if (status.status == databaseValue) {
                return status
            }
        }
        return SendResultStatus.DEFAULT
    }

    @TypeConverter
    fun fromMessageTypeInt(value: Int?): MessageType {
        return convertToEntityProperty(value)
    }

    @TypeConverter
    fun messageTypeToInt(messageType: MessageType?): Int? {
        return (messageType ?: MessageType.Text).type
    }

    /**
     * Same scheme as for SendResultStatus, with Text as the fallback: null, or a code that no
     * MessageType has, reads as Text.
     */
    private fun convertToEntityProperty(databaseValue: Int?): MessageType {
        if (databaseValue == null) {
            return MessageType.Text
        }
        for (type in MessageType.values()) {
            if (type.type == databaseValue) {
                return type
            }
        }
        return MessageType.Text
    }
}
