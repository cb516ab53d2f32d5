package download

import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest

/**
 * MD5 keys and checksums of the download cache: DownloadTask keys each url by its MD5 and checks a
 * downloaded file against the expected MD5.
 */
object CacheFileUtils {

    /** Lower-case hex MD5 of the text's UTF-8 bytes; a null text hashes as empty. */
    fun md5(text: String?): String = hex(MessageDigest.getInstance("MD5").digest((text ?: "").toByteArray(Charsets.UTF_8)))

    /** Lower-case hex MD5 of the file's bytes; null when the file is missing or unreadable. */
    fun fileMd5(file: File?): String? {
        if (file == null || !file.isFile) return null
        return try {
            val digest = MessageDigest.getInstance("MD5")
            FileInputStream(file).use { input ->
                val buffer = ByteArray(8192)
                while (true) {
                    val n = input.read(buffer)
                    if (n < 0) break
                    digest.update(buffer, 0, n)
                }
            }
            hex(digest.digest())
        } catch (e: Exception) {
            null
        }
    }

    private fun hex(bytes: ByteArray): String {
        val out = StringBuilder(bytes.size * 2)
        for (b in bytes) {
            out.append(Character.forDigit((b.toInt() shr 4) and 0xf, 16)).append(Character.forDigit(b.toInt() and 0xf, 16))
        }
        return out.toString()
    }
}
