package app.settings5

import app.model3.MusicalPosition2
import com.dalratix.kotlinmusiccomponentlib.MusicalPosition

/**
 * Both fields are copied as zero-based values, with no offset applied.
 */
fun MusicalPosition.toPosition(): MusicalPosition2 {
    return MusicalPosition2(
        measure = this.zeroBasedMeasure,
        beat = this.zeroBasedBeat,
    )
}

/**
 * The same mapping for callers that hand the position in as an argument.
 */
object MusicalPositionMapper {
    fun toPosition(position: MusicalPosition): MusicalPosition2 = position.toPosition()
}
