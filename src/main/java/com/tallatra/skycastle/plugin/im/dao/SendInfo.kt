/*
 * Bundles a conversation, the sending user and the message content so they can cross a Parcel
 * together. writeToParcel lets each nested bean write itself around fromUser, and CREATOR reads
 * back in the same order through the beans' own CREATORs.
 */
package com.tallatra.skycastle.plugin.im.dao

import android.os.Parcel
import android.os.Parcelable

data class SendInfo(
    var conversation: ConversationBean = ConversationBean(),
    var fromUser: String? = null,
    var content: ContentBean = ContentBean()
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Order here must match createFromParcel: conversation, then fromUser, then content.
        conversation.writeToParcel(parcel, flags)
        parcel.writeString(fromUser)
        content.writeToParcel(parcel, flags)

    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SendInfo> {
            override fun createFromParcel(parcel: Parcel): SendInfo {
                return SendInfo(
                    ConversationBean.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    ContentBean.CREATOR.createFromParcel(parcel),
                )
            }

            override fun newArray(size: Int): Array<SendInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
