/*
 * Carries a login result in which every field defaults to empty; ThirdLoginUtils fills only
 * openId, nick and accessToken.
 */
package com.tallatra.skycastle.plugin.socialize

data class OAuthUser(
    val openId: String = "",
    val nick: String = "",
    val gender: String = "",
    val birth: String = "",
    val province: String = "",
    val city: String = "",
    val unionId: String = "",
    val accessToken: String = ""
)
