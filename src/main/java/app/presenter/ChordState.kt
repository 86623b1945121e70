package app.presenter

import app.song.SessionMode
import app.state.Language
import com.dalratix.kotlinmusiccomponentlib.MusicStructure
import com.dalratix.kotlinmusiccomponentlib.TempoMap

/**
 * The inputs the song main chord panel is built from (SongMainChordPresenter collects them,
 * buildPanelState reads them): the MIDI song's structure and tempo map with its chart options, the
 * audio song's analysed structure and meter, the session mode, the spec's file transfer flag, the
 * language and the bar and transposition the chart starts from.
 */
data class ChordState(
    val midiData: MusicStructure?,
    val midiTempoMap: TempoMap?,
    val hasSetupMeasure: Boolean,
    val showLyricOnChordView: Boolean,
    val offsetFlag: Boolean?,
    val offsetMeasureInAnalysisData: Long?,
    val audioData: MusicStructure?,
    val timeSignatureNumerator: Long?,
    val songMode: SessionMode,
    val canMIDIFileTransfer: Boolean,
    val language: Language,
    val initialPlaybackPositionBar: Long,
    val transpose: Long,
)
