@file:JvmName("EncryptKt")

package app.security

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * The key the passport service shares with the app for the phone numbers and passwords it sends.
 */
private const val PASSPORT_KEY = "mt.passport.key!"

/**
 * AES (ECB, PKCS5) of the UTF-8 text, Base64 without line breaks; null or empty text gives "".
 */
fun String?.encrypt(): String {
    if (this.isNullOrEmpty()) {
        return ""
    }
    val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
    cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(PASSPORT_KEY.toByteArray(Charsets.UTF_8), "AES"))
    return Base64.encodeToString(cipher.doFinal(this.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
}
