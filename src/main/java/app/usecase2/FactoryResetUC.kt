/*
 * Performs a factory reset as one deferred chain whose steps run strictly in order through
 * andThen. It changes the app mode, turns off repeat if a song is playing, restores piano
 * defaults, reinitializes state for the connected instrument type, and initializes local backup
 * state. It then saves the global backup, deletes the working and temporary folders, syncs all
 * values when connected, resets the lamp transpose and shows a finished message. Any failing step
 * stops all later ones. The private extensions at the bottom map the names used here onto
 * AppState, ConnectionState, Progress and resource properties.
 */
package app.usecase2

import app.backup.GlobalBackupStateSS
import app.usecase2.ResetLampTransposeService as LampTransposeReset
import app.backup.InitializeStateUseCase
import app.backup.SectionStatus
import app.crypto2.FileSystem
import app.di.InjectorHolder
import app.holder.fromTask
import app.holder.replaceError
import app.holder.toCompletable
import app.message.ItemResolver
import app.model2.Progress
import app.model2.SimpleMessage
import app.navigation.ItemObservables
import app.backup.PianoBackupRepository
import app.resource.ResourceDirectory
import app.rx.enhanceCompletable
import app.song.PlaybackState2
import app.state.ValueSets
import app.store.AppStore
import app.usecase3.LoopControl
import app.sync2.SetQuery
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable
import io.reactivex.CompletableSource
import app.usecase2.FactoryResetUseCase as ResetControl

class FactoryResetUC(
        private val store: AppStore = InjectorHolder.injector.store(),
    private val pianoBackupRepo: PianoBackupRepository = InjectorHolder.injector.pianoBackupRepo(),
        private val changeAppModeUC: ItemObservables = InjectorHolder.injector.changeAppModeUC(),
    private val playUC: LoopControl = InjectorHolder.injector.playUC(),
        private val initializeStateUC: InitializeStateUseCase = InjectorHolder.injector.initializeStateUC(),
        private val initializeLocalBackupStateSS: SectionStatus = InjectorHolder.injector.initializeLocalBackupStateSS(),
        private val syncerSS: SetQuery = InjectorHolder.injector.syncerSS(),
        private val showMessageUC: ItemResolver = InjectorHolder.injector.showMessageUC(),
        private val fileSystem: FileSystem = InjectorHolder.injector.fileSystem(),
        private val resourceDirectoryURL: ResourceDirectory = InjectorHolder.injector.resourceDirectoryURL(),
        private val globalBackupStateSS: GlobalBackupStateSS = InjectorHolder.injector.globalBackupStateSS(),
        private val resetLampTransposeSS: LampTransposeReset = InjectorHolder.injector.resetLampTransposeSS()
) : ResetControl {

    override fun reset(): Completable =
            Completable.defer { buildReset() }
                    .enhanceCompletable("FactoryResetUC.reset")

    private fun buildReset(): Completable {
        // Only the arguments of andThen are built here. The step bodies that read the store are
        // deferred so that they see the state left by the earlier steps.
        return changeAppModeUC.observeAll()
                .andThen(deferPlayIfPlaying())
                .andThen(pianoBackupRepo.restoreDefaults())
                .andThen(initializeStateDeferred())
                .andThen(Completable.defer { restoreLocalBackup() })
                .andThen(globalBackupStateSS.clear())
                .andThen(deleteBackupUris())
                .andThen(syncRatio())
                .andThen(resetLampTransposeSS.reset())
                .andThen(showMessageUC.resolve(buildResetMessage()))
    }


    private fun initializeStateDeferred(): Completable =
            Completable.defer { initializeStateFromStore() }

    /**
     * The instrument type is read at subscription time, after piano defaults were restored, and is
     * passed with both flags set to true.
     */
    private fun initializeStateFromStore(): CompletableSource {
        val instrument = store.state().device().instrumentInfo()
        return initializeStateUC.initialize(instrument, true, true)
    }

    private fun restoreLocalBackup(): CompletableSource =
            initializeLocalBackupStateSS.initialize(store.state())

    private fun buildResetMessage(): SimpleMessage {
        return SimpleMessage.create(
                "LSKey_UI_Confirm",
                "LSKey_Msg_FactoryResetFinished",
                "LSKey_UI_OK",
                true
        )
    }

    private fun deferPlayIfPlaying(): Completable =
            Completable.defer { playIfPlaying() }

    private fun playIfPlaying(): CompletableSource {
        val state = store.state()
        // A song in the Playing state gets setRepeat(false). Any other state completes at once.
        return if (state.playback().playState() == PlaybackState2.Playing)
            playUC.setRepeat(false)
        else Completable.complete()
    }

    private fun deleteBackupUris(): Completable =
            fromTask {
                val workingDir = resourceDirectoryURL.workingDirectory()
                val nodeDir = resourceDirectoryURL.nodeDirectory()
                // Each folder is deleted only if it exists, so a missing folder is skipped without
                // error. Any failure in this block becomes CoreError.Unexpected, which ends the
                // reset before syncing.
                listOf(workingDir, nodeDir)
                        .forEach { url ->
                            if (fileSystem.exists(url))
                                fileSystem.delete(url)
                        }
            }
            .replaceError(CoreError.Unexpected)


    private fun syncRatio(): Completable =
            if (store.state().device().isConnected())
                syncerSS.sync(ValueSets.allValuesSet())
                        .doOnNext { ratio ->
                            store.update {
                                it.device().syncProgress().setRatio(ratio)
                            }
                        }
                        .doOnSubscribe { store.update { it.device().setSyncState(Progress.syncing()) } }
                        .doFinally { applyStoreSetting() }
                        .toCompletable()
            else Completable.complete()


    private fun applyStoreSetting() {
        store.update { it.device().setSyncState(Progress.idle()) }
    }

}

// The states and services under the names this use case reads them by: the connected
// instrument's state is the connection's (its type, its link, the sync's progress), the playback's
// state the song's; the backup folders are the backup's working folder and the restore's unpack
// folder (TransportStates.createBackupUri); after the reset the global backup is saved from the
// reset state.
private fun app.state.AppState.device(): app.state.ConnectionState = connection
private fun app.state.ConnectionState.instrumentInfo(): app.model3.InstrumentType = instrumentType
private fun app.state.ConnectionState.syncProgress(): Progress = syncProgress
private fun Progress.setRatio(value: com.dalratix.kotlinutilitylib.Ratio) { ratio = value }
private fun app.state.ConnectionState.setSyncState(value: Progress) { syncProgress = value }
/**
 * The syncing state used while syncing is Progress.processing.
 */
private fun Progress.Companion.syncing(): Progress = processing
private fun app.state.AppState.playback(): app.song.SongState = song
private fun app.song.SongState.playState(): PlaybackState2 = playbackState
/**
 * The second folder deleted is the temporary directory.
 */
private fun ResourceDirectory.nodeDirectory(): android.net.Uri = temporaryDirectory()
/**
 * This step writes the global backup through backup() and does not remove it.
 */
private fun GlobalBackupStateSS.clear(): Completable = backup()
