/*
 * Pairs a chat message with a file on disk.
 */
package com.tallatra.skycastle.ui.chat.message

import com.tallatra.skycastle.plugin.im.dao.ChatMessage
import java.io.File

data class ChatImageFile(val chatMessage: ChatMessage, val file: File)
