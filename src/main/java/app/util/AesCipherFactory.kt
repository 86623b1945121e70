/*
 * Builds a javax.crypto Cipher for the AES algorithm from a string key, initialised in the
 * caller's mode with a 16-byte IV.
 */
package app.util

import java.util.Arrays
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * A class for creating AES cipher
 */
class AesCipherFactory : CipherFactory {
    /**
     * mode goes straight to Cipher.init.
     */
    override fun createCipher(key: String, mode: Int): Cipher {
        val keyBytes = key.toBytes()
        val iv = ByteArray(16)
        Arrays.fill(iv, 0)
        val ivParams = IvParameterSpec(iv)
        val cipher = Cipher.getInstance("AES")
        cipher.init(mode, SecretKeySpec(keyBytes, "AES"), ivParams)
        return cipher
    }
}
