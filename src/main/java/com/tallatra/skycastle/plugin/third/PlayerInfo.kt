/*
 * An immutable value that pairs a player id with an auth service token.
 */
package com.tallatra.skycastle.plugin.third

data class PlayerInfo(val playerId: String, val authServiceToken: String)
