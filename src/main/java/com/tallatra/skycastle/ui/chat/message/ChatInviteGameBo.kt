/*
 * Makes a list of game invite entries Parcelable. The outer class writes the list length and then
 * lets each InviteGame write its own fields. Its CREATOR reads the count back and rebuilds each
 * entry through InviteGame.CREATOR. Each InviteGame writes its fourteen fields in declaration
 * order, and its CREATOR reads them back in that same order. The two sequences must stay aligned
 * whenever a field is added, removed or reordered.
 */
package com.tallatra.skycastle.ui.chat.message

import android.os.Parcel
import android.os.Parcelable
import com.tallatra.skycastle.data.BaseEntity

data class ChatInviteGameBo(var lastTogetherList: List<InviteGame>) : BaseEntity(), Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // The count goes first so createFromParcel knows how many entries to read; an empty
            // list writes only 0.
            writeInt(lastTogetherList.size)
            lastTogetherList.forEach { it.writeToParcel(dest, flags) }
        }
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatInviteGameBo> = object : Parcelable.Creator<ChatInviteGameBo> {
            override fun createFromParcel(source: Parcel): ChatInviteGameBo {
                with(source) {
                    val size = readInt()
                    // The list is presized to the count. With 3 entries the loop calls
                    // InviteGame.CREATOR three times, each call consuming one entry's fields from
                    // the current parcel position.
                    val list = ArrayList<InviteGame>(size)
                    for (i in 0 until size) {
                        list.add(InviteGame.CREATOR.createFromParcel(this))
                    }
                    return ChatInviteGameBo(list)
                }
            }

            override fun newArray(size: Int): Array<ChatInviteGameBo?> = arrayOfNulls(size)

        }
    }

    data class InviteGame(val flag: Int,
             val mapId: String,
             val mapName: String,
             val openId: String?,
             val roomId: String,
             val owner: String = "-1",
             val mapMd5: String,
             val mapScreenSchema: String,
             val playNum: String,
             var nick: String?,
             var collectNum: String? = "",
             val mapCreateUserHeadUrl: String,
             val thumb270x153: String?,
             val thumbFileName: String) : Parcelable {


        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                // flag is the only Int field, so it is read back first with readInt.
                writeInt(flag)
                writeString(mapId)
                writeString(mapName)
                writeString(openId)
                writeString(roomId)
                writeString(owner)
                writeString(mapMd5)
                writeString(mapScreenSchema)
                writeString(playNum)
                writeString(nick)
                writeString(collectNum)
                writeString(mapCreateUserHeadUrl)
                writeString(thumb270x153)
                writeString(thumbFileName)
            }
        }


        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<InviteGame> = object : Parcelable.Creator<InviteGame> {
                override fun createFromParcel(source: Parcel): InviteGame {
                    with(source) {
                        // Arguments follow the constructor's parameter order, so owner's default
                        // is never used here. readString()!! on a non-null field throws if the
                        // parcel holds null at that spot, while openId, nick, collectNum and
                        // thumb270x153 accept null.
                        return InviteGame(
                                readInt(),
                                readString()!!,
                                readString()!!,
                                readString(),
                                readString()!!,
                                readString()!!,
                                readString()!!,
                                readString()!!,
                                readString()!!,
                                readString(),
                                readString(),
                                readString()!!,
                                readString(),
                                readString()!!
                        )
                    }
                }

                override fun newArray(size: Int): Array<InviteGame?> = arrayOfNulls(size)
            }

        }


    }
}
