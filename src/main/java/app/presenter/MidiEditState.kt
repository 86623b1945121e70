/*
 * Builds the MIDI edit quantize screen state and supplies the streams and lookups it draws on,
 * with each public function delegating to a private helper. createMidiEditScreen combines a
 * localized title, a Done button that requests song main mode, the quantize pickers, an
 * explanation tile and an optional per-channel track list. Data indexed by channel follows
 * MIDIChannel.values() order, so position i belongs to the channel with ordinal i.
 */
package app.presenter

import app.action2.ActionType
import app.action2.ExplanationTileState
import app.action2.FramedTextButtonState
import app.action2.IconAndTitleTileState
import app.action2.ImagePickerState
import images.ImageKey
import app.action2.MIDIEditDetailState
import app.action2.MIDIEditTrackInformationState
import app.action2.MidiEditDetailPickerState
import app.action2.SPAction
import app.action2.TextButtonState
import app.action2.TextPickerState
import app.autofire.actionForMode
import app.autofire.channelAction
import app.autofire.toggleAction
import app.dialog.TextFormatter
import app.mapping.findVoiceKey
import app.mapping.toGridOption
import app.mapping.toIndex
import app.model3.AppMode
import app.model3.SPOrientation
import app.state.AppState
import app.store.AppStore
import com.dalratix.kotlinmidirulelib.MIDIChannel
import com.dalratix.kotlinmidirulelib.MIDIVoice
import com.dalratix.kotlinsmfutilitylib.QuantizeGrid
import com.dalratix.kotlinsmfutilitylib.SMFAnalysisResult
import java.util.Optional
import io.reactivex.Observable

fun overwriteStream(store: AppStore): Observable<AppState> {
    return filterOverwriteStream(store)
}

fun voicesPerChannel(appState: AppState): List<MIDIVoice?> {
    return voicesPerChannel2(appState)
}

/**
 * list must hold an icon for every channel position, and a null result yields a screen with no
 * track section.
 */
fun buildMidiEditScreen(
    state: QuantizeState,
    list: List<ImageKey?>,
    result: SMFAnalysisResult?,
    localize: TextFormatter
): MIDIEditDetailState {
    return createMidiEditScreen(state, list, result, localize)
}

fun smallIconOptional(s: String?): Optional<ImageKey> {
    return smallIconOf(s)
}

private fun filterOverwriteStream(store: AppStore): Observable<AppState> {
    // Drops any state whose current mode, once its steps are flattened, includes the MIDI edit
    // confirm or overwrite step, and passes all others through unchanged.
    return store.stream.filter(OverwriteFilter.instance)
}

// One entry per MIDI channel; all entries are null without an analysis result
private fun voicesPerChannel2(appState: AppState): List<MIDIVoice?> {
    val result = appState.song.analysisResult ?: return List(MIDIChannel.values().size) { null }
    // firstVoice is asked once per channel, so the list length equals the channel count with or
    // without a result.
    return MIDIChannel.values().map { result.firstVoice(it) }
}

/**
 * Only the strength index is derived: quantizeRate is a 1-based percentage, so rate 1 maps to
 * index 0 ("1%") and rate 100 to index 99 ("100%"). The quantize button stays disabled until at
 * least one selectedTracks flag is true.
 */
private fun buildQuantizeSettings(state: QuantizeState, localize: TextFormatter): MidiEditDetailPickerState {
    return MidiEditDetailPickerState(
        imagePickers = listOf(
            ImagePickerState(
                title = localize.formatCaption(
                    "LSKey_UI_QuantizeResolution",
                    state.appState
                ),
                images = QuantizeGrid.values().map { grid ->
                    grid.toGridOption()
                },
                index = state.quantizeGrid.toIndex(),
                actionType = ActionType.SetMidieditQuantizeValue
            )
        ),
        textPickers = listOf(
            TextPickerState(
                title = localize.formatCaption(
                    "LSKey_UI_QuantizeStrength",
                    state.appState
                ),
                values = (1..100).map { percent ->
                    "${percent}%"
                },
                index = (state.quantizeRate - 1L),
                actionType = ActionType.SetMidieditQuantizeRate
            )
        ),
        button = FramedTextButtonState(
            title = localize.formatCaption(
                "LSKey_UI_MidiEdit_Quantize",
                state.appState
            ),
            isEnabled = state.selectedTracks.filter { selected -> selected }.isNotEmpty(),
            pressAction = SPAction.toggleAction()
        ),
        isPortrait = state.orientation == SPOrientation.OrientationPortrait
    )
}

/**
 * Wraps a single localized caption and reads nothing from the state but its app state.
 */
private fun buildQuantizeMessage(
    state: QuantizeState,
    localize: TextFormatter
): ExplanationTileState {
    return ExplanationTileState(
        localize.formatCaption(
            "LSKey_Msg_MidiEdit_Quantize",
            state.appState
        )
    )
}

private fun createMidiEditScreen(state: QuantizeState, list: List<ImageKey?>, result: SMFAnalysisResult?, localize: TextFormatter): MIDIEditDetailState {
    return MIDIEditDetailState(
        title = localize.formatCaption("LSKey_UI_MidiEdit_Quantize", state.appState),
        closeButton = TextButtonState(
            title = localize.formatCaption("LSKey_UI_Done", state.appState),
            isEnabled = true,
            pressAction = SPAction.actionForMode(AppMode.SongMain)
        ),
        detailPicker = buildQuantizeSettings(state, localize),
        explanation = buildQuantizeMessage(state, localize),
        trackInformation = buildChannelList(state, list, result, localize)
    )
}

/**
 * Returns null when there is no analysis result. Otherwise each channel gets a tile titled with
 * its 1-based number (ordinal 0 shows "1"), enabled only if the result reports a note-on on that
 * channel. selectedTracks and list are read by ordinal, so each needs an entry for every channel.
 */
private fun buildChannelList(state: QuantizeState, list: List<ImageKey?>, result: SMFAnalysisResult?, localize: TextFormatter): MIDIEditTrackInformationState? {
    return result?.let {
        MIDIEditTrackInformationState(
            tracks = MIDIChannel.values().map { channel ->
                IconAndTitleTileState(
                    title = (channel.ordinal + 1).toString(),
                    isSelected = state.selectedTracks[channel.ordinal],
                    isEnabled = result.noteOnExists(channel),
                    tapAction = SPAction.channelAction(channel),
                    icon = list[channel.ordinal]
                )
            }
        )
    }
}

/**
 * A null name gives an empty Optional without any lookup, and any other name is resolved through
 * MIDIVoice.findVoiceKey.
 */
private fun smallIconOf(s: String?): Optional<ImageKey> {
    return if (s == null) {
        Optional.empty()
    } else
        Optional.of(MIDIVoice.findVoiceKey(s))
}
