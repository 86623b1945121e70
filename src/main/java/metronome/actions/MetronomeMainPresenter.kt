package metronome.actions

import app.action2.ActionType
import app.action2.FramedTextButtonState
import app.action2.IconButtonState
import images.ImageKey
import app.action2.IncDecButtonState
import app.action2.LeftOriginSliderState
import app.action2.MetronomePlayButtonState
import app.action2.MetronomeTitleState
import app.action2.MetronomeViewModel
import app.action2.SPAction
import app.action2.TextButtonState
import app.action2.TextPickerState
import app.autofire.StateHolder
import app.autofire.helpToggle
import app.autofire.metronomePlayStop
import app.autofire.metronomeTempoSlider
import app.autofire.tapTempo
import app.autofire.tempoDecrement
import app.autofire.tempoDecrementLongPress
import app.autofire.tempoDecrementLongPressEnd
import app.autofire.tempoIncrement
import app.autofire.tempoIncrementLongPress
import app.autofire.tempoIncrementLongPressEnd
import app.dialog.TextFormatter
import app.mapping.localizedNames
import app.mapping.toStringList
import app.model2.LongValue
import app.model3.AppMode
import app.settings7.HoldFlag
import app.settings7.MuteGroupToggle
import app.settings7.SoloToggle
import app.state.BeatValue
import app.state.hasStepInSegment
import app.store.AppStore
import io.reactivex.Observable

/**
 * Maps every store emission to a complete view model.
 */
class MetronomeMainPresenter(store: AppStore, localize: TextFormatter) : StateHolder {
    /**
     * The key is the model's hash, so an emission whose hash matches the previous one is dropped.
     */
    override val state: Observable<MetronomeViewModel> = store.stream
        .map { state ->
            val isRhythm = state.metronome.isBeatRhythmIndexOutOfRange()

            // Whichever player is selected decides the play/stop icon.
            val isPlaying = if (isRhythm) {
                state.rhythm.isPlaying
            } else {
                state.metronome.isPlaying
            }

            // Beat values come first and localized rhythm names follow, so beatRhythmIndex
            // addresses this combined list.
            val rhythmList = BeatValue.toStringList() +
                localizedNames(state.rhythm, state.utility.language.current)

            var currentTempo: LongValue
            // The song tempo is shown only when the spec supports it, the mode path contains
            // SongMain, and the song is playing or recording. Otherwise the metronome tempo is
            // shown. These checks read store.currentState rather than the mapped state.
            if (store.currentState.spec.holdFlag == HoldFlag.Yes
                && store.currentState.appMode.path.hasStepInSegment(AppMode.SongMain)
                && ((store.currentState.song.playback).isPlaying || (store.currentState.song.playback).isRecording)
            ) {
                currentTempo = store.currentState.song.tempo
            } else {
                currentTempo = store.currentState.metronome.tempo
            }

            // With the upper limit on, increment stops at the smaller of the range end and 280.
            // For example, with a range end of 300 and a tempo of 280, the button is disabled.
            val upActionEnabled = if (state.spec.soloToggle == SoloToggle.Yes) {
                currentTempo.value < currentTempo.range.endInclusive.toLong().coerceAtMost(280)
            } else {
                currentTempo.value < currentTempo.range.endInclusive.toLong()
            }
            // With the lower limit on, decrement stops at the larger of the range start and 32.
            // For example, with a range start of 5 and a tempo of 32, the button is disabled.
            val downActionEnabled = if (state.spec.muteGroupToggle == MuteGroupToggle.Yes) {
                currentTempo.value > currentTempo.range.start.toLong().coerceAtLeast(32)
            } else {
                currentTempo.value > currentTempo.range.start.toLong()
            }
            // Lower end of the tempo slider scale; the upper end is fixed at 280
            val sliderMinTempo = if (state.spec.muteGroupToggle == MuteGroupToggle.Yes) {
                32L
            } else {
                currentTempo.range.start.toLong()
            }

            // Caption keys get a rhythm-specific suffix whenever usesRhythmLabels is true.
            MetronomeViewModel(
                title = localize.formatCaption(
                    "LSKey_UI_Metro" +
                        (if (usesRhythmLabels(state)) "nomeRhythm" else "nome"),
                    state
                ),
                helpOffState = IconButtonState(
                    image = ImageKey.IconHelpOff,
                    isEnabled = true
                ),
                helpOnState = IconButtonState(
                    image = ImageKey.IconHelpOn,
                    isEnabled = true
                ),
                helpAction = SPAction.decoder.helpToggle(),
                doneState = TextButtonState(
                    caption = localize.formatCaption("LSKey_UI_Close", state),
                    enabled = true,
                    action = SPAction(ActionType.BackAppMode)
                ),
                playStopState = MetronomePlayButtonState(
                    iconImage = if (isPlaying) ImageKey.IconMetronomStop else ImageKey.IconMetronomPlay,
                    action = SPAction.decoder.metronomePlayStop(),
                    isEnabled = state.connection.isConnected,
                    isRhythm = if (!isRhythm) {
                        // The play button is flagged as rhythm only when rhythm is selected and
                        // also available.
                        false
                    } else {
                        state.rhythm.isAvailable
                    }
                ),
                rhythmTitleState = MetronomeTitleState(
                    title = localize.formatCaption(
                        "LSKey_UI_Beat" + (if (usesRhythmLabels(state)) "Rhythm" else ""),
                        state
                    )
                ),
                rhythmValue = if (isRhythm) {
                    // beatRhythmIndex must lie within rhythmList, or the lookup throws.
                    rhythmList[state.metronome.beatRhythmIndex.toInt()]
                } else {
                    // Other has no numeric value to print, so a localized caption stands in for
                    // it.
                    if (state.metronome.timeSignature.current != BeatValue.Other) {
                        state.metronome.timeSignature.current.value.toString()
                    } else {
                        localize.formatCaption("LSKey_UI_Other", state)
                    }
                },
                rhythmPickerState = TextPickerState(
                    values = rhythmList,
                    index = state.metronome.beatRhythmIndex,
                    actionType = ActionType.SetBeatRhythmType,
                    keyValue = state.metronome.beatRhythmPickerKeyValue
                ),
                volumeSeparatorEnabled = !hidesVolumeSeparator(state),
                volumeTitleState = MetronomeTitleState(
                    title = localize.formatCaption(
                        "LSKey_UI_Volume",
                        state
                    )
                ),
                volumeSliderState = metronomeVolumeSliderState(state),
                tempoTitleState = MetronomeTitleState(
                    title = localize.formatCaption("LSKey_UI_Tempo", state),
                    value = currentTempo.value.toString()
                ),
                tempoIncState = IncDecButtonState(
                    iconImage = ImageKey.IconPlusminusPlus,
                    upActionEnabled,
                    action = SPAction.decoder.tempoIncrement(),
                    longAction = SPAction.decoder.tempoIncrementLongPress(),
                    longActionEnd = SPAction.decoder.tempoIncrementLongPressEnd()
                ),
                tempoDecState = IncDecButtonState(
                    iconImage = ImageKey.IconPlusminusMinus,
                    downActionEnabled,
                    action = SPAction.decoder.tempoDecrement(),
                    longAction = SPAction.decoder.tempoDecrementLongPress(),
                    longActionEnd = SPAction.decoder.tempoDecrementLongPressEnd()
                ),
                tempoSliderState = LeftOriginSliderState(
                    doubleValue = (currentTempo.value.coerceAtMost(280).coerceAtLeast(sliderMinTempo) -
                        sliderMinTempo).toDouble() / (280 - sliderMinTempo),
                    isEnabled = true,
                    actionType = ActionType.SetMetronomeTempo,
                    SPAction.decoder.metronomeTempoSlider()
                ),
                tapTempoState = FramedTextButtonState(
                    caption = localize.formatCaption("LSKey_UI_TapTempo", state),
                    isEnabled = true,
                    action = SPAction.decoder.tapTempo()
                ),
                centerHintTitle = localize.formatCaption(
                    "LSKey_Msg_Metronome" +
                        (if (usesRhythmLabels(state)) "StartStopWithRhythm" else "StartStop"),
                    state
                ),
                beatHintTitle = localize.formatCaption(
                    "LSKey_Msg_Metronome" + (if (usesRhythmLabels(state)) "BeatWithRhythm" else "Beat"),
                    state
                ),
                volumeHintTitle = localize.formatCaption(
                    "LSKey_Msg_Metronome" +
                        (if (usesRhythmLabels(state)) "VolumeWithRhythm" else "Volume"),
                    state
                ),
                tempoHintTitle = localize.formatCaption(
                    "LSKey_Msg_Metronome" +
                        (if (usesRhythmLabels(state)) "TempoControllerWithRhythm" else "TempoController"),
                    state
                ),
                tapTempoTitle = localize.formatCaption("LSKey_Msg_MetronomeTapTempo", state),
                helpMessages = metronomeHelpMessages(state, localize)
            )
        }
        .distinctUntilChanged { it.hashCode() }

    companion object {
        private const val TAG = "MetronomeMainPresenter"

        fun getTag(): String {
            return TAG
        }
    }
}
