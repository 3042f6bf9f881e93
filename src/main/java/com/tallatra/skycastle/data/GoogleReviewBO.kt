/*
 * Boolean response; Parcelize parcels data only, not inherited code or message.
 */
package com.tallatra.skycastle.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GoogleReviewBO(
    val data: Boolean
) : BaseResponse(), Parcelable
