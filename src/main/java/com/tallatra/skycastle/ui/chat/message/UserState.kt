/*
 * Parcelable state of one user: flag, status code, optional nickname and id.
 */
package com.tallatra.skycastle.ui.chat.message

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserState(
    val flag: Int,
    val status: Int,
    val nick:String?,
    val userId: String
): Parcelable
