package app.midi3

import com.dalratix.kotlinmusiccomponentlib.MusicStructure
import com.dalratix.kotlinmusiccomponentlib.MusicalPosition
import com.dalratix.kotlinmusiccomponentlib.TimeSignature

/**
 * Returns the last time signature set at a bar line at or before [position].
 */
fun MusicStructure.findTimeSignature(position: MusicalPosition): TimeSignature? {
    // Each entry sets barIndex before it is used, so a time signature is always paired with its
    // own bar.
    var barIndex = 0
    return tatumRelatedInfoSequence.mapNotNull{
        // A time signature on an entry without a bar line is ignored.
        val barLine = it.barLine ?: return@mapNotNull null
        barIndex = barLine.index.toInt()

        val timeSignature = it.timeSignature ?: return@mapNotNull null
        TimeSignatureWithMusicalPosition(MusicalPosition.fromZeroBased(barIndex.toLong(), 0.0), timeSignature)
    }.filter{
        // The result depends on the sequence order, since lastOrNull takes the latest match. With
        // signatures at bars 0 and 4 and a position in bar 5, the bar-4 signature is returned.
        it.musicalPosition <= position
    }.lastOrNull()?.timeSignature
}

/**
 * The same lookup for callers that hand the structure in as an argument.
 */
object TimeSignatureFinder {
    fun findTimeSignature(structure: MusicStructure, position: MusicalPosition): TimeSignature? =
        structure.findTimeSignature(position)
}
