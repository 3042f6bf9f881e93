/*
 * Carries a checkId string through an Android Parcel, written and read back as one string, and
 * extends BaseEntity.
 */
package com.tallatra.skycastle.data

import android.os.Parcel
import android.os.Parcelable

data class VerifyEmailEntity(val checkId: String) : BaseEntity(), Parcelable {

    /**
     * The !! throws if a null was written at this position, because checkId cannot be null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(checkId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VerifyEmailEntity> {
        override fun createFromParcel(parcel: Parcel): VerifyEmailEntity {
            return VerifyEmailEntity(parcel)
        }

        override fun newArray(size: Int): Array<VerifyEmailEntity?> {
            return arrayOfNulls(size)
        }
    }


}
