/*
 * Builds the recording menu's ToolViewState from AppState. buildControlState reads the record
 * state, the spec toggles and the metronome or rhythm state to choose each button's icon, tap
 * action and on/off flag. It gets the four help captions from helpMenuItems and the position text
 * from nowRecordingText. The record and metronome buttons show IconBalanceAuxin when unavailable.
 * RecordingMenuState and newControlState only forward to buildControlState.
 */
package app.autofire

import images.ImageKey
import app.action2.SPAction
import app.action2.ToolViewState
import app.dialog.TextFormatter
import app.mapping.toAlignment
import app.model3.AppMode
import recording.RecordMode
import app.recording.hasSyncFlag
import app.recording.isOverdubEnabled
import app.settings7.ChordToggle
import app.settings7.ChorusToggle
import app.settings7.MetronomeToggle
import app.settings7.ShuffleFlag
import app.song.RecordState
import app.state.AppState
import kotlin.math.floor

// 録音中メニューの注釈
fun ToolViewState.Companion.helpMenuItems(
    state: AppState,
    localize: TextFormatter
): List<String> {
    // The order is fixed: record, registration, metronome, balance. Only the first caption
    // changes, becoming the stop-recording help while recording.
    return listOf(
        if (state.song.recordState == RecordState.Recording) {
            localize.formatCaption(
                key = "LSKey_Msg_CommonMenu_Help_StopRecButton",
                appState = state
            )
        } else {
            localize.formatCaption(
                key = "LSKey_Msg_CommonMenu_Help_RecButton",
                appState = state
            )
        },
        localize.formatCaption(
            key = "LSKey_Msg_CommonMenu_Help_RegistButton",
            appState = state
        ),
        localize.formatCaption(
            key = "LSKey_Msg_CommonMenu_Help_MetroButton",
            appState = state
        ),
        localize.formatCaption(
            key = "LSKey_Msg_CommonMenu_Help_BalanceButton",
            appState = state
        )
    )
}

// 録音中メニュー設定値
fun ToolViewState.Companion.buildControlState(
    state: AppState,
    localize: TextFormatter
): ToolViewState {
    val isRecording = state.song.recordState == RecordState.Recording
    // When the beat rhythm index is out of range, the rhythm's playing flag stands in for the
    // metronome's.
    val isSounding = if (state.metronome.isBeatRhythmIndexOutOfRange()) {
        state.rhythm.isPlaying
    } else {
        state.metronome.isPlaying
    }
    val helpMenuItems = helpMenuItems(
        state = state,
        localize = localize
    )
    // Recording is offered only when the spec allows overdub or has the sync flag. Otherwise the
    // icon is IconBalanceAuxin and the action and time text are null.
    val isRecordActive =
        state.spec.isOverdubEnabled || state.spec.hasSyncFlag

    val recordIcon = when {
        !isRecordActive -> ImageKey.IconBalanceAuxin
        isRecording -> ImageKey.IconRecStop
        else -> ImageKey.IconRecWait
    }
    // Starting always uses OverDub mode, whichever spec flag enabled recording.
    val recordAction = when {
        !isRecordActive -> null
        isRecording -> SPAction.stopRecordingAction()
        else -> SPAction.startRecordingAction(RecordMode.OverDub)
    }
    val recordString = if (!isRecordActive) {
        null
    } else {
        nowRecordingText(
            state = state,
            localize = localize
        )
    }

    // The chorus toggle gates the button passed as registrationTapAction, and the chord toggle
    // below gates balanceTapAction.
    val leftButtonAction = when {
        state.spec.chorusToggle != ChorusToggle.No -> {
            SPAction.changeModeAction(AppMode.RegistrationMain)
        }

        else -> null
    }

    // Example: toggle on, recording, and shuffleFlag No gives false, so the action is null and
    // isSounding is false. With shuffleFlag set, the button stays usable while recording.
    val isMetronomeEnabled = state.spec.metronomeToggle != MetronomeToggle.No && !(state.song.recordState == RecordState.Recording && state.spec.shuffleFlag == ShuffleFlag.No)

    val metronomeAction = when {
        isMetronomeEnabled -> SPAction.toggleMetronomeAction()
        else -> null
    }
    val isMetronome = when {
        !isMetronomeEnabled -> false
        else -> isSounding
    }
    // Repeats the enabled test case by case, so a disabled button shows IconBalanceAuxin. When
    // enabled, a silent metronome shows IconMetronomeStop.
    val metronomeIcon = when {
        state.spec.metronomeToggle == MetronomeToggle.No -> ImageKey.IconBalanceAuxin
        state.song.recordState == RecordState.Recording && state.spec.shuffleFlag == ShuffleFlag.No -> ImageKey.IconBalanceAuxin
        !isSounding -> ImageKey.IconMetronomeStop
        else -> state.metronome.metronomeHookDirection.toAlignment()
    }

    val registrationAction = when {
        state.spec.chordToggle != ChordToggle.No -> {
            SPAction.changeModeAction(AppMode.BalanceMain)
        }

        else -> null
    }
    return ToolViewState(
        isRecording = isRecording,
        recIcon = recordIcon,
        recTapAction = recordAction,
        isSounding = isMetronome,
        metronomeIcon = metronomeIcon,
        metronomeTapAction = metronomeAction,
        balanceTapAction = registrationAction,
        recordingTime = recordString,
        explanations = helpMenuItems,
        registrationTapAction = leftButtonAction
    )
}

private fun ToolViewState.Companion.nowRecordingText(
    state: AppState,
    localize: TextFormatter
): String? {
    // Also returns null below when neither the audio mode nor the MIDI mode is Recording.
    if (state.song.recordState != RecordState.Recording) {
        return null
    }
    // A full-width space follows the caption. The caption is added only when shuffleFlag is No.
    val prefix =
        if (state.spec.shuffleFlag == ShuffleFlag.No) {
            localize.formatCaption(
                key = "LSKey_UI_NowRecording",
                appState = state
            ) + "　"
        } else {
            ""
        }
    // Audio is checked first, so if both modes are Recording, the time form is used.
    if (state.song.appAudioRecordMode == RecordState.Recording) {
        val duration = state.song.audioSongRecordingPosition

        return if (duration != null) {
            // Example: 125.7 seconds gives floor(125.7/60)=2 minutes and 125 rem 60=5 seconds,
            // shown as 02:05.
            val minutes = floor(duration / 60.toDouble()).toLong()
            val seconds = duration.toLong().rem(60)
            prefix + String.format("%02d", minutes) + ":" + String.format("%02d", seconds)
        } else {
            prefix + "00:00"
        }
    }

    if (state.song.instMIDIRecordMode == RecordState.Recording) {
        return state.song.midiSongPosition?.let {
            if (state.song.hasOffsetMeasure == true) {
                // With an offset measure, zero-based measure 0 shows -001 and measure 5 shows 005.
                // Without an offset, the one-based number is shown, and a null position shows 000.
                if (it.zeroBasedMeasure == 0L) {
                    prefix + "-001"
                } else {
                    prefix + String.format("%03d", it.zeroBasedMeasure)
                }
            } else {
                prefix + String.format("%03d", it.oneBasedMeasure)
            }
        } ?: (prefix + "000")
    }
    return null
}

/**
 * The recording menu state for callers that hand the companion in as an argument.
 */
object RecordingMenuState {
    fun buildControlState(states: ToolViewState.Companion, state: AppState, localize: TextFormatter): ToolViewState =
        states.buildControlState(state, localize)
}

// buildControlState under the name the voice main screen builds its tool view by (VoiceMainPresenter)
fun ToolViewState.Companion.newControlState(state: AppState, localize: TextFormatter): ToolViewState =
    buildControlState(state, localize)
