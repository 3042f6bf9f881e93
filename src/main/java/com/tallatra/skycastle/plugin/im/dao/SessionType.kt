package com.tallatra.skycastle.plugin.im.dao

/**
 * Conversation type; type is the value of conversation.type in IM messages (private 0, group 1).
 * SessionDao_Impl stores the constant's name.
 */
enum class SessionType(val type: Int) {
    Private(0),
    Group(1),
    ChatRoom(2),
    Channel(3),
    Things(4)
}
