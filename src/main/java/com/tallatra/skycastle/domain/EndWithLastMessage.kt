package com.tallatra.skycastle.domain

import com.tallatra.skycastle.plugin.im.dao.MessageSendStatus
import com.tallatra.skycastle.plugin.im.dao.SendResultStatus

/**
 * Outcome of MessageSessionUserCase.sendMessage for one message. isFinished is true when the
 * stored row has its final status (refused locally, or read back after the publish).
 */
data class EndWithLastMessage(
    val messageId: String,
    val state: MessageSendStatus,
    val isFinished: Boolean = false,
    val sendResultStatus: SendResultStatus? = null
)
