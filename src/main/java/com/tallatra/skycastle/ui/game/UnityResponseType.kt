/*
 * String type tags that UnityBridge attaches to each Result2Unity it sends; GAME_START is used
 * only by toUnityStartGame.
 */
package com.tallatra.skycastle.ui.game

object UnityResponseType {
    const val PARAMS = "params"

    const val USER = "user"
    const val USER_UPDATE = "user_update"
    const val USER_LOGOUT = "user_logout"

    @Deprecated("")
    const val GAME_START = "game_start"
    const val INIT_HOST = "init_host"

    const val PAYMENT = "payment"

    const val IM = "im"

    const val SHARE = "share"

    const val PUSH = "push"
}
