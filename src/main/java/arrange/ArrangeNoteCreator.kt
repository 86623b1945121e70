package arrange

import app.ralrerix.ArrangePatternData
import app.ralrerix.NoteEvent
import com.dalratix.kotlinmusiccomponentlib.MusicStructure
import com.dalratix.kotlinmusiccomponentlib.TempoMapProtocol

/**
 * Arranges the notes for the song's chords in an arrange pattern.
 */
interface ArrangeNoteCreator {
    fun arrange(
        musicStructure: MusicStructure,
        tempoMap: TempoMapProtocol,
        arrangePatterns: List<ArrangePatternData>
    ): List<NoteEvent>
}
