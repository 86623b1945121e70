/*
 * Pairs a time signature with the bar-start position the finder compares against.
 */
package app.midi3

import com.dalratix.kotlinmusiccomponentlib.MusicalPosition
import com.dalratix.kotlinmusiccomponentlib.TimeSignature

data class TimeSignatureWithMusicalPosition(
    val musicalPosition: MusicalPosition,
    val timeSignature: TimeSignature
)
