/*
 * Decrypts Base64 text into a UTF-8 string. The text is decoded, a creator object builds a
 * decrypt-mode cipher from the given key, and one doFinal pass yields the plain bytes. decrypt
 * follows the same path after asking the Player value for its creator.
 */
package com.dalratix.sp_front.core.utility.android

import android.util.Base64
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.Cipher
import javax.crypto.NoSuchPaddingException
import kotlin.text.Charsets
import util.AbRepeatRange
import util.Player

class StringCipher {

    /**
     * Flag 0 selects Base64's default alphabet and line handling, and a null decode result becomes
     * invalidEncryptedText.
     */
    fun decryptWithCipherCreator(encryptedText: String, key: String, cipherCreator: AbRepeatRange) =
        Base64.decode(encryptedText, 0)?.let { data ->
            createCipher(
                cipherCreator = cipherCreator,
                key = key,
                encryptMode = Cipher.DECRYPT_MODE
            ).doFinal(data).toString(Charsets.UTF_8)
        } ?: throw StringEncryptionError.invalidEncryptedText()

    fun decrypt(encryptedText: String, key: String, cipherType: Player): String =
        decryptWithCipherCreator(encryptedText = encryptedText, key = key, cipherCreator = cipherType.cipherCreator())

    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        NoSuchPaddingException::class
    )
    fun createCipher(cipherCreator: AbRepeatRange, key: String, encryptMode: Int) =
        cipherCreator.create(key,encryptMode)

}
