package com.tallatra.skycastle.plugin.im.dao

/**
 * Constants for the message queries; the send states equal MessageSendStatus.SENDING and FAILURE
 * ("2" and "1", compared against the text column as numbers).
 */
object Config {
    const val SEND_MESSAGE_STATUS_SENDING = 2
    const val SEND_MESSAGE_STATUS_SEND_FAIL = 1
}
