/*
 * Pairs an optional message with an id taken from the top 64 bits of a random UUID, so equal texts
 * still compare unequal.
 */
package com.tallatra.skycastle.utilities

import java.util.UUID

data class ErrorMessage(
    val id: Long = UUID.randomUUID().mostSignificantBits,
    val message: String?
)
