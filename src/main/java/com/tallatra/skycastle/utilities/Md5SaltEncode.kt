package com.tallatra.skycastle.utilities

import java.security.MessageDigest

/**
 * MD5 of the UTF-8 bytes as 32 lowercase hex digits; callers append their own salt.
 */
object Md5SaltEncode {
    @JvmStatic
    fun getMD5(source: String): String =
        MessageDigest.getInstance("MD5").digest(source.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}
