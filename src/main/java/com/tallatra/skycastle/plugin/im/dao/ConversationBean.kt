/*
 * Packs a conversation's type, target and line into an Android Parcel and rebuilds it through
 * CREATOR. Fields go out and come back as Long, String, Long in that order, with no version or
 * presence marker, so any change to the field list must be mirrored in both writeToParcel and
 * createFromParcel.
 */
package com.tallatra.skycastle.plugin.im.dao

import android.os.Parcel
import android.os.Parcelable

data class ConversationBean(var type: Long=0, var target: String?=null, var line: Long=0): Parcelable {
        companion object{
            @JvmField
                val CREATOR: Parcelable.Creator<ConversationBean> = object : Parcelable.Creator<ConversationBean> {
                        override fun createFromParcel(source: Parcel): ConversationBean {
                                return ConversationBean(
                                        source.readLong(),
                                        source.readString(),
                                        source.readLong())
                        }

                        // Supplies the all-null array that Parcel fills when reading an array of
                        // these beans.
                        override fun newArray(size: Int): Array<ConversationBean?> {
                                return arrayOfNulls(size)
                        }
                }
        }
        override fun describeContents(): Int {
                return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeLong(this.type);
                dest.writeString(this.target);
                dest.writeLong(this.line);
        }

}
