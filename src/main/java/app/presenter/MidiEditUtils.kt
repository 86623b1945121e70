/*
 * Builds the state of the MIDI edit track-delete dialog. filter narrows the store stream to states
 * outside the overwrite and confirm steps, and channelVoices lists one voice slot per MIDIChannel.
 * createDialog combines a title, a Done button, a delete button, an explanation and one tile per
 * channel. Per-channel data, including selectedTracks and currentScore, is read by MIDIChannel
 * ordinal, so its order must match MIDIChannel.values().
 */
package app.presenter

import app.action2.ExplanationTileState
import app.action2.FramedTextButtonState
import app.action2.IconAndTitleTileState
import images.ImageKey
import app.action2.MIDIEditDetailState
import app.action2.MIDIEditTrackInformationState
import app.action2.MidiEditDetailPickerState
import app.action2.SPAction
import app.action2.TextButtonState
import app.autofire.appModeEvent
import app.autofire.channelEvent
import app.autofire.emptyEvent
import app.dialog.TextFormatter
import app.mapping.findVoiceKey as smallIcon
import app.model3.AppMode
import app.model3.SPOrientation
import app.state.AppState
import app.state.flattenSteps
import app.store.AppStore
import com.dalratix.kotlinmidirulelib.MIDIChannel
import com.dalratix.kotlinmidirulelib.MIDIVoice
import com.dalratix.kotlinsmfutilitylib.SMFAnalysisResult
import java.util.Optional

private object MidiVoiceFilter : io.reactivex.functions.Predicate<AppState>
{
    /**
     * A state passes only when neither the confirm mode nor the overwrite mode appears among the
     * flattened steps of the current mode.
     */
    override fun test(it : AppState) =
            AppMode.SongSettingMidiEditConfirm !in it.appMode.current.flattenSteps()
            && AppMode.SongSettingMidiEditOverwrite !in it.appMode.current.flattenSteps()
}

private fun midiEditStream(store: AppStore) : io.reactivex.Observable<AppState> = store.stream.filter(MidiVoiceFilter)

/**
 * Without an analysis result the list still holds one null per channel, so indexing by channel
 * ordinal stays valid.
 */
private fun AppState.channelVoiceList() : List<MIDIVoice?> =
    this.song.smfAnalysisResult
        ?.let { smf ->
            MIDIChannel.values().map { smf.firstVoice(it) }
        }
        ?: MIDIChannel.values().map { null }

private fun deleteSection(deleteState: DeleteState, textFormatter: TextFormatter) : MidiEditDetailPickerState{
    // Counts the selected tracks, and the delete button is enabled only when at least one is
    // selected; for example, two selected tracks give 2 and an enabled button.
    var deleteSize = 0
    deleteState.selectedTracks.filter { it }.map { deleteSize += 1 }
    return MidiEditDetailPickerState(
        button = FramedTextButtonState
        (
            title = textFormatter("LSKey_UI_MidiEdit_Delete", deleteState.appState),
            isEnabled = deleteSize != 0,
            pressAction = emptyEvent(SPAction.decoder)
        ),
        isPortrait = deleteState.orientation == SPOrientation.OrientationPortrait
    )
}

private fun deleteMessage(deleteState: DeleteState, textFormatter: TextFormatter) : ExplanationTileState = ExplanationTileState(explanation = textFormatter("LSKey_Msg_MidiEdit_Delete", deleteState.appState))

/**
 * MIDI編集でトラックを選択して削除するときのState
 */
private fun buildDialogState
(
    deleteState: DeleteState,
    currentScore: List<ImageKey?>,
    smfAnalysisResult: SMFAnalysisResult?,
    textFormatter: TextFormatter
) : MIDIEditDetailState
{
    val voiceItem = buildVoiceItems(deleteState, currentScore, smfAnalysisResult, textFormatter)
    val title = textFormatter("LSKey_UI_MidiEdit_Delete", deleteState.appState)
    // Done is always enabled, and pressing it switches the app mode to SongMain.
    val closeButton = TextButtonState(
                title = textFormatter("LSKey_UI_Done",deleteState.appState),
                isEnabled = true,
                pressAction = appModeEvent(SPAction.decoder,AppMode.SongMain)
            )
    val deleteSection = deleteSection(deleteState, textFormatter)
    val deleteMessage = deleteMessage(deleteState, textFormatter)

    return MIDIEditDetailState(title, closeButton, deleteSection, deleteMessage, voiceItem)

}

private fun buildVoiceItems
(
    deleteState: DeleteState,
    currentScore: List<ImageKey?>,
    smfAnalysisResult: SMFAnalysisResult?,
    textFormatter: TextFormatter
) : MIDIEditTrackInformationState?
{
    // With no analysis result there are no track tiles, and the dialog gets null in their place.
    smfAnalysisResult ?: return null
    // The tile for channel ordinal 0 is titled "1". A tile is enabled only when its channel has a
    // note-on, and a null selection entry for a channel throws at the !! check.
    val voiceItems = MIDIChannel.values()
        .map {
            (IconAndTitleTileState
            (
                icon = currentScore[it.ordinal],
                title = (it.ordinal + 1).toString(),
                isSelected = deleteState.selectedTracks[it.ordinal]!!,
                isEnabled = smfAnalysisResult.noteOnExists(it),
                tapAction = channelEvent(SPAction.decoder,it)
            ))
        }
    return MIDIEditTrackInformationState(tracks = voiceItems)
}

/**
 * A null voice name gives an empty Optional; any other name is looked up through findVoiceKey.
 */
fun voiceIcon(voiceName: String?): Optional<ImageKey?> {
    return (when(voiceName) {
        null -> Optional.empty()
        else -> Optional.of(MIDIVoice.smallIcon(voiceID = voiceName))
    }) as Optional<ImageKey?>
}

// The delete screen's steps under the names SongSettingMIDIEditDeletePresenter calls them by (the
// quantize screen takes the same stream)
fun filter(store: AppStore): io.reactivex.Observable<AppState> = midiEditStream(store)

fun channelVoices(state: AppState): List<MIDIVoice?> = state.channelVoiceList()

fun createDialog(deleteState: DeleteState, currentScore: List<ImageKey?>, smfAnalysisResult: SMFAnalysisResult?, textFormatter: TextFormatter): MIDIEditDetailState =
    buildDialogState(deleteState, currentScore, smfAnalysisResult, textFormatter)
