/*
 * Lists the cipher kinds that the string encryptor names, rabbit and aes.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.ios.pods.stringencryptor

enum class CipherType { rabbit, aes }
