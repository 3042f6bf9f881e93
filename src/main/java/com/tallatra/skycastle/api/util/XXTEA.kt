package com.tallatra.skycastle.api.util

import android.util.Base64

/**
 * XXTEA (corrected block TEA) over the UTF-8 bytes of the text: the bytes are packed
 * little-endian into 32-bit words followed by one word holding the byte length, the key is the
 * first 16 UTF-8 bytes of the key text (zero padded), and the cipher words are returned as
 * little-endian bytes in Base64 (no line wrap). Used by SignUtil for the signature.
 */
object XXTEA {

    private const val DELTA = -0x61c88647 // 0x9E3779B9

    @JvmStatic
    fun encrypt(data: String?, key: String): String? {
        if (data.isNullOrEmpty()) {
            return null
        }
        val bytes = data.toByteArray(Charsets.UTF_8)
        val v = toWords(bytes, (bytes.size + 3) / 4 + 1)
        v[v.size - 1] = bytes.size
        val k = toWords(key.toByteArray(Charsets.UTF_8).copyOf(16), 4)
        encryptWords(v, k)
        return Base64.encodeToString(toBytes(v), Base64.NO_WRAP)
    }

    private fun encryptWords(v: IntArray, k: IntArray) {
        val n = v.size
        var rounds = 6 + 52 / n
        var sum = 0
        var z = v[n - 1]
        while (rounds-- > 0) {
            sum += DELTA
            val e = (sum ushr 2) and 3
            for (p in 0 until n) {
                val y = v[(p + 1) % n]
                val mx = ((z ushr 5) xor (y shl 2)) + ((y ushr 3) xor (z shl 4)) xor
                        ((sum xor y) + (k[(p and 3) xor e] xor z))
                v[p] += mx
                z = v[p]
            }
        }
    }

    private fun toWords(bytes: ByteArray, size: Int): IntArray {
        val words = IntArray(size)
        for (i in bytes.indices) {
            words[i ushr 2] = words[i ushr 2] or ((bytes[i].toInt() and 0xff) shl ((i and 3) shl 3))
        }
        return words
    }

    private fun toBytes(words: IntArray): ByteArray =
        ByteArray(words.size * 4) { i -> (words[i ushr 2] ushr ((i and 3) shl 3)).toByte() }
}
