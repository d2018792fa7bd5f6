package id.selsaro.plus.utils

import android.util.Base64
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Plain AES (CBC, PKCS5 padding) for short texts. The key text is hashed to a 256-bit key and the
 * iv text to the 16-byte IV, so any lengths may be given; the cipher text travels as Base64.
 */
class SecurityUtil {

    private fun cipher(mode: Int, key: String, iv: String): Cipher {
        // SHA-256 always yields 32 bytes, so the key is AES-256 whatever the length of the key
        // text.
        val keyBytes = MessageDigest.getInstance("SHA-256").digest(key.toByteArray(Charsets.UTF_8))
        // MD5 always yields 16 bytes, the AES block size an IV must have. The same key, iv and
        // text always give the same cipher text.
        val ivBytes = MessageDigest.getInstance("MD5").digest(iv.toByteArray(Charsets.UTF_8))
        return Cipher.getInstance("AES/CBC/PKCS5Padding").apply {
            init(mode, SecretKeySpec(keyBytes, "AES"), IvParameterSpec(ivBytes))
        }
    }

    fun encrypt(text: String, key: String, iv: String): String =
        Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(text.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)

    /**
     * A wrong key or iv usually fails the padding check and throws. Text that isn't Base64 throws
     * IllegalArgumentException.
     */
    fun decrypt(text: String, key: String, iv: String): String =
        String(cipher(Cipher.DECRYPT_MODE, key, iv).doFinal(Base64.decode(text, Base64.NO_WRAP)), Charsets.UTF_8)
}
