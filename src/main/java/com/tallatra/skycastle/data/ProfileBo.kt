package com.tallatra.skycastle.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 实体类
 */
@Parcelize
class ProfileBo(
    val profile: ProfileEntity,
    val hasPassword: Boolean
) : BaseEntity(), Parcelable
