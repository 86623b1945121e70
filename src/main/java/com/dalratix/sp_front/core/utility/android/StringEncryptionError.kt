/*
 * An open base exception with four nested subclasses that name the string-encryption failure
 * cases.
 */
package com.dalratix.sp_front.core.utility.android

open class StringEncryptionError : Exception() {
    class invalidEncryptedText : StringEncryptionError()
    class failedToCreateCipher : StringEncryptionError()
    class failedToEncrypt : StringEncryptionError()
    class failedToDecrypt : StringEncryptionError()
}
