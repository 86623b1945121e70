/*
 * Writes a standard MIDI file to a destination Uri, either the basic variant through writeSmf or
 * the full export variant through writeExportSmf. Both build the bytes with a fresh SmfBuilder,
 * then write them to the Uri's path.
 */
package midi.export

import android.net.Uri
import app.ralrerix.NoteEvent
import app.score.AudioToScoreSMFCreator
import com.dalratix.kotlinmusiccomponentlib.MusicStructure
import com.dalratix.kotlinmusiccomponentlib.TempoMap
import com.dalratix.sp_front.core.error.CoreError
import java.io.FileOutputStream

internal class ScoreFileExporter : AudioToScoreSMFCreator {

    @Throws(CoreError.FailedToWriteAudioToScoreSMF::class)
    override fun writeSmf(
        destination: Uri,
        musicStructure: MusicStructure,
        arrangedNotes: List<NoteEvent>,
        tempoMap: TempoMap,
    ) {
        val smfBuilder = SmfBuilder()
        val smfBytes = smfBuilder.toSmfBasic(musicStructure, arrangedNotes, tempoMap).smfBytes

        // Any failure while opening or writing the file is caught and replaced by
        // CoreError.FailedToWriteAudioToScoreSMF, so callers see one error type. Building the SMF
        // above happens outside this block.
        runCatching {
            FileOutputStream(destination.path).use { stream ->
                stream.write(smfBytes.map { it.toByte() }.toByteArray())
            }
        }.getOrElse { throw CoreError.FailedToWriteAudioToScoreSMF }
    }

    @Throws(CoreError.FailedToWriteAudioToScoreSMF::class)
    override fun writeExportSmf(
        destination: Uri,
        musicStructure: MusicStructure,
        arrangedNotes: List<NoteEvent>,
        tempoMap: TempoMap,
    ) {
        val smfBuilder = SmfBuilder()
        val smfBytes = smfBuilder.toSmfFull(musicStructure, arrangedNotes, tempoMap).smfBytes

        runCatching {
            FileOutputStream(destination.path).use { stream ->
                stream.write(smfBytes.map { it.toByte() }.toByteArray())
            }
        }.getOrElse { throw CoreError.FailedToWriteAudioToScoreSMF }
    }
}
