package util

import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * The cipher types StringCipher decrypts with (CryptedConstants uses aes). Each gives the creator
 * of its javax.crypto Cipher.
 */
enum class Player {
    aes;

    fun cipherCreator(): AbRepeatRange = when (this) {
        // AES-128: the key text's UTF-8 bytes, cut or zero-padded to 16.
        aes -> AbRepeatRange { key, encryptMode ->
            Cipher.getInstance("AES/ECB/PKCS5Padding").apply {
                init(encryptMode, SecretKeySpec(key.toByteArray(Charsets.UTF_8).copyOf(16), "AES"))
            }
        }
    }
}
