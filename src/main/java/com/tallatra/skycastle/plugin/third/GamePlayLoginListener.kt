/*
 * Receives a sign-in outcome: a player on success, or an error code.
 */
package com.tallatra.skycastle.plugin.third

interface GamePlayLoginListener {

    fun onSuccess(code: Int, playerInfo: PlayerInfo)

    fun onError(code: Int, methodError: String)

}
