/*
 * Pairs a MusicalPosition with a TimeSignature as one immutable value with generated equality.
 */
package app.dialog

import com.dalratix.kotlinmusiccomponentlib.MusicalPosition
import com.dalratix.kotlinmusiccomponentlib.TimeSignature

data class PDFMusicalPosition(
    val position: MusicalPosition,
    val timeSignature: TimeSignature
)
