/*
 * Carries one group chat's details and moves them through an Android Parcel. writeToParcel writes
 * the fields in a fixed order, and CREATOR.createFromParcel reads them back positionally in that
 * same order, so both sides must change together. The nullable updateTime travels behind an int
 * flag, and toString gives a readable dump of every field.
 */
package com.tallatra.skycastle.plugin.im.dao

import android.os.Parcel
import android.os.Parcelable

data class GroupSession(
    var id: Long,
    var sessionId: String,
    var groupName: String? = null,//群名字
    var groupNotice: String? = null,//群公告
    var adminId: String? = null,//群主id
    var groupIcon: String? = null,//群图像
    var groupUserCount: Int = 0,//群人数
    var joinState: Long = 0,

    var updateTime: Long? = null,//最后更新时间/更新群的时间

    var groupChatState: Int = 0,//全体禁言

    val extra1: String,
    val extra2: String,
    val extra3: String

) : Parcelable {

    /**
     * Each write here pairs with one read in createFromParcel; adding or reordering a field on
     * only one side shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(sessionId)

        parcel.writeString(groupName)
        parcel.writeString(groupNotice)
        parcel.writeString(adminId)
        parcel.writeString(groupIcon)
        parcel.writeInt(groupUserCount)
        parcel.writeLong(joinState)

        // A flag int precedes the optional update time
        updateTime?.let {
            // For updateTime = 1000 this writes 1 then 1000; for null it writes only 0, and the
            // reader reads a long only when the flag is non-zero.
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)

        parcel.writeInt(groupChatState)
        parcel.writeString(extra1)
        parcel.writeString(extra2)
        parcel.writeString(extra3)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Replaces the generated data-class toString: sessionId and the extras are wrapped in single
     * quotes while the nullable fields are not, so a null groupName prints as groupName=null.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("GroupSession(id=").append(id).append(", sessionId='").append(
            sessionId
        ).append('\'')
        sb.append(", groupName=").append(groupName)
        sb.append(", groupNotice=").append(groupNotice)
        sb.append(", adminId=").append(adminId)
        sb.append(", groupIcon=").append(groupIcon)
        sb.append(", groupUserCount=").append(groupUserCount)
        sb.append(", joinState=").append(joinState)
        sb.append(", updateTime=").append(updateTime)
        sb.append(", groupChatState=").append(groupChatState)
        sb.append(", extra1='").append(
            extra1
        ).append('\'')
        sb.append(", extra2='").append(
            extra2
        ).append('\'')
        sb.append(", extra3='").append(
            extra3
        ).append('\'')
        sb.append(')')
        return sb.toString()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroupSession> = object : Parcelable.Creator<GroupSession> {
            override fun createFromParcel(parcel: Parcel): GroupSession {
                // Arguments are positional and follow the write order; readString()!! on sessionId
                // and the extras throws if the parcel holds null there.
                return GroupSession(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<GroupSession?> {
                return arrayOfNulls(size)
            }

        }
    }
}
