/*
 * Wraps one javax.crypto Cipher that is built from a raw key, an IV and a transformation name, and
 * runs whole-array encryption or decryption through it. Each call re-initialises the shared Cipher
 * with the same key and IV before doFinal, so encrypt and decrypt calls may alternate freely.
 */
package app.crypto2

import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class AesCipher @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class) constructor(key : ByteArray, iv: ByteArray, transformation: String) {

    val key : SecretKeySpec
    val iv : IvParameterSpec
    val cipher : Cipher

    init{
        // SecretKeySpec does not check the AES key length, so a wrong length only fails later, as
        // InvalidKeyException from cipher.init.
        this.key   = SecretKeySpec(key, "AES")
        this.iv = IvParameterSpec(iv)
        this.cipher = Cipher.getInstance(transformation)
    }

    @Throws(InvalidAlgorithmParameterException::class, InvalidKeyException::class,
    BadPaddingException::class, IllegalBlockSizeException::class)
    fun decrypt(cipherText: ByteArray): ByteArray {
        cipher.init(Cipher.DECRYPT_MODE, key, iv)
        // With a padded transformation, a wrong key or corrupted input shows up here as
        // BadPaddingException.
        return cipher.doFinal(cipherText)
    }

    @Throws(InvalidAlgorithmParameterException::class, InvalidKeyException::class,
        BadPaddingException::class, IllegalBlockSizeException::class)
    fun encrypt(plainText: ByteArray): ByteArray {
        cipher.init(Cipher.ENCRYPT_MODE, key, iv)
        return cipher.doFinal(plainText)
    }
}
