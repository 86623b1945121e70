/*
 * Groups encryption failures under one Exception subclass, so callers can catch the base type or
 * one specific failure through its nested subclasses.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.ios.pods.stringencryptor

open class StringEncryptionError : Exception() {
    class failedToCreateCipher : StringEncryptionError()
    class failedToEncrypt : StringEncryptionError()
    class failedToDecrypt : StringEncryptionError()
    class  invalidEncryptedText : StringEncryptionError()
}
