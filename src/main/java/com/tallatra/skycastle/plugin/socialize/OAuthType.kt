/*
 * Holds the string keys that ThirdLoginUtils.login maps to login platforms.
 */
package com.tallatra.skycastle.plugin.socialize

object OAuthType {
    const val GOOGLEPLAY = "googlePlay"
    const val GOOGLE = "google"
    const val FACEBOOK = "facebook"
}
