/*
 * Encrypts or decrypts byte arrays and whole files with AES/CBC/PKCS7Padding, keyed by a
 * 16-character string. The file methods read the entire source into memory, transform it, and then
 * write the result to the destination. Every encrypt or decrypt call builds a fresh AesCipher
 * through createCipher, so no cipher state carries over between calls. The transformation must be
 * available from an installed provider, or the AesCipher constructor throws
 * NoSuchAlgorithmException.
 */
package app.crypto2

import app.util.Preconditions
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

class FileCrypter {

    @Throws(IOException::class, NoSuchPaddingException::class, NoSuchAlgorithmException::class,
            IllegalBlockSizeException::class, BadPaddingException::class,
            InvalidAlgorithmParameterException::class, InvalidKeyException::class)
    fun decryptFile(source: String, destination: String, key: String) {
        // The destination is only opened after decryption succeeds, so a bad key or corrupt data
        // leaves an existing destination file untouched.
        val decryptedData = decrypt(readFile(source), key)
        writeFile(decryptedData, destination)
    }

    @Throws(NoSuchPaddingException::class, NoSuchAlgorithmException::class, InvalidAlgorithmParameterException::class, InvalidKeyException::class, BadPaddingException::class, IllegalBlockSizeException::class)
    fun decrypt(data: ByteArray, key: String): ByteArray {
        val cipher = createCipher(key)
        return cipher.decrypt(data)
    }

    @Throws(IOException::class, NoSuchPaddingException::class, NoSuchAlgorithmException::class, IllegalBlockSizeException::class, BadPaddingException::class, InvalidAlgorithmParameterException::class, InvalidKeyException::class)
    fun encryptFile(source: String, destination: String, key: String) {
        val encryptedData = encrypt(readFile(source), key)
        writeFile(encryptedData, destination)
    }

    @Throws(NoSuchPaddingException::class, NoSuchAlgorithmException::class,
            InvalidAlgorithmParameterException::class, InvalidKeyException::class,
            BadPaddingException::class, IllegalBlockSizeException::class)
    fun encrypt(data: ByteArray, key: String): ByteArray {
        val cipher = createCipher(key)
        return cipher.encrypt(data)
    }

    // The 16-character key string is used as the AES key, with an all-zero IV
    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    fun createCipher(s: String): AesCipher {
        // The length is counted in characters, not bytes.
        Preconditions.require(s.length == 16)
        // Kotlin's toByteArray encodes as UTF-8, so 15 ASCII characters plus one "é" give 17
        // bytes, which AES rejects with InvalidKeyException when the cipher is initialised.
        val keyBytes = s.toByteArray()
        val iv = ByteArray(16)
        for (i in iv.indices) iv[i] = 0
        val CIPHER_NAME = "AES/CBC/PKCS7Padding"
        return AesCipher(keyBytes, iv, CIPHER_NAME)
    }


    @Throws(IOException::class)
    fun readFile(fileName: String): ByteArray {
        // readBytes loads the whole file into memory, and use closes the stream even when reading
        // throws.
        return FileInputStream(fileName).use { fs -> fs.readBytes() }
    }

    @Throws(IOException::class)
    fun writeFile(bytes: ByteArray, fileName: String) {
        // FileOutputStream truncates an existing file before writing it.
        FileOutputStream(fileName).use { fs -> fs.write(bytes) }
    }
}
