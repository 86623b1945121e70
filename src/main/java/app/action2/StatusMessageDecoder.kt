/*
 * Decodes a FingeringKeyboardState by collecting fields 1 to 7 into nullable locals and then
 * building the state, with defaults substituted for absent scalars.
 */
package app.action2

import pbandk.MessageDecoder
import pbandk.UnknownField

@Suppress("NAME_SHADOWING")
public fun decode(c: FingeringKeyboardState.Companion, g: MessageDecoder): FingeringKeyboardState {
  var note: Boolean? = null
  var type: FingeringKeyboardType? = null
  var selectedNote: Long? = null
  var shiftLabel: String? = null
  var longPressActionType: ActionType? = null
  var longPressSpAction: SPAction? = null
  var doubleTapSpAction: SPAction? = null
  // readMessage calls the lambda once per field. A repeated field number overwrites the earlier
  // value, and a value of an unexpected type fails its cast with ClassCastException.
  val unknownFields: Map<Int, UnknownField> = g.readMessage(c) { fieldNumber, _fieldValue ->
    when(fieldNumber) {
      1 -> note = _fieldValue as Boolean
      2 -> type = _fieldValue as FingeringKeyboardType
      3 -> selectedNote = _fieldValue as Long
      4 -> shiftLabel = _fieldValue as String
      5 -> longPressActionType = _fieldValue as ActionType
      6 -> longPressSpAction = _fieldValue as SPAction
      7 -> doubleTapSpAction = _fieldValue as SPAction
    }
  }
  // The local names differ from the parameter names: field 5 fills noteChanged, field 6 fills
  // doubleTapAction and field 7 fills longPressAction. The two SPAction fields stay null when
  // absent.
  return FingeringKeyboardState(
      isLower = note ?: false,
      type = type ?: FingeringKeyboardType.fromValue(0),
      selectedNote = selectedNote ?: 0,
      labelText = shiftLabel ?: "",
      noteChanged = longPressActionType ?: ActionType.fromValue(0),
      doubleTapAction = longPressSpAction,
      longPressAction = doubleTapSpAction,
      unknownFields = unknownFields
  )
}
