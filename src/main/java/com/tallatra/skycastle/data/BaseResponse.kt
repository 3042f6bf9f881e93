/*
 * Abstract parcelable base carrying an optional numeric code and message.
 */
package com.tallatra.skycastle.data

import android.os.Parcelable

abstract class BaseResponse(
    val code: Int? = null,
    val message: String? = null
) : Parcelable
