/*
 * Holds one chat session as a Room row in chat_session_table and lets it pass between components
 * as a Parcelable. writeToParcel writes every field in constructor order, and CREATOR reads them
 * back in exactly that order, so adding, removing or reordering a field means changing both
 * together. The nullable Long and enum fields are preceded by an int flag, 0 for null and 1 for a
 * value, while nullable strings are written as they are.
 */
package com.tallatra.skycastle.plugin.im.dao

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "chat_session_table")
data class ChatSession(
        @PrimaryKey(autoGenerate = true)
        var id: Long=0,
        var sessionId: String?=null,//会话id
        var userId: String?=null,//用户id
        var msgTime: Long?=0, //消息时间
        var lastMsgId:String?=null,//最后一条消息id
        var disturbing:String?=null,
        var title:String?=null,//会话标题
        var sessionType:SessionType?=null,//会话类型
        var unreadCount:String?=null,//未读数量
        var hideState:Int=0,//隐藏状态 0
        var extra1: String?=null,
        var extra2: String?=null,
        var extra3: String?=null) : Parcelable {
        companion object {
                const val SCOPE_DISTURB_NORMAL: String = "0"
                const val SCOPE_DISTURB: String = "1"

                @JvmField
                val CREATOR: Parcelable.Creator<ChatSession> = object : Parcelable.Creator<ChatSession> {
                        override fun createFromParcel(source: Parcel): ChatSession {
                                return ChatSession(
                                        source.readLong(),
                                        source.readString(),
                                        source.readString(),
                                        (if (source.readInt() == 0) null else source.readLong()),
                                        source.readString(),
                                        source.readString(),
                                        source.readString(),
                                        (if (source.readInt() == 0) null else {
                                                // The enum is rebuilt from its name, so a name with
                                                // no matching SessionType constant makes valueOf
                                                // throw.
                                                SessionType.valueOf(source.readString()!!)
                                        }),
                                        source.readString(),
                                        source.readInt(),
                                        source.readString(),
                                        source.readString(),
                                        source.readString())
                        }

                        override fun newArray(size: Int): Array<ChatSession?> {
                                return arrayOfNulls(size)
                        }
                }
        }

        override fun describeContents(): Int {
                return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeLong(id)
                dest.writeString(sessionId)
                dest.writeString(userId)
                if (msgTime == null) {
                        dest.writeInt(0)
                } else {
                        dest.writeInt(1)
                        dest.writeLong(msgTime!!)
                }
                dest.writeString(lastMsgId)
                dest.writeString(disturbing)
                dest.writeString(title)
                if (sessionType == null) {
                        dest.writeInt(0)
                } else {
                        dest.writeInt(1)
                        // Writes the constant's name rather than its ordinal, so reordering
                        // SessionType constants does not change what is read back.
                        dest.writeString(sessionType!!.name)
                }
                dest.writeString(unreadCount)
                dest.writeInt(hideState)
                dest.writeString(extra1)
                dest.writeString(extra2)
                dest.writeString(extra3)
        }
}
