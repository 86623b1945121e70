package util

import javax.crypto.Cipher

/** Creates a Cipher for a key and a mode (Cipher.ENCRYPT_MODE or DECRYPT_MODE). */
fun interface AbRepeatRange {
    fun create(key: String, encryptMode: Int): Cipher
}
