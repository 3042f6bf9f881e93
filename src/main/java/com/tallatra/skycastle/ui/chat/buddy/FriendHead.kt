/*
 * Holds a friend's avatar URL and its changeable background.
 */
package com.tallatra.skycastle.ui.chat.buddy

data class FriendHead(
    val headUrl: String?,
    var headBackground: String?,
)
