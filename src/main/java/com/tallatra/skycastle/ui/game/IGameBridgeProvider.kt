/*
 * Gives callers access to the game bridge without knowing where it comes from.
 */
package com.tallatra.skycastle.ui.game

interface IGameBridgeProvider {

    fun provide(): IGameBridge
}
