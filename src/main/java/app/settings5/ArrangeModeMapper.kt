/*
 * Maps stored Long arrange modes to ArrangementType and ArrangementType to BackingValue; the
 * second when has no else, so each new ArrangementType needs its own branch.
 */
package app.settings5

import app.model3.BackingValue
import app.song.ArrangementType

object ArrangeModeMapper {

    /**
     * Only 0 and 1 are accepted here; any other stored value throws AssertionError.
     */
    fun toPlayMode(arrangeModeFactory: ArrangementType.Companion, value: Long): ArrangementType {
        return when (value) {
            0L -> ArrangementType.Original
            1L -> ArrangementType.Arrange
            else -> throw AssertionError()
        }
    }

    fun toMappingType(arrangementType: ArrangementType): BackingValue {
        return when (arrangementType) {
            ArrangementType.Original -> BackingValue.OriginalBacking
            ArrangementType.Arrange -> BackingValue.ArrangeBacking

        }
    }

}
