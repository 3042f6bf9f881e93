/*
 * Holds a user profile and copies it into and out of an Android Parcel one field at a time. The
 * Parcel constructor and writeToParcel must handle the same twelve values in the same order.
 * CREATOR is what the platform calls to rebuild instances from a parcel.
 */
package com.tallatra.skycastle.data

import android.os.Parcel
import android.os.Parcelable

data class ProfileEntity(
    var province: String? = null,
    var city: String? = null,
    var birth: String? = null,
    var cover: String? = null,
    var id: Long,
    var deviceId: String?,
    var scoreTotal: Double = 0.0,
    //昵称挂件
    var nickDress: String? = null,
    //头像挂件
    var headUrlDress: String? = null,
    var introductionStatus: String? = null,
    //邮箱
    var email: String? = null,
    //用户账号
    var account: String? = "",
) : Parcelable {

    /**
     * Reads the values in declaration order. A string written as null comes back as null. The ""
     * default for account does not apply here, because a value is always passed explicitly.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Must mirror the constructor's read order. A new field has to be added at the same position
     * in both places, or every later value lands in the wrong field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(province)
        parcel.writeString(city)
        parcel.writeString(birth)
        parcel.writeString(cover)
        parcel.writeLong(id)
        parcel.writeString(deviceId)
        parcel.writeDouble(scoreTotal)
        parcel.writeString(nickDress)
        parcel.writeString(headUrlDress)
        parcel.writeString(introductionStatus)
        parcel.writeString(email)
        parcel.writeString(account)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProfileEntity> {
        override fun createFromParcel(parcel: Parcel): ProfileEntity {
            return ProfileEntity(parcel)
        }

        override fun newArray(size: Int): Array<ProfileEntity?> {
            return arrayOfNulls(size)
        }
    }


}
