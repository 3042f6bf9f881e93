/*
 * Room type converters that store UserRelation and UserStatus as their integer type codes and read
 * codes back by matching each constant's type.
 */
package com.tallatra.skycastle.data.im

import androidx.room.TypeConverter
import com.tallatra.skycastle.plugin.im.dao.UserRelation
import com.tallatra.skycastle.plugin.im.dao.UserStatus

/**
 * 数据库类型转化
 * sq type => java bean property
 */
class UserConverter {

    @TypeConverter
    fun fromUserRelationString(value: Int?): UserRelation? {
        return convertToRelationProperty(value)
    }

    @TypeConverter
    fun userRelationToString(userRelation: UserRelation?): Int? {
        return userRelation?.type
    }

    private fun convertToRelationProperty(databaseValue: Int?): UserRelation? {
        if (databaseValue == null) return null;
        // A null column stays null, but a non-null code that matches no constant reads as
        // ANONYMOUS rather than null.
        return UserRelation.values().firstOrNull { it.type == databaseValue } ?: UserRelation.ANONYMOUS
    }

    @TypeConverter
    fun fromUserStatusString(value: Int): UserStatus {
        return convertToUserStatusProperty(value)
    }

    @TypeConverter
    fun userStatusToString(userStatus: UserStatus?): Int? {
        // A null status is stored as NORMAL's code, and unknown codes read back as NORMAL, so
        // status never round-trips to null.
        return (userStatus ?: UserStatus.NORMAL).type
    }

    private fun convertToUserStatusProperty(databaseValue: Int): UserStatus {
        return UserStatus.values().firstOrNull { it.type == databaseValue } ?: UserStatus.NORMAL
    }
}
