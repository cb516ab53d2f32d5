/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the digest as lowercase hex, or null when the
 * MD5 algorithm is unavailable.
 */
package com.tencent.karaoke.audiobasesdk.scorer

import com.bx.soraka.trace.core.AppMethodBeat
import com.tencent.karaoke.audiobasesdk.util.LogUtil
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object MD5util {
    private const val TAG = "MD5util"

    fun encodeMD5(content: String): String? {
        AppMethodBeat.i(117673)
        try {
            val messageDigest = MessageDigest.getInstance("MD5")

            val byteArray = messageDigest.digest(content.toByteArray(Charsets.UTF_8))
            val md5StrBuf = StringBuffer()

            for (aByteArray in byteArray) {
                // Masking with 0xFF stops sign extension, so byte -1 gives ff instead of ffffffff.
                val toHexString = Integer.toHexString(0xFF and aByteArray.toInt())
                // Pads one-digit values, e.g. 0x0A gives a then 0a, so the 16-byte digest always
                // yields 32 characters.
                if (toHexString.length == 1) {
                    md5StrBuf.append("0").append(toHexString)
                } else {
                    md5StrBuf.append(toHexString)
                }
            }

            val res = md5StrBuf.toString()

            AppMethodBeat.o(117673)
            return res
        } catch (e: NoSuchAlgorithmException) {
            LogUtil.e(TAG, "md5 ", e)
        }

        AppMethodBeat.o(117673)
        return null
    }
}
