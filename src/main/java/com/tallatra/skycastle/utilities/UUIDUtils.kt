package com.tallatra.skycastle.utilities

import java.util.UUID

object UUIDUtils {
    /**
     * Name-based (v3) UUID of the Android ID, so the same device always gets the same one.
     */
    @JvmStatic
    fun getUUID(androidId: String): String =
        UUID.nameUUIDFromBytes(androidId.toByteArray(Charsets.UTF_8)).toString()
}
