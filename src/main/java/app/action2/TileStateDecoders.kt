/*
 * Decodes CenterOriginKnobState and LeftOriginKnobState from a pbandk MessageDecoder. Each public
 * companion extension forwards to its own private routine. Both routines seed the same seven
 * locals, match the same field numbers and build their state with the decoder's unknown-field map.
 * As a result, the two knob types read the same wire layout, so a field number changed in one
 * routine must also be changed in the other to keep that layout shared.
 */
package app.action2

import pbandk.MessageDecoder

object TileStateDecoders {
    fun CenterOriginKnobState.Companion.decodeTile(u: MessageDecoder): CenterOriginKnobState = decodeTileFields(u)
    fun LeftOriginKnobState.Companion.decodeLayout(u: MessageDecoder): LeftOriginKnobState = decodeLayoutFields(u)

    private fun CenterOriginKnobState.Companion.decodeTileFields(u: MessageDecoder): CenterOriginKnobState {
        // Numeric fields start at zero and isEnabled starts false, so any of these fields missing
        // from the input decodes to those values.
        var knobSize: Float = 0f
        var isEnabled: Boolean = false
        var knobAreaHeight: Double = 0.0
        var knobAreaWidth: Double = 0.0
        var knobAreaOffset: Double = 0.0
        // The action type starts as the ActionType produced for wire value 0 by its CONVERTER.
        var actionType: ActionType = ActionType.CONVERTER.fromValue(0)
        var doubleTapAction: SPAction? = null

        // The numbers are matched in an order unrelated to the locals. Only the number decides
        // which local receives v, and a repeated number overwrites the earlier value.
        val unknownKeys = u.readMessage(this) { k, v -> when(k) {
            654178 -> isEnabled = v as Boolean
            516372 -> actionType = v as ActionType
            756834 -> knobAreaHeight = v as Double
            648734 -> knobAreaWidth = v as Double
            541639 -> knobAreaOffset = v as Double
            651789 -> knobSize = v as Float
            546134 -> doubleTapAction = v as SPAction
            else -> {}
        } }


        return CenterOriginKnobState(
            value = knobSize,
            isEnabled = isEnabled,
            knobSize = knobAreaHeight,
            knobAreaWidth = knobAreaWidth,
            knobAreaHeight = knobAreaOffset,
            actionType = actionType,
            doubleTapAction = doubleTapAction,
            unknownFields = unknownKeys,
        )
    }

    /**
     * This routine is the same as decodeTileFields in its defaults and field numbers. Only the
     * type it constructs differs.
     */
    private fun LeftOriginKnobState.Companion.decodeLayoutFields(u: MessageDecoder): LeftOriginKnobState {
        var knobSize: Float = 0f
        var isEnabled: Boolean = false
        var knobAreaHeight: Double = 0.0
        var knobAreaWidth: Double = 0.0
        var knobAreaOffset: Double = 0.0
        var actionType: ActionType = ActionType.CONVERTER.fromValue(0)
        var doubleTapAction: SPAction? = null


        // Fields not listed fall through the else branch and end up only in unknownKeys.
        val unknownKeys = u.readMessage(this) { k, v -> when(k) {
            654178 -> isEnabled = v as Boolean
            516372 -> actionType = v as ActionType
            756834 -> knobAreaHeight = v as Double
            648734 -> knobAreaWidth = v as Double
            541639 -> knobAreaOffset = v as Double
            651789 -> knobSize = v as Float
            546134 -> doubleTapAction = v as SPAction
            else -> {}
        } }

        return LeftOriginKnobState(
            value = knobSize,
            isEnabled = isEnabled,
            knobSize = knobAreaHeight,
            knobAreaWidth = knobAreaWidth,
            knobAreaHeight = knobAreaOffset,
            actionType = actionType,
            doubleTapAction = doubleTapAction,
            unknownFields = unknownKeys,
        )
    }
}
