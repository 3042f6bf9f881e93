/*
 * Wraps an optional list of Buddy as a BaseEntity and makes it Parcelable. It writes a presence
 * marker, the list size and then each Buddy using Buddy's own writer. CREATOR reads the same
 * sequence back.
 */
package com.tallatra.skycastle.ui.chat.buddy

import android.os.Parcel
import android.os.Parcelable

import com.tallatra.skycastle.data.BaseEntity

data class BuddyBean(
    val data: List<Buddy>?) : BaseEntity(), Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // null is written as a lone 0. An empty list becomes 1 then 0 and is read back as an empty
        // list, not null.
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(data.size)
            for (buddy in data) {
                buddy.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BuddyBean> {
        override fun createFromParcel(parcel: Parcel): BuddyBean {
            return BuddyBean(parcel.run {
                if (readInt() == 0) {
                    null
                } else {
                    val size = readInt();
                    val list = ArrayList<Buddy>(size);
                    for (index in 0 until size) {
                        val buddy = Buddy.CREATOR.createFromParcel(this);
                        list.add(buddy);
                    };
                    list;
                }
            })
        }

        override fun newArray(size: Int): Array<BuddyBean?> {
            return arrayOfNulls(size)
        }
    }

}
