package com.tallatra.skycastle.ui.chat.buddy

import com.tallatra.skycastle.domain.EndWithLastMessage
import com.tallatra.skycastle.plugin.im.dao.ChatMessage

/**
 * What the chat screen shows: the result of the last send and the message list.
 */
data class MessageScreenState(
    val newMessage: EndWithLastMessage? = null,
    val allMessage: List<ChatMessage> = emptyList()
)
