/*
 * Converts between ChordDetectionArea and NameLength in both directions; the object offers the
 * NameLength-to-area direction as a plain function.
 */
package app.registration

import app.model3.ChordDetectionArea
import app.state.NameLength

fun NameLength.Companion.toNameLength(value: ChordDetectionArea): NameLength {

    // Only FullArea and LowerArea map; an UnrecognizedArea raises AssertionError, so callers must
    // pass a recognized area.
    return when (value) {
        ChordDetectionArea.FullArea -> NameLength.Full
        ChordDetectionArea.LowerArea -> NameLength.Lower
        is ChordDetectionArea.UnrecognizedArea -> throw AssertionError()
    }
}

fun NameLength.toChordDetectionArea(): ChordDetectionArea {

    // The when has no else branch, so adding a NameLength case stops this from compiling until it
    // is mapped here.
    return when (this) {
        NameLength.Full -> ChordDetectionArea.FullArea
        NameLength.Lower -> ChordDetectionArea.LowerArea
    }

}

/**
 * The same mapping for callers that hand the value in as an argument.
 */
object FullLowerMapper {
    fun toChordDetectionArea(nameLength: NameLength): ChordDetectionArea = nameLength.toChordDetectionArea()
}
