/*
 * Decodes a TextInputState from a pbandk MessageDecoder: decode passes straight to decodeFields,
 * which gathers each field the reader reports into locals and builds the state once reading ends.
 */
package app.action2

import pbandk.MessageDecoder

fun decode(companion: TextInputState.Companion, reader: MessageDecoder): TextInputState {
  return decodeFields(companion, reader)
}

fun decodeFields(companion: TextInputState.Companion, reader: MessageDecoder): TextInputState {
  var title = ""
  var textField: TextFieldState? = null
  var leftButton: FramedTextButtonState? = null
  var rightButton: FramedTextButtonState? = null

  // Fields never reported keep their empty-string or null defaults, and numbers other than 1 to 4
  // match no branch; the map readMessage returns is passed as the state's last argument.
  val map = reader.readMessage(companion) { fieldNumber, _fieldValue ->
    when (fieldNumber) {
      1 -> title = _fieldValue as String
      2 -> textField = _fieldValue as TextFieldState
      3 -> leftButton = _fieldValue as FramedTextButtonState
      4 -> rightButton = _fieldValue as FramedTextButtonState
    }
  }

  return TextInputState(title, textField, leftButton, rightButton, map)
}
