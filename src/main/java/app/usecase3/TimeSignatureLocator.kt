/*
 * Pairs a musical position with the time signature in force there, taken from the song's SMF
 * analysis in the store.
 */
package app.usecase3

import app.dialog.PDFMusicalPosition
import app.midi3.TimeSignatureFinder
import app.store.AppStore
import com.dalratix.kotlinmusiccomponentlib.MusicalPosition

/**
 * Находит размер такта для музыкальной позиции.
 */
class TimeSignatureLocator(
        private val store: AppStore
) : PositionConverter {
    override fun toTime(position: MusicalPosition): PDFMusicalPosition? {
        // Returns null when no analysis result is stored or when TimeSignatureFinder finds no time
        // signature for the position.
        return store.state.song.smfAnalysisResult
                ?.let { x ->
                    val time = TimeSignatureFinder.findTimeSignature(x.musicStructure, position)
                    
                    time?.let { PDFMusicalPosition(position, it) }
                }
    }
}
