/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the 16-byte digest as 32 lowercase hex
 * characters.
 */
package com.garlerio.ezweb.tools

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object Md5Utils {

    private fun bytesToHex(bytes: ByteArray): String {
        var md5str = ""
        for (i in bytes.indices) {
            val tmp = bytes[i]
            // Masking with 0xFF maps a negative byte such as -1 to 255, so its hex is "ff".
            var tmpStr = Integer.toHexString(0xFF and tmp.toInt())

            // Pads one-digit values, such as 0x0a, to two characters.
            md5str += if (tmpStr.length == 1) {
                "0$tmpStr"
            } else {
                tmpStr
            }
        }

        return md5str
    }

    @Throws(NoSuchAlgorithmException::class)
    fun md5(value: String): String {
        val md5Instance = MessageDigest.getInstance("MD5")
        md5Instance.update(value.toByteArray())
        return bytesToHex(md5Instance.digest())
    }

}
