/*
 * String codes "1" to "13" naming the screen a game detail view came from, with mine and
 * other-player variants; OTHER covers the rest.
 */
package com.dallafen.track.sourcetype

object ViewGameDetail {
    const val HOME = "1"
    const val SEARCH_RESULT = "2"
    const val MINE_PLAYED = "3"
    const val OTHER_PLAYER = "4"
    const val MINE_LIKE = "5"
    const val OTHER_LIKE = "6"
    const val MINE_CREATE = "7"
    const val OTHER_CREATE = "8"
    const val GAME_DETAIL_LOVELY = "9"
    const val HOME_ACTIVE_DIALOG = "10"
    const val HOME_BRIDGE = "11"
    const val CHAT = "12"
    const val OTHER = "13"
}
