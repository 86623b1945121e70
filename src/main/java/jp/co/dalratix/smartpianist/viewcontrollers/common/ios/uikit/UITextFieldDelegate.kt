/*
 * Answers a UITextField's questions on starting editing, ending editing and the return key.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit

interface UITextFieldDelegate {
    fun shouldBeginEditing(textField: UITextField): Boolean
    fun shouldEndEditing(textField: UITextField): Boolean
    fun shouldReturn(textField: UITextField): Boolean
}
