/*
 * Parcelable response that wraps a list of user states.
 */
package com.tallatra.skycastle.ui.chat.message

import android.os.Parcelable
import com.tallatra.skycastle.data.BaseEntity
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChatUserStateBo(val data: List<UserState>): BaseEntity(),Parcelable
