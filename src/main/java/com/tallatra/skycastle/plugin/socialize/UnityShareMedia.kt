/*
 * Maps the integer share codes Unity sends to SDK SHARE_MEDIA values, with linear lookups in both
 * directions.
 */
package com.tallatra.skycastle.plugin.socialize

import com.dallafen.socialize.bean.SHARE_MEDIA

/**
 *
 * description:UnityShareMedia: 定义 Unity 传下来的整形参数
 * 和 UMENG 之间的对应关系
 *
 */
enum class UnityShareMedia(val key: Int, val shareMedia: SHARE_MEDIA?) {

    QQ(0, SHARE_MEDIA.QQ),
    QZONE(1, SHARE_MEDIA.QZONE),
    WEIXIN(2, SHARE_MEDIA.WEIXIN),
    WEIXIN_CIRCLE(3, SHARE_MEDIA.WEIXIN_CIRCLE),
    SINA(4, SHARE_MEDIA.SINA),
    FACEBOOK(6, SHARE_MEDIA.FACEBOOK),
    NOTIFY_ALBUM(7, null),
    SYSTEM_SHARE(8, null)
}

/**
 * Parses the string on each pass, so "4" gives SINA, "5" gives null because no entry has key 5,
 * and a non-numeric string throws NumberFormatException.
 */
fun key2UnityShareMedia(unityShareType: String): UnityShareMedia? {
    for (item in UnityShareMedia.values()) {
        if (item.key == unityShareType.toInt()) {
            return item
        }
    }
    return null
}

/**
 * Never returns NOTIFY_ALBUM or SYSTEM_SHARE, since their shareMedia is null and the argument is
 * not.
 */
fun value2UnityShareMedia(shareMedia: SHARE_MEDIA): UnityShareMedia? {
    for (item in UnityShareMedia.values()) {
        if (item.shareMedia == shareMedia) {
            return item
        }
    }
    return null
}

const val SHARE_TYPE_IMAGE = "0"
const val SHARE_TYPE_VIDEO = "1"
