/*
 * Maps share platforms to the string codes used when logging a share. Platforms without a code map
 * to an empty string, and LINK is never returned by getShareMediaLogType.
 */
package com.tallatra.skycastle.plugin.socialize

import com.dallafen.socialize.bean.SHARE_MEDIA

object LogShareType {
    const val QQ = "1"
    const val QZONE = "2"
    const val WEIXIN = "3"
    const val WEIXIN_CIRCLE = "4"
    const val SINA = "5"
    const val LINK = "6"

    fun getShareMediaLogType(shareMedia: SHARE_MEDIA) : String {
        return when(shareMedia) {
            SHARE_MEDIA.QQ -> QQ
            SHARE_MEDIA.QZONE -> QZONE
            SHARE_MEDIA.WEIXIN -> WEIXIN
            SHARE_MEDIA.WEIXIN_CIRCLE -> WEIXIN_CIRCLE
            SHARE_MEDIA.SINA -> SINA
            else -> ""
        }
    }
}
