package com.tallatra.skycastle.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 实体类
 */
@Parcelize
data class PasswordEntity(
    val token: String
) : BaseEntity(), Parcelable
