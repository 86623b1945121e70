/*
 * Defines the contract for building a Cipher from a string key and a Cipher mode.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.ios.pods.stringencryptor

import javax.crypto.Cipher

internal interface CipherCreating {
    fun createCipher(key: String, mode: Int): Cipher
}
