/*
 * Implements CipherCreating for the rabbit type, ignoring key and mode and returning a Cipher from
 * Cipher.getInstance without initializing it.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.ios.pods.stringencryptor

import javax.crypto.Cipher

internal class RabbitCipherCreator : CipherCreating {
    override fun createCipher(key: String, mode: Int): Cipher {
        val cipher = Cipher.getInstance("")
        return cipher
    }
}
