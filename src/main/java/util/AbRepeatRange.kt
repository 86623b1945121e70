package util

import javax.crypto.Cipher

/**
 * Makes the cipher of a cipher type (StringCipher.createCipher) for a key and a mode
 * (Cipher.ENCRYPT_MODE or Cipher.DECRYPT_MODE).
 */
fun interface AbRepeatRange {
    fun create(key: String, mode: Int): Cipher
}
