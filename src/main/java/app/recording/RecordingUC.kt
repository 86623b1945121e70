/*
 * Starts, stops and cancels a recording by chaining Rx Completables against the state held in the
 * shared AppStore. start() hides pickers, sets the audio EQ, stops rhythms and starts the
 * recorder. It then starts style, rhythm or song playback according to the session mode, prepares
 * MIDI and switches the app mode; if any step fails, it cleans up and re-emits the error. stop()
 * branches on track kind and record state, and cancel() stops every running player and the
 * recorder before leaving rec mode. Most helpers read the store once when built and return a
 * completed Completable when there is nothing to do.
 */
package app.recording

import app.di.injector as di
import app.backup.AnalyticsSender
import app.navigation.ItemObservables
import app.metronome.MetronomeStartStopUC
import app.midi2.PlayerControl
import app.model2.Progress
import app.model3.AppMode
import app.model3.InstrumentType
import app.rhythm.ModeSwitcher
import app.rhythm.ValueProvider
import app.rx.enhanceCompletable as enhanced
import app.settings7.AccentFlag
import app.settings7.PauseBehavior
import app.settings7.RepeatFlag
import app.settings7.ShuffleFlag
import app.settings7.TimestampFlag
import app.settings7.MidiRecFlag
import app.settings7.StyleRecFlag
import app.settings7.VelocityToggle
import app.settings7.VisibleFlag
import app.state.AppState
import app.state.KeyboardPart2
import app.state.flattenSteps
import app.state.hasStepInSegment
import app.store.AppStore
import app.store.dispatchUpdate
import app.song.PlaybackState2
import app.song.RecordState
import app.song.SessionMode
import app.song.TrackKind
import app.style2.ChangeStyleStartStopUC
import app.style2.SynchroStartUseCase
import app.usecase3.CurrentSong
import app.usecase3.LoopControl
import app.usecase3.PlaylistController
import app.usecase3.StartStop
import com.dalratix.sp_front.core.error.CoreError
import com.dalratix.sp_front.core.error.LogicError
import io.reactivex.Completable

/**
 * Every collaborator defaults to the instance from the injector, so a caller can pass its own
 * instance in place of any of them.
 */
class RecordingUC(
    private val store: AppStore = di().store(),
    private val playUC: LoopControl = di().playUC(),
    private val recordUC: StartStop = di().recordUC(),
    private val recordMIDISS: PlayerControl = di().recordMIDISS(),
    private val changeMIDIRecordingUC: ChangeMIDIRecordingUC = di().changeMIDIRecordingUC(),
    private val changeSongModeUC: PlaylistController = di().changeSongModeUC(),
    private val changeAppModeUC: ItemObservables = di().changeAppModeUC(),
    private val changeStyleStartStopUC: ChangeStyleStartStopUC = di().changeStyleStartStopUC(),
    private val changeStyleSynchroStartOnOffUC: SynchroStartUseCase = di().changeStyleSynchroStartOnOffUC(),
    private val rhythmUC: ModeSwitcher = di().rhythmUC(),
    private val rhythmSynchroStartOnOffUC: ValueProvider = di().rhythmSynchroStartOnOffUC(),
    private val metronomeStartStopUC: MetronomeStartStopUC = di().metronomeStartStopUC(),
    private val changeAudioEQUC: CurrentSong = di().changeAudioEQUC(),
    private val sendAnalyticsSS: AnalyticsSender = di().sendAnalyticsSS(),
) : RecordingUseCase {
    override fun cancel(): Completable {
        // defer delays building the chain until subscription, so the state it checks is the state
        // at subscribe time, not at the call to cancel(); the same holds for start() and stop().
        // Each chain is also wrapped by enhanced with a tag that names the operation.
        return Completable.defer { cancelRecording() }.enhanced("RecordingUC.cancel")
    }

    override fun start(): Completable {
        return Completable.defer { startRecording() }.enhanced("RecordingUC.start")
    }

    override fun stop(): Completable {
        return Completable.defer { stopRecording() }.enhanced("RecordingUC.stop")
    }

    // セッションモードに応じてスタイルまたはリズムを開始する
    internal fun recordIfAllowed(isRhythmAllowingRecording: Boolean): Completable = Completable.defer {
        // The session mode is read when the deferred block runs, but the rhythm flag in the
        // parameter was captured earlier by the caller, before any rhythm was stopped.
        when (store.currentState().song.sessionMode) {
            SessionMode.UserAudioNewRec -> {
                when {
                    isAudioRecCapable(store.currentState()) -> changeStyleStartStopUC.start()
                    // With isRhythmAllowingRecording false, audio not recordable and no audio rec
                    // capability, nothing is started. If the rhythm was playing or waiting, or
                    // audio is recordable, the rhythm is reset instead.
                    !isRhythmAllowingRecording && !isAudioRecordable(store.currentState()) -> Completable.complete()
                    else -> rhythmUC.reset()
                }
            }

            // The MIDI recording modes follow the same three-way choice as UserAudioNewRec, but
            // they test style recordability and MIDI recordability instead of the audio checks.
            SessionMode.PresetMIDIOverdubMIDIRec,
            SessionMode.UserMIDIOverdubMIDIRec,
            SessionMode.UserMIDINewRec,
            -> {
                when {
                    isStyleRecordable(store.currentState()) -> changeStyleStartStopUC.start()
                    !isRhythmAllowingRecording && !isMidiRecordable(store.currentState()) -> Completable.complete()
                    else -> rhythmUC.reset()
                }
            }

            // In PDF MIDI recording the rhythm is never reset: only the style may start, and
            // otherwise nothing happens.
            SessionMode.PresetPDFMIDINewRec,
            SessionMode.UserPDFMIDINewRec,
            -> {
                when {
                    isStyleRecordable(store.currentState()) -> changeStyleStartStopUC.start()
                    else -> Completable.complete()
                }
            }

            SessionMode.PresetPDFAudioNewRec,
            SessionMode.UserPDFAudioNewRec,
            -> {
                when {
                    isAudioRecCapable(store.currentState()) -> changeStyleStartStopUC.start()
                    else -> Completable.complete()
                }
            }

            // Every play, preview, PDF and Idle mode falls through to song playback through
            // playUC.start().
            SessionMode.PresetMIDIPlay,
            SessionMode.PresetMIDIOverdubMIDIRecPreview,
            SessionMode.PresetMIDIOverdubAudioRec,
            SessionMode.PresetMIDIOverdubAudioRecPreview,
            SessionMode.PresetMIDIEditPreview,
            SessionMode.UserMIDIPlay,
            SessionMode.UserMIDIOverdubMIDIRecPreview,
            SessionMode.UserMIDIOverdubAudioRec,
            SessionMode.UserMIDIOverdubAudioRecPreview,
            SessionMode.UserMIDIEditPreview,
            SessionMode.UserMIDINewRecPreview,
            SessionMode.AudioDemoPlay,
            SessionMode.AudioDemoOverdubAudioRec,
            SessionMode.AudioDemoOverdubAudioRecPreview,
            SessionMode.AudioDemoEditPreview,
            SessionMode.AudioDemoStyleBackingPlay,
            SessionMode.AudioDemoStyleBackingOverdubAudioRec,
            SessionMode.AudioDemoStyleBackingOverdubAudioRecPreview,
            SessionMode.UserAudioPlay,
            SessionMode.UserAudioOverdubAudioRec,
            SessionMode.UserAudioOverdubAudioRecPreview,
            SessionMode.UserAudioEditPreview,
            SessionMode.UserAudioStyleBackingPlay,
            SessionMode.UserAudioStyleBackingOverdubAudioRec,
            SessionMode.UserAudioStyleBackingOverdubAudioRecPreview,
            SessionMode.UserAudioNewRecPreview,
            SessionMode.DeviceAudioPlay,
            SessionMode.DeviceAudioOverdubAudioRec,
            SessionMode.DeviceAudioOverdubAudioRecPreview,
            SessionMode.DeviceAudioEditPreview,
            SessionMode.DeviceAudioStyleBackingPlay,
            SessionMode.DeviceAudioStyleBackingOverdubAudioRec,
            SessionMode.DeviceAudioStyleBackingOverdubAudioRecPreview,
            SessionMode.PresetPDF,
            SessionMode.PresetPDFAudioNewRecPreview,
            SessionMode.PresetPDFMIDINewRecPreview,
            SessionMode.UserPDF,
            SessionMode.UserPDFAudioNewRecPreview,
            SessionMode.UserPDFMIDINewRecPreview,
            SessionMode.Idle,
            -> playUC.start()
        }
    }

    private fun cancelRecording(): Completable {
        // concat runs the steps in order, so rec mode is cancelled only after the players and the
        // recorder have been stopped, and a failure in one step skips the steps after it. Each
        // stop condition is checked while the list is built, before any of the steps runs.
        return Completable.concat(
            listOf(
                stopPlayerIfNeeded(),
                stopRecorderIfNeeded(),
                changeSongModeUC.cancelRecMode(),
            )
        )
    }

    /**
     * The list is built eagerly, so each step that is not deferred decides its branch from the
     * state before any step runs. These include stopRhythmsIfNeeded, setAudioEQForRecording,
     * prepareMidiRecording and switchAppModeForRec. For example, a rhythm that is playing at call
     * time is passed as true to recordIfAllowed, even though stopRhythmsIfNeeded stops it first.
     */
    private fun startRecording(): Completable {
        return Completable.concat(
            listOf(
                changeMIDIRecordingUC.hideAllPicker(),
                changeSongModeUC.shuffle(),
                setAudioEQForRecording(),
                stopRhythmsIfNeeded(),
                recordUC.start(),
                recordIfAllowed(store.currentState().rhythm.isPlaying || store.currentState().rhythm.isSynchroStartWaiting),
                prepareMidiRecording(),
                switchAppModeForRec(),
            )
        ).onErrorResumeNext { throwable ->
            // 失敗時は取り消しまたは停止をしてからエラーを流す
            val isRecMode = store.currentState().song.sessionMode.isRecMode
            // Cleanup runs before the original error is emitted. If the cleanup itself fails,
            // concat emits that error in place of the original.
            Completable.concat(
                listOf(
                    when {
                        // Rec mode is read at error time, so a failure after the session has
                        // entered rec mode goes through the full cancel path. An earlier failure
                        // only stops the players and the recorder.
                        isRecMode -> cancel()
                        else -> stopPlayerAndRecorderIfNeeded()
                    },
                    Completable.error(throwable),
                )
            )
        }.andThen(sendRecStartAnalyticsEvent())
    }

    private fun stopRecording(): Completable {
        // One snapshot decides the branch. This is safe to read here because stopRecording runs
        // inside stop()'s defer.
        val state = store.currentState()
        return when (state.recording.trackKind) {
            TrackKind.Audio -> {
                // An audio track only needs stopping while the song's audioRecordState is
                // Recording; any other state completes at once.
                when (state.song.audioRecordState) {
                    RecordState.Recording -> {
                        Completable.concat(
                            listOf(
                                stopPlayerIfNeeded(),
                                recordUC.stop(),
                                changeAppModeUC.observeAdded(AppMode.RecordPreview),
                                changeSongModeUC.playPrevious(),
                            )
                        ).onErrorResumeNext { throwable ->
                            when (throwable) {
                                // On a timeout the app still moves to RecordPreview and
                                // playPrevious is called. The caller then receives
                                // RecordingStoppedByDisconnected rather than the timeout error.
                                CoreError.AudioOperationTimeout -> {
                                    Completable.concat(
                                        listOf(
                                            changeAppModeUC.observeAdded(AppMode.RecordPreview),
                                            changeSongModeUC.playPrevious(),
                                            Completable.error(CoreError.RecordingStoppedByDisconnected)
                                        )
                                    )
                                }

                                else -> {
                                    // Any other error is passed on unchanged, with no app mode
                                    // change.
                                    Completable.error(throwable)
                                }
                            }
                        }
                    }

                    else -> Completable.complete()
                }
            }

            TrackKind.MIDI -> {
                when {
                    // A MIDI stop needs both conditions: recording, and recProgress still
                    // processing. Otherwise stop() does nothing, and unlike the audio path it
                    // never changes the app mode.
                    state.song.midiRecordState == RecordState.Recording && state.song.recProgress == Progress.processing -> {
                        Completable.concat(
                            listOf(
                                stopPlayerIfNeeded(), recordUC.stop()
                            )
                        )
                    }

                    else -> {
                        Completable.complete()
                    }
                }
            }
        }
    }

    private fun stopRhythmIfNeeded(): Completable {
        return when {
            // This reads the store when called, not when subscribed. Inside a concat list it
            // therefore sees the state from before the earlier steps run.
            store.currentState().rhythm.isPlaying -> rhythmUC.setState(false)
            else -> Completable.complete()
        }
    }

    /**
     * The rhythm playback stop runs before the synchro-start wait is cleared.
     */
    private fun stopRhythmsIfNeeded(): Completable {
        return Completable.concat(
            listOf(
                stopRhythmIfNeeded(),
                stopRhythmSynchroIfNeeded(),
            )
        )
    }

    private fun stopRhythmSynchroIfNeeded(): Completable {
        return when {
            // When a synchro start is waiting, this calls rhythmSynchroStartOnOffUC.current();
            // when it is not, nothing happens.
            store.currentState().rhythm.isSynchroStartWaiting -> rhythmSynchroStartOnOffUC.current()
            else -> Completable.complete()
        }
    }

    private fun stopPlayIfNeeded(): Completable {
        return when {
            // Nothing is done unless the song is Playing.
            store.currentState().song.playbackState != PlaybackState2.Playing -> Completable.complete()
            // For a session mode that requires a connection while there is none, playUC is not
            // called. Only the stored playback state is set to Stopped through dispatchUpdate.
            store.currentState().song.sessionMode.requiresConnection && store.currentState().connection.isConnected.not() -> {
                dispatchUpdate(store) { it.song.playbackState = PlaybackState2.Stopped }
            }

            else -> playUC.setRepeat(false)
        }
    }

    private fun stopStyleIfNeeded(): Completable {
        return when {
            store.currentState()
                .style
                .isPlaying -> changeStyleStartStopUC.stop()

            else -> Completable.complete()
        }
    }

    private fun stopStyleSynchroIfNeeded(): Completable {
        return when {
            // The style is stopped only if it is playing, and its synchro start is turned off only
            // if it is on; each check is made separately.
            store.currentState()
                .style
                .synchroStart
                .isOn -> changeStyleSynchroStartOnOffUC.stop()

            else -> Completable.complete()
        }
    }

    internal fun setAudioEQForRecording(): Completable {
        return when {
            // The EQ is only touched when repeatFlag is Yes.
            store.currentState().spec.repeatFlag == RepeatFlag.Yes -> {
                changeAudioEQUC.setEnabled(
                    store.currentState().song.currentSong?.instrumentType?.let {
                        it == InstrumentType.Others
                    } ?: true
                )
            }

            else -> Completable.complete()
        }
    }

    internal fun switchAppModeForRec(): Completable {
        // The app mode steps are flattened, and the first match in the order PianoMain, VoiceMain,
        // SongMain, StyleMain wins. A list that holds both PianoMain and StyleMain therefore
        // switches to PianoMain.
        val appModeList = store.currentState().appMode.modes.flattenSteps()
        return when {
            appModeList.contains(AppMode.PianoMain) -> {
                changeAppModeUC.observeAdded(AppMode.PianoMain)
            }

            appModeList.contains(AppMode.VoiceMain) -> {
                changeAppModeUC.observeAdded(AppMode.VoiceMain)
            }

            appModeList.contains(AppMode.SongMain) -> {
                changeAppModeUC.observeAdded(AppMode.SongMain)
            }

            appModeList.contains(AppMode.StyleMain) -> {
                changeAppModeUC.observeAdded(AppMode.StyleMain)
            }

            else -> Completable.error(LogicError.LogicError("ありえない遷移パターン"))
        }
    }

    private fun stopPlayerAndRecorderIfNeeded(): Completable {
        return Completable.concat(
            listOf(
                stopPlayerIfNeeded(),
                stopRecorderIfNeeded(),
            )
        )
    }

    private fun sendRecStartAnalyticsEvent(): Completable = Completable.defer {
        // The session mode is read at subscribe time, after every start step has run. The label is
        // "Audio Format" when isAudio is true and "MIDI Format" otherwise.
        val targetType = when {
            store.currentState().song.sessionMode.isAudio -> {
                "Audio Format"
            }

            else -> {
                "MIDI Format"
            }
        }
        sendAnalyticsSS.sendEventWithLabel(
            "RecStart",
            targetType
        )
    }

    // オーディオ録音可能条件チェック
    internal fun isAudioRecordable(state: AppState): Boolean = when {
        // Audio is recordable only if shuffleFlag is Yes.
        state.spec.shuffleFlag != ShuffleFlag.Yes -> false
        // When visibleFlag is anything other than No, the recording rhythm must also be matched.
        state.spec.visibleFlag != VisibleFlag.No &&
                state.run { !rhythm.recordingRhythm.isMatched } -> false

        // Recording is allowed only when isBeatRhythmIndexOutOfRange() returns true; false rejects
        // it.
        state.metronome.isBeatRhythmIndexOutOfRange() == false -> false
        else -> true
    }

    internal fun isMidiRecordable(state: AppState): Boolean = when {
        // MIDI is recordable only if pauseBehavior is not No and both timestampFlag and
        // midiRecFlag are Yes.
        state.spec.pauseBehavior == PauseBehavior.No -> {
            false
        }
        state.spec.timestampFlag != TimestampFlag.Yes -> false
        state.spec.midiRecFlag != MidiRecFlag.Yes -> {
            false
        }
        state.metronome.isBeatRhythmIndexOutOfRange() == false -> false
        // Unlike the audio check, the rhythm match is only required when visibleFlag is exactly
        // Yes.
        state.spec.visibleFlag == VisibleFlag.Yes &&
                state.run { !rhythm.recordingRhythm.isMatched } -> false

        else -> {
            true
        }
    }

    fun isAudioRecCapable(state: AppState): Boolean = when {
        // The result is true only when a StyleMain step is in the app mode segment and accentFlag
        // is Yes; without StyleMain it is false whatever the flag.
        state.appMode.modes.hasStepInSegment(AppMode.StyleMain) -> {
            state.spec.accentFlag == AccentFlag.Yes
        }

        else -> {
            false
        }
    }

    // スタイル録音可能条件チェック
    internal fun isStyleRecordable(state: AppState): Boolean = when {
        // The style is recordable only when velocityToggle and styleRecFlag are both Yes and the
        // recording part settings include the Style part.
        state.spec.velocityToggle != VelocityToggle.Yes -> {
            false
        }
        state.spec.styleRecFlag != StyleRecFlag.Yes -> {
            false
        }
        !state.recording.partSetting.parts.contains(KeyboardPart2.Style) -> {
            false
        }

        else -> {
            true
        }
    }

    // MIDI録音準備
    private fun prepareMidiRecording(): Completable {
        // The track kind is read when start() builds its list, before the recorder starts. Only a
        // MIDI track pauses the MIDI player.
        return when (store.currentState().recording.trackKind) {
            TrackKind.MIDI -> {
                recordMIDISS.pausePlayer()
            }

            else -> {
                Completable.complete()
            }
        }
    }

    private fun stopMetronomeIfNeeded(): Completable {
        return when {
            store.currentState().metronome
                .isPlaying -> metronomeStartStopUC.stop()

            else -> Completable.complete()
        }
    }

    private fun stopPlayerIfNeeded(): Completable {
        // These run in order: song playback, style, style synchro, rhythm, rhythm synchro,
        // metronome. Each condition is checked while this list is built, so each one sees the
        // state from before any of them stops something.
        return Completable.concat(
            listOf(
                stopPlayIfNeeded(),
                stopStyleIfNeeded(),
                stopStyleSynchroIfNeeded(),
                stopRhythmIfNeeded(),
                stopRhythmSynchroIfNeeded(),
                stopMetronomeIfNeeded(),
            )
        )
    }

    private fun stopRecorderIfNeeded(): Completable {
        // This checks song.recorderState, not the audioRecordState or midiRecordState that
        // stopRecording uses. The recorder is stopped only when that state is Recording.
        return when (store.currentState().song.recorderState) {
            RecordState.Recording -> {
                recordUC.stop()
            }

            else -> Completable.complete()
        }
    }
}
