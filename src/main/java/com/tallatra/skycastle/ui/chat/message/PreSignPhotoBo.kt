/*
 * Parcelable pair of image URLs: one to upload the file to, one to display afterwards.
 */
package com.tallatra.skycastle.ui.chat.message

import android.os.Parcelable
import com.tallatra.skycastle.data.BaseEntity
import kotlinx.parcelize.Parcelize

@Parcelize
data class PreSignPhotoBo(
    var imgUrl: String? = null,//上传后用户端看到的图片地址
    var uploadUrl: String? = null //上传图片地址用这个
) : BaseEntity(),Parcelable
