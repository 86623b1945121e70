package app.score

import android.net.Uri
import app.ralrerix.NoteEvent
import com.dalratix.kotlinmusiccomponentlib.MusicStructure
import com.dalratix.kotlinmusiccomponentlib.TempoMap
import com.dalratix.sp_front.core.error.CoreError

/**
 * Writes an audio song's score SMF from its analysed structure, its arranged notes and its tempo
 * map: [writeSmf] the plain one the app keeps, [writeExportSmf] the one handed on to the score
 * analysis, with a setup bar and the section marks. Either throws
 * [CoreError.FailedToWriteAudioToScoreSMF] when the file can't be written.
 */
interface AudioToScoreSMFCreator {
    @Throws(CoreError.FailedToWriteAudioToScoreSMF::class)
    fun writeSmf(destination: Uri, musicStructure: MusicStructure, arrangedNotes: List<NoteEvent>, tempoMap: TempoMap)

    @Throws(CoreError.FailedToWriteAudioToScoreSMF::class)
    fun writeExportSmf(destination: Uri, musicStructure: MusicStructure, arrangedNotes: List<NoteEvent>, tempoMap: TempoMap)
}
