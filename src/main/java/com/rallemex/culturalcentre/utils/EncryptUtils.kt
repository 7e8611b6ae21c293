/*
 * Hashes a string with MD5 and writes the 16 digest bytes as hex text, looking up each half-byte
 * in one fixed table of digits.
 */
package com.rallemex.culturalcentre.utils

import java.security.MessageDigest

object EncryptUtils {

    private val HEX_DIGITS = "0123456789ABCDEF".toCharArray()

    /**
     * MD5 of the UTF-8 bytes of data, as 32 upper-case hex digits ("" gives
     * "D41D8CD98F00B204E9800998ECF8427E").
     */
    @JvmStatic
    fun encryptMD5ToString(data: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(data.toByteArray(Charsets.UTF_8))
        val out = CharArray(digest.size * 2)
        digest.forEachIndexed { i, b ->
            val v = b.toInt() and 0xFF
            // The 0xFF mask first turns a signed byte into 0 to 255, so ushr 4 gives the high
            // half-byte; for example, byte -1 becomes 255, which writes "FF".
            out[i * 2] = HEX_DIGITS[v ushr 4]
            out[i * 2 + 1] = HEX_DIGITS[v and 0x0F]
        }
        return String(out)
    }
}
