/*
 * String codes "1" to "10" naming the screen from which a player's center page was opened.
 */
package com.dallafen.track.sourcetype

object ViewPlayerCenter {
    const val GAME_DETAIL = "1"
    const val SEARCH = "2"
    const val DRESS_DIY = "3"
    const val USER_SHOW = "4"
    const val COMMENT = "5"
    const val NOTICE = "6"
    const val CHAT = "7"
    const val TOGETHER = "8"
    const val RECOMMEND = "9"
    const val DECORATION = "10"
}
