/*
 * Chooses which error, if any, to add to the store's error list after a disconnection, based on
 * the current app mode, the connection progress and the recording state. Four mode checks first
 * return with nothing added. After that, the when picks the first matching case in source order,
 * so earlier cases take priority over later ones.
 */
package app.usecase

import app.di.InjectorHolder
import app.rx.enhanceCompletable as enhance
import app.state.hasStepInSegment
import app.model2.Progress
import app.model3.AppMode
import app.song.RecordState
import app.song.TrackKind
import app.store.AppStore
import app.store.updateCompletable
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable

class AddOnDisconnectedErrorSSImpl(
    private val store: AppStore = InjectorHolder.injector.appStore(),
) : AddOnDisconnectedErrorSS {
    override fun execute(): Completable = addErrorIfNeeded()

    /**
     * defer reads store.state each time the Completable is subscribed rather than when execute is
     * called, so the checks see the state at the moment the disconnection is handled.
     */
    fun addErrorIfNeeded(): Completable = Completable.defer {
        val state = store.state
        // A disconnection during ConnectionWizardStep1a1 is only reported when the user caused it.
        // Any other disconnection in that step adds no error.
        if (state.appMode.current.hasStepInSegment(AppMode.ConnectionWizardStep1a1) &&
            !state.connection.isUserDisconnect
        ) return@defer Completable.complete()

        if (state.appMode.current.hasStepInSegment(AppMode.SyncReconnectConfirm)) {
            return@defer Completable.complete()
        }
        if (state.appMode.current.hasStepInSegment(AppMode.UtilitySystemFirmwareUpdateExecution)) {
            return@defer Completable.complete()
        }
        if (state.appMode.current.hasStepInSegment(AppMode.UtilitySystemFirmwareUpdateConfirm)) {
            return@defer Completable.complete()
        }

        when {
            // A connection still in progress adds nothing. Because this case comes first, it also
            // suppresses the recording errors below.
            state.connection.progress != Progress.NONE -> Completable.complete()

            // Recording state wins over the mode checks. For example, a MIDI recording in
            // RecordMain adds only RecordingEndByDisconnected, not the RecordMain error.
            state.song.recordState == RecordState.Recording -> {
                when (state.recording.recordingMethod) {
                    TrackKind.MIDI -> store.updateCompletable { it.errors.add(CoreError.RecordingEndByDisconnected) }
                    TrackKind.Audio -> store.updateCompletable { it.errors.add(CoreError.RecordingStoppedByDisconnected) }
                }
            }

            state.appMode.current.hasStepInSegment(AppMode.RecordMain) -> {
                store.updateCompletable {
                    it.errors.add(CoreError.RecordingStoppedByDisconnected)
                }
            }

            state.appMode.current.hasStepInSegment(AppMode.RecordPreview) &&
                state.recording.recordingMethod == TrackKind.MIDI -> {
                // The error list ends up with RecordingEndByDisconnected in place of any earlier
                // MIDI song download failure.
                store.updateCompletable {
                    // MIDI曲ダウンロード失敗のエラーは録音終了エラーに置き換える
                    it.errors.also { errors ->
                        if (errors.contains(CoreError.FailedToRecordingMIDISongDownload)) {
                            errors.remove(CoreError.FailedToRecordingMIDISongDownload)
                        }
                    }.add(CoreError.RecordingEndByDisconnected)
                }
            }

            else -> {
                // The generic case tells a user-initiated disconnect apart from other
                // disconnections. It skips the error when RecordingEndByDisconnected is already
                // listed, for example one added by an earlier call.
                val error = if (state.connection.isUserDisconnect) {
                    CoreError.DisconnectedByUserOperationFromInstrument
                } else {
                    CoreError.Disconnected
                }
                store.updateCompletable {
                    // 録音終了エラーが既にある場合は切断エラーを追加しない
                    if (!it.errors.contains(CoreError.RecordingEndByDisconnected)) {
                        it.errors.add(error)
                    }
                }
            }
        }
    }.enhance("AddOnDisconnectedErrorSS.addErrorIfNeeded")
}
