/*
 * Forwards to Md5SaltEncode.getMD5, hashing the text exactly as given.
 */
package com.tallatra.skycastle.utilities

object MD5 {
    /**
     * 32 lowercase hex digits.
     */
    @JvmStatic
    fun md5(source: String): String = Md5SaltEncode.getMD5(source)
}
