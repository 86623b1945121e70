/*
 * Declares an empty StringEncryptor class with no members or behavior.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.ios.pods.stringencryptor

class StringEncryptor {
}
