/*
 * Represents one tracking event with an id, optional string params, a platform name and a sync
 * flag. It encodes itself to JSON through JsonEncodeAction, and fromContent rebuilds an event from
 * such JSON with Gson. As a Parcelable it is written and read through a fixed parcel layout.
 */
package com.dallafen.track.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

class TrackEvent(
    val id: String,
    val params: Map<String, String>?,
    val platform: String,
    val isSync: Boolean
) : JsonEncodeAction<TrackEvent>(), Parcelable {

    override fun getPayload(): TrackEvent {
        return this
    }

    override fun platformName(): String {
        return platform
    }

    override fun toString(): String {
        return "TrackEvent(id='$id', params=$params, platform='$platform')"
    }

    override fun describeContents(): Int = 0
    /**
     * Parcel layout: id; then either 1, the entry count and the key/value pairs, or 0 for null
     * params; then platform; then isSync as 1 or 0. Creator reads the fields back in exactly this
     * order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        params?.let { map ->
            writeInt(1)
            writeInt(map.size)
            map.forEach { (key, value) ->
                writeString(key)
                writeString(value)
            }
        } ?: writeInt(0)
        writeString(platform)
        writeInt(if (isSync) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrackEvent> = Creator()

        fun fromContent(content: String): TrackEvent {
            return Gson().fromJson(content, TrackEvent::class.java)
        }
    }

    class Creator : Parcelable.Creator<TrackEvent> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            val id = readString()!!
            val params = if (readInt() == 0) {
                null
            } else {
                val size = readInt()
                // A LinkedHashMap keeps the entries in the order they were written; for example, a
                // size of 2 reads two key/value string pairs.
                val map = LinkedHashMap<String, String>(size)
                for (i in 0 until size) {
                    map[readString()!!] = readString()!!
                }
                map
            }
            val platform = readString()!!
            val sync = readInt() != 0
            TrackEvent(id, params, platform, sync)
        }

        override fun newArray(size: Int): Array<TrackEvent?> =
            arrayOfNulls(size)
    }
}
