/*
 * Produces an AES Cipher for callers of CipherCreating, deriving both the key and the IV the same
 * way on every call, so one key string gives matching encrypt and decrypt ciphers.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.ios.pods.stringencryptor

import android.annotation.SuppressLint

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Arrays

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

internal class AESCipherCreator : CipherCreating {

    @SuppressLint("GetInstance")
    override fun createCipher(key: String, mode: Int): Cipher {
        var kStr: ByteArray? = null

        try {
            // MD5 always outputs 16 bytes, so a key string of any length becomes a 128-bit AES
            // key.
            kStr = MessageDigest.getInstance("MD5").digest(key.toByteArray(charset("UTF-8")))
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }

        // The IV is the same 16 zero bytes on every call.
        val iv = ByteArray(16)
        Arrays.fill(iv, 0.toByte())
        val iv_spec = IvParameterSpec(iv)

        val cipher = Cipher.getInstance("AES")
        cipher.init(mode, SecretKeySpec(kStr, "AES"), iv_spec)
        return cipher
    }
}
