/*
 * Holds one contact's profile and chat state and makes it Parcelable. writeToParcel writes every
 * field in one fixed order, and CREATOR.createFromParcel reads them back in that same order. A
 * field that is added, removed or moved must therefore change in both places at the same position.
 * Only lastSeen and unRead can change after construction.
 */
package com.tallatra.skycastle.ui.chat.buddy

import android.os.Parcel
import android.os.Parcelable

data class Buddy(
    val clientId: String,
    val dt: String?,
    val flag: Int?,
    val introduction: String?,
    var lastSeen: String?,
    val mapId: String?,
    val mapName: String?,
    val nick: String?,
    val gender: String,
    /**
     * 头像背景
     */
    val headBackground: String?,
    val thumb270x153: String?,
    val status: Int,
    val openId: String?,
    val userId: String,
    val headUrl: String?,
    var unRead: Boolean = false) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(clientId)
            writeString(dt)
            // The nullable Int is written with a presence marker: null becomes a lone 0, and flag
            // = 7 becomes 1 then 7.
            if (flag == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(flag)
            }
            writeString(introduction)
            writeString(lastSeen)
            writeString(mapId)
            writeString(mapName)
            writeString(nick)
            writeString(gender)
            writeString(headBackground)
            writeString(thumb270x153)
            writeInt(status)
            writeString(openId)
            writeString(userId)
            writeString(headUrl)
            // unRead goes out as 1 or 0 and is read back as true for any non-zero int.
            writeInt(if (unRead) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Buddy> {
        override fun createFromParcel(parcel: Parcel): Buddy {
            return with(parcel) {
                // Arguments are evaluated left to right, so the reads line up with the writes. The
                // !! on clientId, gender and userId throws if the parcel holds null for those
                // non-null fields.
                Buddy(
                    readString()!!,
                    readString(),
                    if (readInt() == 0) {
                        null
                    } else {
                        readInt()
                    },
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    gender = readString()!!,
                    readString(),
                    readString(),
                    readInt(),
                    readString(),
                    readString()!!,
                    readString(),
                    readInt() != 0
                )
            }
        }

        override fun newArray(size: Int): Array<Buddy?> {
            return arrayOfNulls(size)
        }
    }
}
