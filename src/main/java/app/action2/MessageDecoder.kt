package app.action2

import pbandk.MessageDecoder

// Reads the message's fields by number; anything unrecognised ends up in unknownFields.
internal fun OpenSourceLicenseState.Companion.decodeWithImpl(u: MessageDecoder): OpenSourceLicenseState {
  var closeIconButton: IconButtonState? = null
  var closeTapAction: SPAction? = null

  // If a field number repeats, the later value overwrites the earlier one.
  val unknownFields = u.readMessage(this) { _fieldNumber, _fieldValue ->
    when (_fieldNumber) {
      189723 -> closeTapAction = _fieldValue as SPAction
      980234 -> closeIconButton = _fieldValue as IconButtonState
    }
  }

  // Constructor order is icon button then tap action, which differs from the field-number order.
  return OpenSourceLicenseState(closeIconButton, closeTapAction, unknownFields)
}
