/*
 * Converts between BackingValue and ArrangementType in both directions, pairing OriginalBacking
 * with Original and ArrangeBacking with Arrange.
 */
package app.registration

import app.model3.BackingValue
import app.song.ArrangementType

fun ArrangementType.Companion.toMusicSourceType(value: BackingValue): ArrangementType {
    return when (value) {
        BackingValue.OriginalBacking -> ArrangementType.Original
        BackingValue.ArrangeBacking -> ArrangementType.Arrange
        is BackingValue.UnrecognizedBacking -> throw AssertionError()
    }
}

fun ArrangementType.toMusicSourceValue(): BackingValue {
    return when (this) {
        ArrangementType.Original -> BackingValue.OriginalBacking
        ArrangementType.Arrange -> BackingValue.ArrangeBacking
    }
}
