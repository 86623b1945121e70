package app.action2

import app.action2.MessageDecoder

/**
 * Reads [SegmentedControlCellState] messages field by field.
 */
object StateDecoders {
  fun decode(codec: SegmentedControlCellState.Companion, source: MessageDecoder): SegmentedControlCellState =
      codec.decodeFields(source)

  fun SegmentedControlCellState.Companion.decodeFields(source: MessageDecoder): SegmentedControlCellState {
      // Locals start at the field defaults, so absent fields keep them. A field seen twice is
      // overwritten, and the last value wins.
      var label = ""
      var isEnabled = false
      var isSelected = false
      var action: SPAction? = null
      var isInactive = false
      val unknownFieldsMap = source.readMessage(
              this
          ) { _fieldNumber, _fieldValue ->
        when (_fieldNumber) {
              // The cast throws if the decoder supplies another type for this number.
              1 -> label = _fieldValue as String
            2 -> isEnabled = _fieldValue as Boolean
            3 -> isSelected = _fieldValue as Boolean
            4 -> action = _fieldValue as SPAction
            687654 -> isInactive = _fieldValue as Boolean
          }
      }
      return SegmentedControlCellState(
          label = label,
          isEnabled = isEnabled,
          isSelected = isSelected,
          action = action,
          isInactive = isInactive,
          unknownFields = unknownFieldsMap
      )
  }
}
