/*
 * Starts MIDI or audio recording from the current app state. Outside the RecordMain and
 * RecordPreview segments, entryRecording requires a connected instrument, sets the song guide flag
 * off and picks a RecordingState. It then either passes the new-song confirm mode to observeAdded
 * when user agreement is needed, or runs the entry chain; entryNewRecConfirmOk runs that chain for
 * a new recording. The chain stops playback, refreshes channel status, passes RecordMain to
 * observeAdded, and writes file name, parts, tracks and play position into state before setting
 * the recording channel status.
 */
package app.recording

import com.dalratix.kotlinmusiccomponentlib.MusicalPosition
import com.dalratix.sp_front.core.error.CoreError
import app.di.FileNameChecker
import app.di.injector
import app.initial.MusicComponentApi
import app.midi2.FlagControl
import app.model3.AppMode
import app.navigation.ItemObservables
import recording.RecordMode
import app.rx.enhanceCompletable as enhance
import app.song.SessionMode
import app.settings7.YesNo
import app.state.AppState
import app.state.hasStepInSegment
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.Completable
import io.reactivex.CompletableSource

class EntryRecordingUseCase(
    private val store: AppStore = injector.store(),
    private val stopPlayingSS: ChordState = injector.stopPlayingSS(),
    private val getChannelStatusSS: ChannelStatusSS = injector.getChannelStatus(),
    private val entryRecordingSetStatusSS: EntryRecordingSetStatusSS = injector.getEntryRecordingSetStatus(),
    private val changeAppModeUC: ItemObservables = injector.changeAppModeUC(),
    private val changeMIDISongGuideOnOffUC: FlagControl = injector.changeMIDISongGuideOnOffUC(),
    private val fileNameChecker: FileNameChecker = injector.fileNameChecker(),
    private val getRecordingModeAndMethod: RecordingFlowUseCase = injector.getRecordingModeAndMethod(),
    private val getFileName: ChangeAudioSongPlayPositionUC = injector.getFileName(),
    private val getMIDIChannelAssignedPart: PartsProvider = injector.getMIDIChannelAssignedPart(),
    private val getMIDIRecordingTargets: TrackCollector = injector.getMIDIRecordingTargets(),
    private val initialValue: MusicComponentApi = injector.initialValue(),
) : ChordEditType {

    override fun entryNewRecConfirmOk(): Completable {
        return Completable.defer { confirmNewRecording() }
            .enhance("EntryRecordingUC.entryNewRecConfirmOk")
    }

    override fun entryRecording(recordingMode: RecordMode): Completable {
        // Because of defer, state is read on subscription, and the CoreError thrown for a missing
        // instrument reaches subscribers as onError instead of escaping this call.
        return Completable.defer { checkAndStartRecording(recordingMode) }
            .enhance("EntryRecordingUC.entry recordingMode $recordingMode")
    }


    /**
     *  録音準備
     */
    private fun checkAndStartRecording(recordingMode: RecordMode): CompletableSource {
        // This one snapshot drives both checks and is later passed to resolveRecordingFlow instead
        // of a fresh read.
        val state = store.currentState()
        // Entry is attempted only outside both RecordMain and RecordPreview. Inside either,
        // Completable.complete() is returned and nothing else runs.
        return when {
            // 録音画面・録音プレビュー画面でない場合
            !hasStepInSegment(state.appMode.current(), AppMode.RecordMain) &&
                    !hasStepInSegment(state.appMode.current(), AppMode.RecordPreview)
            -> {
                // 楽器が未接続なら録音に入れない
                if (!state.connection.isConnected()) {
                    throw CoreError.RecordingNoInstrumentConnection
                }
                // concat subscribes in order, so the guide flag is set before the flow is
                // resolved, and a setFlag failure stops it.
                Completable.concat(
                    listOf(

                        // 録音開始時は ガイドのオンをオフに設定
                        changeMIDISongGuideOnOffUC.setFlag(false),

                        // 本処理
                        Completable.defer { resolveRecordingFlow(recordingMode, state) },
                    )
                )
            }

            // 既に録音中の場合は何もしない
            else -> Completable.complete()
        }
    }

    private fun resolveRecordingFlow(
        recordingMode: RecordMode,
        state: AppState
    ): CompletableSource {
        // NewRec and OverDub query different states; the result decides below whether the user is
        // asked first.
        val recordingModeAndMethod = when (recordingMode) {
            RecordMode.NewRec -> getRecordingModeAndMethod.getNewRecordingState(state) // 新規録音
            RecordMode.OverDub -> getRecordingModeAndMethod.getRecordingState(state) // オーバーダビング
        }
        // Agreement states only pass the confirm mode to observeAdded, without stopping playback
        // or touching recording state.
        return when (recordingModeAndMethod) {
            // 新規録音時の ユーザー許可
            RecordingState.MidiNewRecRequiredUserAgreement,
            RecordingState.AudioNewRecRequiredUserAgreement -> changeAppModeUC.observeAdded(AppMode.RecordNewSongRecordingConfirm)

            RecordingState.MidiNewRec,
            RecordingState.MidiOverdub,
            RecordingState.AudioNewRec,
            RecordingState.AudioOverdub -> buildEntryChain(recordingModeAndMethod, recordingMode)
        }
    }

    /**
     * 録音開始変更の確認
     */
    private fun confirmNewRecording(): CompletableSource {
        val state = store.currentState()
        // Example: midiRecordingSupport No with UserMIDIPlay gives the audio agreement state;
        // support Yes, or any other session mode, gives the MIDI one.
        val recordingModeAndMethod = if (state.spec.midiRecordingSupport == YesNo.No && state.song.currentSessionMode() == SessionMode.UserMIDIPlay) {
            RecordingState.AudioNewRecRequiredUserAgreement // 新規録音時の録音方法ユーザー確認が必要
        } else {
            RecordingState.MidiNewRecRequiredUserAgreement // MIDI 新規録音時の録音開始変更確認が必要
        }
        // observeAll must complete before the chain starts, and the chain receives the agreement
        // state itself as its RecordingState, with RecordMode NewRec.
        return changeAppModeUC.observeAll()
            .andThen(buildEntryChain(recordingModeAndMethod, RecordMode.NewRec))
    }

    /**
     * チャンネル状態
     */
    private fun resolveChannelStatus(recordingModeAndMethod: RecordingState): CompletableSource {
        // MIDI recording or a playable PDF session refreshes the recording part status, then
        // stores a mutable copy of the part map recomputed from the updated state; otherwise the
        // plain status query runs.
        return if (recordingModeAndMethod.isMidi() // MIDI 録音時
            || store.currentState().song.currentSessionMode().isPlayablePdf() // 譜面モード時
        ) {
            getChannelStatusSS.getRecPartStatus().andThen(dispatchUpdate(store) { newState ->
                val partMap = initialValue.getPartMap(newState)
                newState.recording.partMap = partMap.toMutableMap()
            })
        } else {
            getChannelStatusSS.get()
        }
    }

    private fun buildEntryChain(
        recordingModeAndMethod: RecordingState,
        recordingMode: RecordMode
    ): Completable {
        // andThen starts each step only after the previous one completes, so a failure anywhere,
        // for example in stopAll, skips every later step, including the RecordMain app mode step.
        return stopPlayingSS.stopAll() // 演奏停止
            .andThen(stopPlayingSS.toIdleMode(recordingModeAndMethod))
            .andThen(stopPlayingSS.stopForMode(recordingModeAndMethod))

            // チャンネル状態
            .andThen(channelStatusStep(recordingModeAndMethod))

            // 録音状態
            .andThen(changeAppModeUC.observeAdded(AppMode.RecordMain))

            // 録音準備
            .andThen(setRecordingState(recordingModeAndMethod, recordingMode))

            // 録音状態
            .andThen(entryRecordingSetStatusSS.setRecordingChannelStatus())
    }

    /**
     * resolveChannelStatus is called inside the Completable.m lambda rather than when the chain is built.
     */
    private fun channelStatusStep(recordingModeAndMethod: RecordingState): Completable {
        // Being deferred, the session mode check reads the store as it stands after the stop and
        // idle steps.
        return Completable.defer { resolveChannelStatus(recordingModeAndMethod) }
    }

    private fun setRecordingState(
        recordingModeAndMethod: RecordingState,
        recordingMode: RecordMode
    ): Completable =
        dispatchUpdate(store) { state ->
            state.recording.setMethod(recordingModeAndMethod.recordingType())
            // 新規録音時/オーバーダビング時に録音中のファイル名を準備する
            val targetFileName =
                if (recordingMode == RecordMode.NewRec) getFileName.defaultFileName() else getFileName.fileNameFor(state)
            // NewRec starts from the default name and overdub from one derived from state; either
            // passes fileNameChecker.check before being stored.
            val recordingFileName = fileNameChecker.check(targetFileName)
            state.recording.fileName = recordingFileName

            // 新規録音時/オーバーダビング時に録音対象チャンネルを取得する
            val recordingPartMap =
                if (recordingMode == RecordMode.NewRec) getMIDIChannelAssignedPart.partsForRecording(state)
                else getMIDIChannelAssignedPart.partsForState(state)

            // 録音対象トラックリストを準備
            val recordingTracks = getMIDIRecordingTargets.collectActiveParts(state, recordingPartMap)

            // NewRec takes parts from partsForRecording, overdub from partsForState; target tracks
            // are collected from that same map, stored here as a mutable copy.
            state.recording.midiRecordingTargets = recordingTracks
            state.recording.midiChannelAssignedPart = recordingPartMap.toMutableMap()
            state.song.setMarkerInfo(null)
            // An existing play position is kept; only a missing one is set to zero-based position
            // (0, 0.0).
            if (state.song.currentPosition() == null) {
                val first = MusicalPosition.fromZeroBased(0L, 0.0)
                state.song.setPlayPosition(first)
            }
        }
}
