/*
 * Builds the view state for the MIDI edit mix screen from a MixState. The screen has a picker
 * section for the base and destination channels with a mix button, an explanation tile, and one
 * track row for each MIDI channel. The public functions at the end pass straight through to
 * private builders, and createScreen runs buildScreen, which calls the section, message and row
 * builders. The caller supplies smallIcons indexed by channel ordinal. No state is kept between
 * calls, so every result depends only on the arguments.
 */
package app.presenter

import app.action2.ActionType
import app.action2.ExplanationTileState
import app.action2.FramedTextButtonState
import app.action2.IconAndTitleTileState
import images.ImageKey
import app.action2.MIDIEditDetailState
import app.action2.MIDIEditTrackInformationState
import app.action2.MidiEditDetailPickerState
import app.action2.SPAction
import app.action2.TextButtonState
import app.action2.TextPickerState
import app.autofire.actionFor
import app.autofire.actionForChannel
import app.autofire.actionForMode
import app.dialog.TextFormatter
import app.mapping.findVoiceKey as smallIcon
import app.model3.AppMode
import app.model3.SPOrientation
import app.state.AppState
import app.state.flattenSteps
import app.store.AppStore
import app.util.ListUtils.indexOf
import com.dalratix.kotlinmidirulelib.MIDIChannel
import com.dalratix.kotlinmidirulelib.MIDIVoice
import com.dalratix.kotlinsmfutilitylib.SMFAnalysisResult
import java.util.Optional

object MixEditFactory {
// Drops states while the MIDI edit confirm or overwrite dialog is among the app mode steps.
private fun filterStoreStream(store: AppStore) = store.stream.filter { state: AppState ->
    (!state.appMode.current.flattenSteps().contains(AppMode.SongSettingMidiEditConfirm)) &&
            (!state.appMode.current.flattenSteps().contains(AppMode.SongSettingMidiEditOverwrite))
}

/**
 * Returns one entry for each MIDIChannel in ordinal order. When there is no analysis result yet,
 * every entry is null but the list keeps the same length, so lookups by channel ordinal still line
 * up.
 */
fun channelVoices(state: AppState): List<MIDIVoice?> {
    val res = state.song.analysisResult
    if (res == null) {
        return List(size = MIDIChannel.values().size, init = { null })
    }
    return MIDIChannel.values().map { res.firstVoice(it) }
}

/**
 * Returns null when there is no analysis result, which leaves out the track information. Rows are
 * looked up by channel ordinal, so smallIcons and isSelectedTracks must each hold an entry for
 * every channel. A row is enabled only when its channel has note-on events.
 */
private fun buildChannelRows(
    state: MixState,
    smallIcons: List<ImageKey?>,
    result: SMFAnalysisResult?,
    textFormatter: TextFormatter
): MIDIEditTrackInformationState? {
    if (result == null) {
        return null;
    }
    return MIDIEditTrackInformationState(
        tracks = MIDIChannel.values().map {
            IconAndTitleTileState(
                // values of MIDIChannel from 0 -> 15. Want to display 1 -> 16
                title = (it.ordinal + 1).toString(),
                // state.isSelectedTracks indexed using zero-based channel index (i.e. 0 -> 15)
                isSelected = state.isSelectedTracks[it.ordinal],
                isEnabled = result.noteOnExists(it),
                tapAction = SPAction.actionForChannel(it),
                icon = smallIcons[it.ordinal]
            )
        }
    )
}

private fun buildMixSection(state: MixState, textFormatter: TextFormatter): MidiEditDetailPickerState {
    val orientation = state.orientation
    // Keeps the selected channels in ascending order, so selections at indices 2 and 5 give the
    // values "Ch 3" and "Ch 6".
    val selectedChannels = state.isSelectedTracks.withIndex().filter { it.value }.map {
        MIDIChannel.fromZeroBasedValue(it.index)
    }
    val baseChannel = TextPickerState(
        title = textFormatter.formatCaption(key = "LSKey_UI_MixBaseCh", appState = state.appState),
        // MIDIChannel ordinals start from 0 to 15, the base channel selections start from 1 to 16.
        values = if (selectedChannels.isNullOrEmpty()) {
            listOf(" ")
        } else {
            selectedChannels.map { "Ch ${it!!.ordinal + 1}" }
        },
        index = if (selectedChannels.isNullOrEmpty()) {
            0
        } else {
            // The index is the position of mixBaseChannel within the selected list, not its
            // ordinal, so with channels 2 and 5 selected and base ordinal 5 the index is 1. The
            // base channel is expected to be among the selected channels, and the !! turns a null
            // index into an exception.
            indexOf(
                selectedChannels,
                state.mixBaseChannel
            )!!.toLong()
        },
        actionType = ActionType.SetMidieditMixBaseChannel
    )
    val destinationChannel = TextPickerState(
        title = textFormatter.formatCaption("LSKey_UI_MixDestinationCh", appState = state.appState),
        values = MIDIChannel.values().map { "Ch ${it.ordinal + 1}" },
        index = state.mixDestinationChannel.ordinal.toLong(),
        actionType = ActionType.SetMidieditMixDestinationChannel
    )
    val textPickerState: List<TextPickerState> = listOf(baseChannel, destinationChannel)
    val buttonState = FramedTextButtonState(
        title = textFormatter.formatCaption(key = "LSKey_UI_MidiEdit_Mix", appState = state.appState),
        isEnabled = state.isSelectedTracks.count { it } > 1,
        pressAction = SPAction.actionFor()
    )
    return MidiEditDetailPickerState(
        textPickers = textPickerState,
        button = buttonState,
        isPortrait = orientation == SPOrientation.OrientationPortrait
    )
}

private fun buildMidiEditMessage(
    state: MixState,
    textFormatter: TextFormatter
): ExplanationTileState = ExplanationTileState(
    explanation = textFormatter.formatCaption(key = "LSKey_Msg_MidiEdit_Mix", appState = state.appState)
)

private fun buildScreen(
    state: MixState,
    smallIcons: List<ImageKey?>,
    result: SMFAnalysisResult?,
    textFormatter: TextFormatter
): MIDIEditDetailState = MIDIEditDetailState(
    title = textFormatter.formatCaption(key = "LSKey_UI_MidiEdit_Mix", appState = state.appState),
    closeButton = TextButtonState(
        title = textFormatter.formatCaption(key = "LSKey_UI_Done", appState = state.appState),
        isEnabled = true,
        pressAction = SPAction.actionForMode(AppMode.SongMain)
    ),
    detailPicker = buildMixSection(state = state, textFormatter = textFormatter),
    explanation = buildMidiEditMessage(state = state, textFormatter = textFormatter),
    trackInformation = buildChannelRows(state, smallIcons, result, textFormatter)
)

/**
 * A null name gives an empty Optional without calling the icon lookup.
 */
private fun smallIconOptional(midiName: String?): Optional<ImageKey> {
    if (midiName == null) {
        return Optional.empty()
    }
    return Optional.of(MIDIVoice.smallIcon(voiceID = midiName))
}


    // The mix screen's steps under the names SongSettingMIDIEditMixPresenter calls them by
    fun filterStore(store: AppStore) = filterStoreStream(store)

    fun findSmallIcon(midiName: String?) = smallIconOptional(midiName)

    fun createScreen(state: MixState, smallIcons: List<ImageKey?>, result: SMFAnalysisResult?, textFormatter: TextFormatter) =
        buildScreen(state, smallIcons, result, textFormatter)
}
