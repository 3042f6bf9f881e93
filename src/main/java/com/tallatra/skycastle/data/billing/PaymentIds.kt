/*
 * Wraps an array of product ids, with equals and hashCode based on content, so two instances with
 * the same ids in the same order are equal.
 */
package com.tallatra.skycastle.data.billing

data class PaymentIds(
    val ids: Array<String>
) {
    // Arrays are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PaymentIds

        if (!ids.contentEquals(other.ids)) return false

        return true
    }

    override fun hashCode(): Int {
        return ids.contentHashCode()
    }
}
