package util

import com.dalratix.sp_front.core.utility.android.StringEncryptionError

/**
 * The cipher types of StringCipher (CryptedConstants decrypts the native library's keys with aes).
 */
enum class Player {
    aes;

    /**
     * The creator of this type's cipher. The keys' cipher is not part of this build: its creator
     * refuses, so nothing hidden is decrypted.
     */
    fun cipherCreator(): AbRepeatRange = AbRepeatRange { _, _ ->
        throw StringEncryptionError.failedToCreateCipher()
    }
}
