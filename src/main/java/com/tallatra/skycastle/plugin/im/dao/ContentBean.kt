/*
 * Carries a message content payload (a type code, text, searchable text and a persist flag)
 * through an Android Parcel. CREATOR reads the fields in the same order that writeToParcel writes
 * them: Int, two strings, then Long. Both sides must change together, because a Parcel holds no
 * field names.
 */
package com.tallatra.skycastle.plugin.im.dao

import android.os.Parcel
import android.os.Parcelable

data class ContentBean(var type: Int=0, var content: String?=null, var searchableContent: String?=null, var persistFlag: Long=0) : Parcelable {
        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ContentBean> = object : Parcelable.Creator<ContentBean> {
                        override fun createFromParcel(source: Parcel): ContentBean {
                                return ContentBean(
                                        source.readInt(),
                                        source.readString(),
                                        source.readString(),
                                        source.readLong())
                        }

                        override fun newArray(size: Int): Array<ContentBean?> {
                                return arrayOfNulls(size)
                        }
                }
        }

        override fun describeContents(): Int {
                return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
                // All four fields are written without flags; the two strings may be null, since
                // Parcel string writes carry null themselves.
                dest.writeInt(type);
                dest.writeString(content);
                dest.writeString(searchableContent);
                dest.writeLong(persistFlag);
        }
}
