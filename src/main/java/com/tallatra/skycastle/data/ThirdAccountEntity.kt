/*
 * Holds the display names of six linked third-party accounts, each of which may be null. It copies
 * them into and out of an Android Parcel as six strings in declaration order. It also extends
 * BaseEntity.
 */
package com.tallatra.skycastle.data

import android.os.Parcel
import android.os.Parcelable

data class ThirdAccountEntity(
    var weixiName: String? = null,
    val weiboName: String? = null,
    val qqName: String? = null,
    val facebookName: String? = null,
    val googleName: String? = null,
    val googlePlayName: String? = null,
) : BaseEntity(), Parcelable {

    /**
     * Reads the six strings in the order writeToParcel writes them. Swapping either side would put
     * one account's name into another account's field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Null names are written as null and read back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(weixiName)
        parcel.writeString(weiboName)
        parcel.writeString(qqName)
        parcel.writeString(facebookName)
        parcel.writeString(googleName)
        parcel.writeString(googlePlayName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ThirdAccountEntity> {
        override fun createFromParcel(parcel: Parcel): ThirdAccountEntity {
            return ThirdAccountEntity(parcel)
        }

        override fun newArray(size: Int): Array<ThirdAccountEntity?> {
            return arrayOfNulls(size)
        }
    }


}
