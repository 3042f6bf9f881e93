/*
 * Parcelable pair of a bridge path and its label. writeToParcel and CREATOR must handle path and
 * then title in the same order, and CREATOR throws if either string reads back null.
 */
package com.tallatra.skycastle.ui.game

import android.os.Parcel
import android.os.Parcelable

data class BridgeItem(val path: String, val title: String) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(path)
        out.writeString(title)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BridgeItem> = object : Parcelable.Creator<BridgeItem> {
            override fun createFromParcel(parcel: Parcel): BridgeItem {
                return BridgeItem(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<BridgeItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
