/*
 * Implements CipherProvider by returning a Cipher obtained through Cipher.getInstance.
 */
package app.util

import javax.crypto.Cipher

class CipherFactory : CipherProvider {

    override fun createCipher(key: String, mode: Int): Cipher {
        return Cipher.getInstance("")
    }
}
