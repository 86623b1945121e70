/*
 * Rebuilds a SplitKeyboardState from a pbandk MessageDecoder. decodeFrom passes the work to
 * decodeFields, which seeds ten local variables with defaults, lets the decoder report each field
 * by number and assigns the matching variable. The collected values then go into the
 * SplitKeyboardState constructor together with the unknown-field map the decoder returns.
 */
package app.action2

import pbandk.MessageDecoder

/**
 * Deserializer for SplitKeyboardState
 */
object MessageReader {
    fun decodeFrom(companion: SplitKeyboardState.Companion, reader: MessageDecoder): SplitKeyboardState {
        return decodeFields(companion, reader)
    }

    private fun decodeFields(companion: SplitKeyboardState.Companion, reader: MessageDecoder): SplitKeyboardState {
        // Enums start at the constant for value 0, numbers at zero, flags at false, actions at
        // null and the label at empty, so any field missing from the input keeps that default.
        var type: SplitKeyboardType = SplitKeyboardType.fromValue(0)
        var width: Double = 0.0
        var height: Double = 0.0
        var selectedNote: Long = 0L
        var isLeftEnabled: Boolean = false
        var isLayerEnabled: Boolean = false
        var noteChanged: ActionType = ActionType.fromValue(0)
        var doubleTapAction: SPAction? = null
        var longPressAction: SPAction? = null
        var labelText: String = ""

        // readMessage calls the lambda once per decoded field and returns the fields it could not
        // match, which become unknownFields. A repeated number overwrites the earlier value,
        // numbers outside 1 to 10 change nothing, and a value of another type makes its cast throw
        // ClassCastException.
        val map = reader.readMessage(companion) { fieldNumber, value ->
            when (fieldNumber) {
                1 -> width = value as Double
                2 -> selectedNote = value as Long
                3 -> isLeftEnabled = value as Boolean
                4 -> isLayerEnabled = value as Boolean
                5 -> noteChanged = value as ActionType
                6 -> doubleTapAction = value as SPAction?
                7 -> longPressAction = value as SPAction?
                8 -> labelText = value as String
                // The field numbers do not follow declaration order: type is 9 and height is 10,
                // both after labelText at 8.
                9 -> type = value as SplitKeyboardType
                10 -> height = value as Double
            }
        }

        return SplitKeyboardState(
            type = type,
            width = width,
            height = height,
            selectedNote = selectedNote,
            isLeftEnabled = isLeftEnabled,
            isLayerEnabled = isLayerEnabled,
            noteChanged = noteChanged,
            doubleTapAction = doubleTapAction,
            longPressAction = longPressAction,
            labelText = labelText,
            unknownFields = map,
        )
    }
}
