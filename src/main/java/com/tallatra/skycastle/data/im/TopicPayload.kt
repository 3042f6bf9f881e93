/*
 * Pairs a topic string with its payload string as an immutable value.
 */
package com.tallatra.skycastle.data.im

data class TopicPayload(
    val topic: String,
    val payload: String
)
