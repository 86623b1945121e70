/*
 * Turns each store emission into the metronome screen's view model. It decides whether the
 * beat/rhythm index selects a rhythm, takes the play state from the rhythm or the metronome to
 * match, and picks which tempo to show. From that tempo's range it derives whether the plus and
 * minus buttons are enabled and where the 0..1 slider sits. Captions and hints are looked up by
 * key, and a suffix is added when the spec has the rhythm function. A model is dropped when its
 * hashCode equals that of the one before it.
 */
package metronome.actions

import app.action2.ActionType
import app.action2.FramedTextButtonState
import app.action2.IconButtonState
import images.ImageKey
import app.action2.IncDecButtonState
import app.action2.LeftOriginSliderState
import app.action2.MetronomeOnOffSwitchState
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
import app.state.AppState
import app.state.Language
import app.settings7.YesNoSetting
import app.song.PlaybackState2
import app.song.RecordState
import app.state.hasStepInSegment
import app.store.AppStore
import io.reactivex.Observable

class MetronomeMainPresenter(store: AppStore, localize: TextFormatter) : StateHolder {
    /**
     * Tempo selection reads store.currentState at map time, while the rest of the model uses the
     * emitted state.
     */
    override val state: Observable<MetronomeViewModel> = store.stream
        .map { state ->
            val isRhythm = state.metronome.isBeatRhythmIndexOutOfRange()

            val isPlaying = if (isRhythm) {
                state.rhythm.isPlaying
            } else {
                state.metronome.isPlaying
            }

            // The language value is cast to Language, so a value of another type throws here. The
            // same list feeds both the picker and the shown name, so picker indices and names stay
            // aligned.
            val rhythmList = BeatValue.toStringList() +
                state.rhythm.localizedNames(state.utility.language.value as Language)

            var currentTempo: LongValue
            // The song's tempo is shown only when all three hold: the spec's hold flag is Yes, the
            // mode path has a SongMain step, and the song is playing or recording. Otherwise the
            // metronome's own tempo is shown.
            if (store.currentState.spec.holdFlag == HoldFlag.Yes
                && store.currentState.appMode.path.hasStepInSegment(AppMode.SongMain)
                && (store.currentState.song.playbackState == PlaybackState2.Playing || store.currentState.song.recordState == RecordState.Recording)
            ) {
                currentTempo = store.currentState.song.tempoControl
            } else {
                currentTempo = store.currentState.metronome.tempo
            }

            // With the solo toggle Yes, the upper limit is capped at 280. For a range of 20..300
            // and a value of 280, 280 < 280 is false, so plus is disabled.
            val upActionEnabled = if (state.spec.soloToggle == SoloToggle.Yes) {
                currentTempo.value < currentTempo.range.endInclusive.toLong().coerceAtMost(280)
            } else {
                // Without the cap, plus stays enabled up to one below the range's inclusive end.
                currentTempo.value < currentTempo.range.endInclusive.toLong()
            }
            // With the mute group toggle Yes, the lower limit is floored at 32. For a range of
            // 20..300 and a value of 32, 32 > 32 is false, so minus is disabled.
            val downActionEnabled = if (state.spec.muteGroupToggle == MuteGroupToggle.Yes) {
                currentTempo.value > currentTempo.range.start.toLong().coerceAtLeast(32)
            } else {
                currentTempo.value > currentTempo.range.start.toLong()
            }
            // Lower end of the tempo slider scale; the upper end is fixed at 280
            val sliderMinTempo = if (state.spec.muteGroupToggle == MuteGroupToggle.Yes) {
                // The same condition that floors the minus button at 32 also sets the slider's
                // origin, so the two agree.
                32L
            } else {
                currentTempo.range.start.toLong()
            }

            // Caption keys are built by concatenation, for example "LSKey_UI_Metro" + "nomeRhythm"
            // gives "LSKey_UI_MetronomeRhythm". The slider value clamps the tempo to
            // sliderMinTempo..280 and then normalizes it. With a minimum of 32 and a tempo of 156,
            // (156 − 32) / 248 = 0.5. A tempo of 300 clamps to 280 and gives 1.0.
            MetronomeViewModel(
                title = localize.formatCaption(
                    "LSKey_UI_Metro" +
                        (if (usesRhythmLabels(state)) "nomeRhythm" else "nome"),
                    state
                ),
                helpOffIconButton = IconButtonState(
                    icon = ImageKey.IconHelpOff,
                    isEnabled = true
                ),
                helpOnIconButton = IconButtonState(
                    icon = ImageKey.IconHelpOn,
                    isEnabled = true
                ),
                helpButtonTapAction = SPAction.decoder.helpToggle(),
                appBarRightTextButton = TextButtonState(
                    caption = localize.formatCaption("LSKey_UI_Close", state),
                    enabled = true,
                    action = SPAction(ActionType.BackAppMode)
                ),
                playButton = MetronomePlayButtonState(
                    playStopImageKey = if (isPlaying) ImageKey.IconMetronomStop else ImageKey.IconMetronomPlay,
                    tapAction = SPAction.decoder.metronomePlayStop(),
                    isEnabled = state.connection.isConnected,
                    isSyncOn = if (!isRhythm) {
                        // Sync is reported only for a rhythm selection; in beat mode it is always
                        // off.
                        false
                    } else {
                        // In rhythm mode, the sync flag mirrors the rhythm's synchro start
                        // setting.
                        state.rhythm.isSynchroStartOn()
                    }
                ),
                beatRhythmTitle = MetronomeTitleState(
                    title = localize.formatCaption(
                        "LSKey_UI_Beat" + (if (usesRhythmLabels(state)) "Rhythm" else ""),
                        state
                    )
                ),
                beatRhythmName = if (isRhythm) {
                    // The Long index is narrowed to Int and looked up in the list built above.
                    rhythmList[state.metronome.beatRhythmIndex.toInt()]
                } else {
                    // In beat mode, the name is the numeric value of the BeatValue, and the cast
                    // assumes the time signature holds a BeatValue. Other has no number, so it
                    // shows a localized caption instead.
                    if (state.metronome.timeSignature.value != BeatValue.Other) {
                        (state.metronome.timeSignature.value as BeatValue).value.toString()
                    } else {
                        localize.formatCaption("LSKey_UI_Other", state)
                    }
                },
                pickerBeatRhythm = TextPickerState(
                    values = rhythmList,
                    index = state.metronome.beatRhythmIndex,
                    actionType = ActionType.SetBeatRhythmType,
                    keyValue = state.metronome.beatRhythmPickerKeyValue
                ),
                beatRhythmIsEnabled = !hidesVolumeSeparator(state),
                volumeTitle = MetronomeTitleState(
                    title = localize.formatCaption(
                        "LSKey_UI_Volume",
                        state
                    )
                ),
                volumeSlider = metronomeVolumeSliderState(state),
                tempoTitle = MetronomeTitleState(
                    title = localize.formatCaption("LSKey_UI_Tempo", state),
                    value = currentTempo.value.toString()
                ),
                tempoIncButton = IncDecButtonState(
                    imageKey = ImageKey.IconPlusminusPlus,
                    upActionEnabled,
                    tapAction = SPAction.decoder.tempoIncrement(),
                    onLongPressStartAction = SPAction.decoder.tempoIncrementLongPress(),
                    onLongPressEndAction = SPAction.decoder.tempoIncrementLongPressEnd()
                ),
                tempoDecButton = IncDecButtonState(
                    imageKey = ImageKey.IconPlusminusMinus,
                    downActionEnabled,
                    tapAction = SPAction.decoder.tempoDecrement(),
                    onLongPressStartAction = SPAction.decoder.tempoDecrementLongPress(),
                    onLongPressEndAction = SPAction.decoder.tempoDecrementLongPressEnd()
                ),
                tempoSlider = LeftOriginSliderState(
                    value = (currentTempo.value.coerceAtMost(280).coerceAtLeast(sliderMinTempo) -
                        sliderMinTempo).toDouble() / (280 - sliderMinTempo),
                    isEnabled = true,
                    actionType = ActionType.SetMetronomeTempo,
                    SPAction.decoder.metronomeTempoSlider()
                ),
                tempoButton = FramedTextButtonState(
                    title = localize.formatCaption("LSKey_UI_TapTempo", state),
                    isEnabled = true,
                    pressAction = SPAction.decoder.tapTempo()
                ),
                playButtonExplanation = localize.formatCaption(
                    "LSKey_Msg_Metronome" +
                        (if (usesRhythmLabels(state)) "StartStopWithRhythm" else "StartStop"),
                    state
                ),
                beatRhythmExplanation = localize.formatCaption(
                    "LSKey_Msg_Metronome" + (if (usesRhythmLabels(state)) "BeatWithRhythm" else "Beat"),
                    state
                ),
                volumeSliderExplanation = localize.formatCaption(
                    "LSKey_Msg_Metronome" +
                        (if (usesRhythmLabels(state)) "VolumeWithRhythm" else "Volume"),
                    state
                ),
                tempoSliderExplanation = localize.formatCaption(
                    "LSKey_Msg_Metronome" +
                        (if (usesRhythmLabels(state)) "TempoControllerWithRhythm" else "TempoController"),
                    state
                ),
                tempoButtonExplanation = localize.formatCaption("LSKey_Msg_MetronomeTapTempo", state),
                switches = metronomeHelpMessages(state, localize)
            )
        }
        .distinctUntilChanged { it.hashCode() }

    /**
     * Exposes the tag string through getTag for callers outside the class.
     */
    companion object {
        private const val TAG = "MetronomeMainPresenter"

        fun getTag(): String {
            return TAG
        }
    }
}

// Captions and hints take their rhythm wording when the model has the rhythm function (the spec's rhythm toggle).
private fun usesRhythmLabels(state: AppState): Boolean = state.spec.rhythmToggle == YesNoSetting.Yes

// The screen's on/off switch rows: nothing in the tree tells which rows or captions they hold, so none.
private fun metronomeHelpMessages(state: AppState, localize: TextFormatter): List<MetronomeOnOffSwitchState> = emptyList()

// Nothing in the tree tells when the row is hidden: it never is.
private fun hidesVolumeSeparator(state: AppState): Boolean = false

// The metronome volume slider: its ratio of the volume range; a drag sets it, a double tap restores the default
// (MetronomeActionBinder's SetMetronomeVolume and SetDefaultMetronomeVolume).
private fun metronomeVolumeSliderState(state: AppState): LeftOriginSliderState = LeftOriginSliderState(
    state.metronome.metronomeVolume.ratio.value,
    true,
    ActionType.SetMetronomeVolume,
    SPAction(ActionType.SetDefaultMetronomeVolume)
)
