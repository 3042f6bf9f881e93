/*
 * Holds one chat user's profile as a Room row in the "users" table, keyed by userId, and lets it
 * pass between Android components as a Parcelable. writeToParcel and CREATOR form one wire format:
 * fields are written and read back in the same fixed order, enums travel as their constant names,
 * and booleans travel as 1 or 0 ints. The hand-written equals, hashCode and toString replace the
 * data-class versions and cover the same 27 properties. Any property that is added or reordered
 * must be changed in all five places together.
 */
package com.tallatra.skycastle.plugin.im.dao

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * userId is the primary key and defaults to an empty string, so a User built with no arguments
 * still has a non-null key.
 */
@Entity(tableName = "users")
data class User(
    @PrimaryKey
    var userId: String = "",

    var phone: String? = null,

    var name: String? = "",

    var nick: String? = "",

    var email: String? = null,

    var relation: UserRelation = UserRelation.ANONYMOUS,


    //头像
    var headIcon: String? = null,


    var interactMsg: Int = 0,


    /***
     * 以下是社交组件。头像背景，签名，地址，自定义颜色
     */
    var headBackground: String? = null,

    var pendant: String? = null,

    var birth: String? = null,

    var gender: String? = null,

    var signature: String? = null,

    var address: String? = null,

    var colorsName: String? = null,

    var letter: String? = null,

    var time: Long = 0,

    var reason: String? = null,

    var invite: Boolean = false,

    var dt: String? = null,

    var flag: String? = null,

    var mapName: String? = null,

    var onLine: String? = null,

    var unRead: Boolean = false,

    var status: UserStatus = UserStatus.NORMAL,

    var interactMsgunRead: Boolean = false,

    var lastSeen: String? = null,
) : Parcelable {

    /**
     * The write order here is the only record of the layout, and createFromParcel reads strictly
     * by position. If a field is added here but not there, every later field shifts. For example,
     * interactMsg would be read from whatever string slot followed it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(phone)
        parcel.writeString(name)
        parcel.writeString(nick)
        parcel.writeString(email)
        // The enum is stored by name, so the reader needs a constant with that exact name.
        // UserRelation.valueOf throws IllegalArgumentException for any other name.
        parcel.writeString(relation.name)
        parcel.writeString(headIcon)
        parcel.writeInt(interactMsg)
        parcel.writeString(headBackground)
        parcel.writeString(pendant)
        parcel.writeString(birth)
        parcel.writeString(gender)
        parcel.writeString(signature)
        parcel.writeString(address)
        parcel.writeString(colorsName)
        parcel.writeString(letter)
        parcel.writeLong(time)
        parcel.writeString(reason)
        // The Boolean is stored as an int. The reader turns any nonzero value back into true.
        parcel.writeInt(if (invite) 1 else 0)
        parcel.writeString(dt)
        parcel.writeString(flag)
        parcel.writeString(mapName)
        parcel.writeString(onLine)
        parcel.writeInt(if (unRead) 1 else 0)
        parcel.writeString(status.name)
        parcel.writeInt(if (interactMsgunRead) 1 else 0)
        parcel.writeString(lastSeen)
    }

    /**
     * A result of zero declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val UNREAD = 0
        const val READ = 1
        val KEY_USER_CODE ="userCode"

        @JvmField
        val CREATOR = object : Parcelable.Creator<User> {
            // Arguments are passed by position to the primary constructor, so their order must
            // match both the property order and writeToParcel. userId and the two enum names are
            // read with !! because writeToParcel always writes them from non-null values. The
            // nullable strings pass through as they are.
            override fun createFromParcel(parcel: Parcel): User = User(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                UserRelation.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                UserStatus.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                parcel.readString(),
            )

            // Returns an array of the requested size in which every slot is null. Parcel fills the
            // slots later when it reads a typed array.
            override fun newArray(size: Int): Array<User?> =arrayOfNulls(size)

        }
    }



    /**
     * Only userId is quoted. The other values are printed raw, so a null phone shows as phone=null
     * and an empty name shows as name= with nothing after it.
     */
    override fun toString(): String {
        return "User(userId='$userId', phone=$phone, name=$name, nick=$nick, email=$email" +
                ", relation=$relation, headIcon=$headIcon, interactMsg=$interactMsg, headBackground=$headBackground" +
                ", pendant=$pendant, birth=$birth, gender="  + gender  + ", signature=$signature" +
                ", address=$address, colorsName=$colorsName, letter=$letter, time=$time" +
                ", reason=$reason, invite=$invite, dt=$dt, " +
                "flag=$flag, mapName=$mapName, onLine=$onLine, unRead=$unRead" +
                ", status=$status, interactMsgunRead=$interactMsgunRead, lastSeen=$lastSeen)"
                
    }

    /**
     * Compares all 27 properties, from userId down to lastSeen, in declaration order. It is the
     * same set hashCode uses, so two users that are equal here also hash equally.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is User) return false

        if (userId != other.userId) return false
        if (phone != other.phone) return false
        if (name != other.name) return false
        if (nick != other.nick) return false
        if (email != other.email) return false
        if (relation != other.relation) return false
        if (headIcon != other.headIcon) return false
        if (interactMsg != other.interactMsg) return false
        if (headBackground != other.headBackground) return false
        if (pendant != other.pendant) return false
        if (birth != other.birth) return false
        if (gender != other.gender) return false
        if (signature != other.signature) return false
        if (address != other.address) return false
        if (colorsName != other.colorsName) return false
        if (letter != other.letter) return false
        if (time != other.time) return false
        if (reason != other.reason) return false
        if (invite != other.invite) return false
        if (dt != other.dt) return false
        if (flag != other.flag) return false
        if (mapName != other.mapName) return false
        if (onLine != other.onLine) return false
        if (unRead != other.unRead) return false
        if (status != other.status) return false
        if (interactMsgunRead != other.interactMsgunRead) return false
        if (lastSeen != other.lastSeen) return false

        return true
    }

    /**
     * Uses the usual 31-multiplier fold over the same 27 properties. Null strings add 0 and
     * booleans add 1 or 0. Because every property is a var, changing one after the User has been
     * put into a HashSet or used as a HashMap key changes its hash, and the collection will then
     * fail to find it.
     */
    override fun hashCode(): Int {
        var result = userId.hashCode()
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (nick?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + relation.hashCode()
        result = 31 * result + (headIcon?.hashCode() ?: 0)
        result = 31 * result + interactMsg.hashCode()
        result = 31 * result + (headBackground?.hashCode() ?: 0)
        result = 31 * result + (pendant?.hashCode() ?: 0)
        result = 31 * result + (birth?.hashCode() ?: 0)
        result = 31 * result + (gender?.hashCode() ?: 0)
        result = 31 * result + (signature?.hashCode() ?: 0)
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + (colorsName?.hashCode() ?: 0)
        result = 31 * result + (letter?.hashCode() ?: 0)
        result = 31 * result + time.hashCode()
        result = 31 * result + (reason?.hashCode() ?: 0)
        // The literal 1 or 0 matches the encoding used for booleans in writeToParcel. Two users
        // that differ only in invite therefore get hash codes that differ at this step.
        result = 31 * result + (if (invite) 1 else 0)
        result = 31 * result + (dt?.hashCode() ?: 0)
        result = 31 * result + (flag?.hashCode() ?: 0)
        result = 31 * result + (mapName?.hashCode() ?: 0)
        result = 31 * result + (onLine?.hashCode() ?: 0)
        result = 31 * result + (if (unRead) 1 else 0)
        result = 31 * result + status.hashCode()
        result = 31 * result + (if (interactMsgunRead) 1 else 0)
        result = 31 * result + (lastSeen?.hashCode() ?: 0)
        return result
    }
}
