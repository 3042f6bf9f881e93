/*
 * Receives each arrived topic payload from the messaging layer.
 */
package com.tallatra.skycastle.data.im

interface MessageCallback {
    fun messageArrived(payload: TopicPayload)
}
