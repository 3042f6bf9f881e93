package com.tallatra.skycastle.ui.user

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

// 绑定结果
@Parcelize
data class BindResult(
    val bindType: String,
    val isResult: Boolean,
    val thirdType: String,
) : Parcelable
