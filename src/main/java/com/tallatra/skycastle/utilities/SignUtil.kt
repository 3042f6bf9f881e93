/*
 * Produces request signatures and password hashes, both finished by Md5SaltEncode.getMD5.
 */
package com.tallatra.skycastle.utilities

import android.text.TextUtils
import com.tallatra.skycastle.api.util.XXTEA
import java.util.TreeMap

object SignUtil {
    private const val PASSWORD_APPEND_LAST_CODE = "PASSWORD_SALT_PLACEHOLDER"

    @JvmStatic
    fun generateSign(map: Map<String, String>): String {
        // Sorting by key makes the signature independent of map insertion order.
        val sort: Map<String, String> = if (map is TreeMap<*, *>) {
            map
        } else {
            TreeMap(map)
        }
        val builder = StringBuilder()
        sort.keys.forEach {
            val value = sort[it]
            // Entries with null or empty values are left out: {b=2, a=1, c=""} gives "a=1&b=2&".
            if (!TextUtils.isEmpty(value)) {
                builder.append(it).append("=").append(value).append("&")
            }
        }
        val p = XXTEA.encrypt(sort["deviceId"], "08")
        if (!TextUtils.isEmpty(p)) {
            builder.append(p)
        }
        // Removes the trailing "&" when nothing is appended after the pairs, so "a=1&b=2&" becomes
        // "a=1&b=2".
        if (builder.lastIndexOf("&") == builder.length - 1) {
            builder.deleteCharAt(builder.length - 1)
        }
        return Md5SaltEncode.getMD5(builder.toString())
    }

    @JvmStatic
    fun encodePassword(password: String): String {
        // A blank password is returned unchanged, not hashed.
        if (password.isNotBlank()) {
            return Md5SaltEncode.getMD5(password + PASSWORD_APPEND_LAST_CODE)
        }
        return password
    }
}
