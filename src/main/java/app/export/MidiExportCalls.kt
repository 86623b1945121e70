/*
 * Passes each audio-to-score export step straight to MidiExportHelper and adds no logic of its
 * own. The steps are building note events, writing the SMF to a file or a Uri, building a lamp
 * command track, and checking whether an export is pending. The note events that writeSmf and
 * writeSmfToUri take are of the type buildEvents returns.
 */
package app.export

import android.net.Uri
import app.crypto2.FileSystem
import app.lights.StreamLightsCommandCreator
import app.ralrerix.ArrangePatternData
import app.ralrerix.AudioAnalysisData
import app.ralrerix.LampCommandData
import app.ralrerix.NoteEvent
import app.resource.ResourceDirectory
import app.score.AudioToScoreSMFCreator
import app.score.GuideLampCommandCreator
import app.state.AppState
import arrange.ArrangeNoteCreator
import com.dalratix.kotlinmusiccomponentlib.MusicStructure
import com.dalratix.kotlinmusiccomponentlib.TempoMap
import com.dalratix.kotlinmusiccomponentlib.TimeSignature

/**
 * [MidiExportHelper]'s steps under the names and with the argument names the audio-to-score
 * setup calls them by (a Java class takes no named arguments).
 */
@Suppress("UNCHECKED_CAST")
object MidiExportCalls {
    /**
     * Hands its arguments in the same order to MidiExportHelper.arrangeNotes and casts the result
     * to List<NoteEvent>; the object's UNCHECKED_CAST suppression covers this cast.
     */
    fun buildEvents(
        arrangeNoteCreator: ArrangeNoteCreator,
        analyzedStructure: MusicStructure,
        arrangePatternList: List<ArrangePatternData>,
        pitchShiftDefinition: TempoMap,
    ): List<NoteEvent> =
        MidiExportHelper.arrangeNotes(arrangeNoteCreator, analyzedStructure, arrangePatternList, pitchShiftDefinition) as List<NoteEvent>

    /**
     * Takes the same arguments as writeSmfToUri, and its return type is inferred from
     * MidiExportHelper.exportSmf.
     */
    fun writeSmf(
        resourceDirectoryURL: ResourceDirectory,
        audioAnalysisData: AudioAnalysisData,
        fileSystem: FileSystem,
        audioToScoreSMFCreator: AudioToScoreSMFCreator,
        analyzedStructure: MusicStructure,
        noteEvents: List<NoteEvent>,
        pitchShiftDefinition: TempoMap,
    ) = MidiExportHelper.exportSmf(resourceDirectoryURL, audioAnalysisData, fileSystem, audioToScoreSMFCreator, analyzedStructure, noteEvents, pitchShiftDefinition)

    /**
     * Returns the Uri that MidiExportHelper.exportSmfToUri gives for the written SMF.
     */
    fun writeSmfToUri(
        resourceDirectoryURL: ResourceDirectory,
        audioAnalysisData: AudioAnalysisData,
        fileSystem: FileSystem,
        audioToScoreSMFCreator: AudioToScoreSMFCreator,
        analyzedStructure: MusicStructure,
        noteEvents: List<NoteEvent>,
        pitchShiftDefinition: TempoMap,
    ): Uri = MidiExportHelper.exportSmfToUri(resourceDirectoryURL, audioAnalysisData, fileSystem, audioToScoreSMFCreator, analyzedStructure, noteEvents, pitchShiftDefinition)

    /**
     * Null whenever the helper builds no lamp track for the given state.
     */
    fun buildTrackFor(
        state: AppState,
        timeSignature: TimeSignature,
        noteEvents: List<NoteEvent>,
        guideLampCommandCreator: GuideLampCommandCreator,
        streamLightsCommandCreator: StreamLightsCommandCreator,
    ): LampCommandData? = MidiExportHelper.buildTrackFor(state, timeSignature, noteEvents, guideLampCommandCreator, streamLightsCommandCreator)

    /**
     * Answers with MidiExportHelper.isExportPending under the name its callers use.
     */
    fun needsExport(state: AppState): Boolean = MidiExportHelper.isExportPending(state)
}
