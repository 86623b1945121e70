/*
 * Decodes a TextFieldState: readMessage hands each field to the callback, which stores tags 1 to 5
 * in locals, and returns the unknown-field map that goes into the constructor.
 */
package app.action2

import pbandk.MessageDecoder

fun TextFieldState.Companion.decodeWithImpl(
  u: MessageDecoder
): TextFieldState {
  var initialText = ""
  var hintText = ""
  var errorText = ""
  var actionType: ActionType = ActionType.fromValue(0)
  // Stays null unless tag 5 arrives, so an absent field differs from false.
  var obscureText: Boolean? = null

  val unknownFields = u.readMessage(this) { tag, f ->
    if (tag == 1) {
      initialText = f as String
    } else if (tag == 2) {
      hintText = f as String
    } else if (tag == 3) {
      errorText = f as String
    } else if (tag == 4) {
      actionType = f as ActionType
    } else if (tag == 5) {
      obscureText = f as Boolean
    }
  }
  return TextFieldState(initialText, hintText, errorText, actionType, obscureText, unknownFields)
}
