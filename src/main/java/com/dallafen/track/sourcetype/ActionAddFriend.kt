/*
 * String codes "1" to "11" naming where an add-friend action began; OTHER stands for any source
 * not listed above it.
 */
package com.dallafen.track.sourcetype

object ActionAddFriend {
    const val TOGETHER_HOME = "1"
    const val REC_ADDED = "2"
    const val REC_CIRCLE = "3"
    const val REC_FAVORITE = "4"
    const val REC_ACTIVE = "5"
    const val GAME_TOGETHER = "6"
    const val SEARCH = "7"
    const val CHAT = "8"
    const val NOTICE = "9"
    const val GAME = "10"
    const val OTHER = "11"
}
