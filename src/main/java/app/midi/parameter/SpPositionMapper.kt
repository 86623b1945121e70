/*
 * Maps a text alignment to and from its one-byte MIDI id, with Right 0, Center 1, Left 2 and Aux 3
 * in both directions.
 */
package app.midi.parameter

import app.state.TextAlignment

/**
 * Any id above 3 throws AssertionError.
 */
fun TextAlignment.Companion.spPositionFromId(id: ULong): TextAlignment {
    return when (id) {
        0UL -> TextAlignment.Right
        1UL -> TextAlignment.Center
        2UL -> TextAlignment.Left
        3UL -> TextAlignment.Aux
        else -> throw AssertionError("SPPart に非対応な target 情報です")
    }
}

/**
 * This when has no else branch, so every TextAlignment value must have a case here.
 */
fun TextAlignment.spPositionToTarget(): ParameterValue {
    return when (this) {
        TextAlignment.Right -> ParameterValue.IntegerValue(1UL, 0UL)
        TextAlignment.Center -> ParameterValue.IntegerValue(1UL, 1UL)
        TextAlignment.Left -> ParameterValue.IntegerValue(1UL, 2UL)
        TextAlignment.Aux -> ParameterValue.IntegerValue(1UL, 3UL)
    }
}

/**
 * [spPositionToTarget], called with the position as the argument.
 */
object SpPositionMapper {
    fun spPositionToTarget(position: TextAlignment): ParameterValue = position.spPositionToTarget()
}
