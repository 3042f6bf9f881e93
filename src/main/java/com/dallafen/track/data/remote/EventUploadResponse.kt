/*
 * Holds the result of an event-file upload and can be passed through a Parcel; a code of
 * SUCCESS_CODE (1) is what the repository treats as success, and message may be null.
 */
package com.dallafen.track.data.remote

import android.os.Parcel
import android.os.Parcelable

/**
 * 事件文件上传结果对象
 * code = 1，successCode
 */
class EventUploadResponse(val code: Int, val message: String?): Parcelable {

    companion object {

        const val SUCCESS_CODE = 1

        const val RESPONSE_ERROR = 51201
        const val RESPONSE_SUCCESS = 200

        /**
         * Lets Android rebuild instances from a Parcel through the private constructor.
         */
        @JvmField val CREATOR = object : Parcelable.Creator<EventUploadResponse> {
            override fun createFromParcel(parcel: Parcel) = EventUploadResponse(parcel)
            override fun newArray(size: Int) = arrayOfNulls<EventUploadResponse?>(size)
        }
    }

    override fun toString(): String = "EventUploadResponse(code=$code, message=$message)"

    /**
     * Reads the int code and then the nullable string, in the same order writeToParcel writes
     * them.
     */
    private constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readString())

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(code)
        writeString(message)
    }
}
