/*
 * Carries a single sms string through an Android Parcel, written and read back as one string.
 */
package com.tallatra.skycastle.data

import android.os.Parcel
import android.os.Parcelable

data class SendCodeEntity(val sms: String) : Parcelable {

    /**
     * The !! throws if the parcel holds null at this position, since sms cannot be null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sms)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SendCodeEntity> {
        override fun createFromParcel(parcel: Parcel): SendCodeEntity {
            return SendCodeEntity(parcel)
        }

        override fun newArray(size: Int): Array<SendCodeEntity?> {
            return arrayOfNulls(size)
        }
    }


}
