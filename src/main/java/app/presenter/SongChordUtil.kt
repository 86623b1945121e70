/*
 * Helpers for the song main screen's chord panel. buildPanelState, reached directly or through
 * createPanel, chooses by song mode. It shows either a message that chords cannot be displayed, a
 * chord chart built from MIDI data by ChordSheetBuilder, a chart built from audio analysis by
 * BeatAnalyzer, or an empty chart. The other functions map sections to chord-section styles,
 * compare chords, and turn a UniqueChord into display state after optional transposition.
 */
package app.presenter

import app.action2.ChordChartState
import app.action2.ChordState as ChordInfo
import app.action2.ChordSection
import app.action2.NoteName2
import app.action2.NotShowChordState
import app.action2.SongMainChordPresenterState
import app.chord.select.transpose
import app.dialog.TextFormatter
import app.mapping.toIcon
import app.mapping.toNoteOption
import com.dalratix.kotlinmusiccomponentlib.ChordType
import com.dalratix.kotlinmusiccomponentlib.Key
import com.dalratix.kotlinmusiccomponentlib.SectionType
import com.dalratix.kotlinmusiccomponentlib.UniqueChord

fun createPanel(
    state: ChordState,
    formatter: TextFormatter,
    sheetBuilder: ChordSheetBuilder,
    analyzer: BeatAnalyzer
): SongMainChordPresenterState =
    buildPanelState(state, formatter, sheetBuilder, analyzer)

/**
 * Only the four main sections get their own style; every other SectionType maps to SectionNone.
 */
fun SectionType.sectionStyle(): ChordSection =
    when (this) {
        SectionType.MainA -> ChordSection.SectionA
        SectionType.MainB -> ChordSection.SectionB
        SectionType.MainC -> ChordSection.SectionC
        SectionType.MainD -> ChordSection.SectionD
        else -> ChordSection.SectionNone
    }

/**
 * Two no-chord values count as equal whatever their root or bass. Otherwise root, type and on-bass
 * note must all match, so C and C/E differ.
 */
fun isSameChord(chord1: UniqueChord, chord2: UniqueChord): Boolean {
    if (chord1.type == ChordType.noChord && chord2.type == ChordType.noChord) {
        return true
    }
    return chord1.root == chord2.root &&
            chord1.type == chord2.type &&
            chord1.onBass == chord2.onBass
}

fun toChordInfo(chord: UniqueChord, transposition: Long, key: Key?): ChordInfo {
    // Transposing needs a key, so with a null key the transposition amount is ignored and the
    // chord is shown as stored.
    val transposed = if (key != null) {
        chord.transpose(transposition, key)
    } else {
        chord
    }

    val mappedType = transposed.type.toIcon()
    val hasOnChord = transposed.onBass != null
    val bass = transposed.onBass
    // Without an on-bass note, NoteName2.fromValue(0) fills the field and useOnBass stays false to
    // mark it as unused.
    val onBass = if (bass != null) {
        bass.toNoteOption()
    } else {
        NoteName2.fromValue(0)
    }

    return ChordInfo(
        root = transposed.root.toNoteOption(),
        type = mappedType,
        onBass = onBass,
        useOnBass = hasOnChord
    )
}

fun emptyChordInfo(): ChordChartState =
    ChordChartState(
        listOf(),
        0
    )

fun buildPanelState(
    state: ChordState,
    formatter: TextFormatter,
    sheetBuilder: ChordSheetBuilder,
    analyzer: BeatAnalyzer
): SongMainChordPresenterState {
    val mode = state.songMode
    // Branch order matters. The not-show message wins only for preset MIDI playback without MIDI
    // file transfer. A mode that matches both isMidiOverdubOrPlay and isSupportingOverdub takes
    // the MIDI branch.
    return when {
        !state.canMIDIFileTransfer && mode.isPresetMidiPlayback() ->
            SongMainChordPresenterState(
                SongMainChordPresenterState.Content.NotShowChord(
                    NotShowChordState(formatter.formatTitle("LSKey_Msg_DisableScoreChordLyric", state.language))
                )
            )

        mode.isMidiOverdubOrPlay() ->
            SongMainChordPresenterState(
                SongMainChordPresenterState.Content.ChordChart(
                    sheetBuilder.buildResult(
                        state.midiData,
                        state.midiTempoMap,
                        state.hasSetupMeasure,
                        state.showLyricOnChordView,
                        state.offsetFlag,
                        state.offsetMeasureInAnalysisData,
                        state.initialPlaybackPositionBar,
                        state.transpose
                    )
                )
            )

        mode.isSupportingOverdub() ->
            SongMainChordPresenterState(
                SongMainChordPresenterState.Content.ChordChart(
                    analyzer.buildTrack(
                        state.audioData,
                        state.timeSignatureNumerator ?: 4,
                        state.initialPlaybackPositionBar,
                        state.transpose
                    )
                )
            )

        else -> SongMainChordPresenterState(
            SongMainChordPresenterState.Content.ChordChart(emptyChordInfo())
        )
    }
}
