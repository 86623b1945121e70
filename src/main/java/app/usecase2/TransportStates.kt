package app.usecase2

import android.net.Uri
import androidx.core.net.toFile
import app.backup.GlobalBackupStateSS
import app.usecase2.ResetLampTransposeService as ResetLampTransposeControl
import app.backup.InitializeStateUseCase
import app.backup.LocalBackupStateService
import app.crypto2.FileSystem
import app.crypto2.parentDirectory
import app.di.InjectorHolder
import app.dialog.DatabaseChanger
import app.firmware2.Resolver
import app.holder.fromTask
import app.holder.toCompletable
import app.message.ItemResolver
import app.model2.Progress
import app.model2.SimpleMessage
import app.navigation.ItemObservables
import app.resource.ResourceDirectory
import app.rx.enhanceCompletable
import app.song.PlaybackState2
import app.state.ValueSets
import app.picker.StorageFilePicker
import app.store.AppStore
import app.store.dispatchUpdate
import app.sync2.SetQuery
import app.usecase3.LoopControl
import app.usecase3.Playable
import app.util.appendPath2
import app.util.decodedPath
import com.dalratix.sp_front.core.error.CoreError
import com.dalratix.sp_front.core.usecase.CryptedConstants
import io.reactivex.Completable
import io.reactivex.Observable
import java.io.File
import java.text.Normalizer

/**
 * Drives the restore flow from a picked backup file. backupRestoreFileSS.stop() is called at the
 * start, after the steps, and in the error handler, so it runs whether the restore succeeds, fails
 * or is cancelled. If no file is picked, only the later steps are skipped.
 */
class TransportStates(
    /**
     * Application state object.
     */
    private val store: AppStore = InjectorHolder.injector.store(),

    /**
     * Use case that changes the application mode.
     */
    private val changeAppModeUC: ItemObservables = InjectorHolder.injector.changeAppModeUC(),

    /**
     * Use case that controls song playback.
     */
    private val playUC: LoopControl = InjectorHolder.injector.playUC(),

    /**
     * Use case that shows message dialogs.
     */
    private val showMessageUC: ItemResolver = InjectorHolder.injector.showMessageUC(),

    /**
     * Service that extracts the backup archive.
     */
    private val unzipFileSS: CopyControl = InjectorHolder.injector.unzipFileSS(),

    /**
     * Service that handles the backup restore files.
     */
    private val backupRestoreFileSS: PlaybackControls = InjectorHolder.injector.backupRestoreFileSS(),

    /**
     * Lets the user pick the backup file to restore.
     */
    private val storageFilePicker: StorageFilePicker = InjectorHolder.injector.storageFilePicker(),

    /**
     * Resolves the resource directories.
     */
    private val resourceDirectoryURL: ResourceDirectory = InjectorHolder.injector.resourceDirectoryURL(),

    /**
     * File system helper.
     */
    private val fileSystem: FileSystem = InjectorHolder.injector.fileSystem(),

    /**
     * Check that the schema version matches.
     */
    private val schemaVersionChecker: Resolver = InjectorHolder.injector.schemaVersionChecker(),

    /**
     * Switches the database to the restored one.
     */
    private val databaseChanger: DatabaseChanger = InjectorHolder.injector.databaseChanger(),

    /**
     * Use case that initializes the application state.
     */
    private val initializeStateUC: InitializeStateUseCase = InjectorHolder.injector.initializeStateUC(),

    /**
     * Service that restores the global backup state.
     */
    private val globalBackupStateSS: GlobalBackupStateSS = InjectorHolder.injector.globalBackupStateSS(),

    /**
     * Service that restores the local backup state.
     */
    private val localBackupStateSS: LocalBackupStateService = InjectorHolder.injector.localBackupStateSS(),

    /**
     * Scans the user songs.
     */
    private val scanUserSongSS: Playable = InjectorHolder.injector.scanUserSongSS(),

    /**
     * Sync the restored data with the connected instrument.
     */
    private val syncerSS: SetQuery = InjectorHolder.injector.syncerSS(),

    /**
     * Reset LAMP/Transpose settings to their default values.
     */
    private val resetLampTransposeSS: ResetLampTransposeControl = InjectorHolder.injector.resetLampTransposeSS(),
) : FinishControl {

    /**
     * Restore from the file chosen by the user.
     *
     * @return A trackable task.
     */
    override fun finish(): Completable =
        "RestoreUC.restore".let { tag ->
            changeAppModeUC.observeAll()
                .andThen(backupRestoreFileSS.stop())

                // Flag that the schema version is being changed.
                .andThen(store.dispatchUpdate { it.device.isNowChangingSchemaVersions = true })
                // Launch the picker, then continue.
                .andThen(
                    storageFilePicker.pickBackupFile()
                        .flatMapCompletable { url ->
                            // Nothing to do if no file was picked.
                            if (!url.isPresent) Completable.complete()
                                else
                                    // Automatically pause the song.
                                    playIfPlaying()
                                        // Unzip.
                                        .andThen(unzip(url.get()))
                                        // Check the schema version and run the restore file steps.
                                        .andThen(restoreAllSteps())
                                        // Normalize the restored file names to NFC.
                                        .andThen(deferScanBackupFiles())
                                        // Main restore process.
                                        .andThen(deferRestoreTasks())
                                        // Sync all newly-restored data with the instrument.
                                        .andThen(sync())
                                        // Reset the LAMP/Transpose settings.
                                        .andThen(resetLampTransposeSS.reset())
                                        // Show restoration completed dialog.
                                        .andThen(showRestoreFinishedDialog())
                        },
                )
                .andThen(backupRestoreFileSS.stop())
                .onErrorResumeNext({ error -> backupRestoreFileSS.stop().andThen(Completable.error(error)) })
                .enhanceCompletable(tag)
        }

    /**
     * Show or terminate a progress popup.
     *
     * @param isVisible If true: show the progress popup. If false: hide the progress popup.
     * @param labelKey Language symbol of the message to show.
     *
     * @return A trackable task.
     */
    private fun showMessage(isVisible: Boolean, labelKey: String? = null) =
        store.dispatchUpdate {
            // Hiding sets Progress.processing rather than a separate hidden value; finishSync uses
            // the same value to end the sync popup.
            it.utility.backupRestoreProgress = if (isVisible) Progress.visible() else Progress.processing
            // Hiding passes no key, so labelKey defaults to null and the previous message key is
            // cleared along with the popup.
            it.utility.backupRestoreProgress.messageKey = labelKey
        }

    /**
     * Show a dialog that announces that the restore task has completed.
     *
     * @return A trackable task.
     */
    private fun showRestoreFinishedDialog() =
        showMessageUC.resolve(SimpleMessage.create("LSKey_UI_Confirm", "LSKey_Msg_RestoreFinished", "LSKey_UI_OK", true))

    /**
     * Automatically pause the song if it's currently playing.
     *
     * @return A task that will pause the song if it's currently playing.
     */
    private fun playIfPlaying(): Completable =
        Completable.defer { if (store.state.song.playbackState == PlaybackState2.Playing) playUC.setRepeat(false) else Completable.complete() }

    /**
     * Sync all newly-restored data with the instrument.
     */
    private fun sync() =
        if (!store.state.connection.isConnected) Completable.complete()
            else syncerSS.sync(ValueSets.allValuesSet())
                .doOnNext { ratio -> store.update { it.connection.activityIndicator.ratio = ratio } }
                .doOnSubscribe { store.update { it.connection.setProgress(Progress.visible()) } }
                .doFinally { finishSync(this) }
                .toCompletable()

    /**
     * Decompress the backup file.
     *
     * @param url Selected backup file URI.
     * @return A trackable task.
     */
    private fun unzip(url: Uri) =
        listOf(
            showMessage(true, "LSKey_Msg_BackupFileUnarchiving"),
            unzipFileSS.copy(url, createBackupUri(), CryptedConstants.zipPassword()),
            showMessage(false),
        )
            .run(Completable::concat)
            .onErrorResumeNext({ e -> showMessage(false).andThen(Completable.error(e)) })

    /**
     * Check the schema version, then run the restore file steps.
     *
     * @return A trackable task.
     */
    private fun restoreAllSteps() =
        listOf(
            deferCheckSchemaVersion(),
            backupRestoreFileSS.setMuted(true),
            backupRestoreFileSS.play(),
        )
            .run(Completable::concat)

    /**
     * Prepare the directory where the backup is extracted.
     *
     * @return The directory where temporary files will be stored.
     */
    private fun createBackupUri() =
        resourceDirectoryURL.workingDirectory()
            .apply(fileSystem::prepareDirectory)

    // Each helper here is reached only through a defer* wrapper or a call in the class body, which
    // passes in the instance explicitly.
    private companion object {

        /**
         * Normalize the names of the restored files to NFC.
         *
         * @return A trackable task.
         */
        private fun scanBackupFiles(t: TransportStates) =
            (t.resourceDirectoryURL.userMidiDirectory.toFile().listFiles()?.toList().orEmpty() +
                t.resourceDirectoryURL.recordingDirectory().toFile().listFiles()?.toList().orEmpty() +
                t.resourceDirectoryURL.userAudioDirectory.toFile().listFiles()?.toList().orEmpty())
                .map(Uri::fromFile)
                .let { Observable.fromIterable(it) }
                .flatMapCompletable{ uri -> fromTask {
                    // Only the direct children of the song, recording and audio directories are
                    // visited. A missing directory adds nothing, because a null listFiles() result
                    // becomes an empty list.
                    uri
                        .decodedPath
                        .let { decodedPath ->
                            val nfcName = decodedPath.run { Normalizer.normalize(this, Normalizer.Form.NFC) }

                            // Files whose decoded path is already NFC are left untouched, so
                            // running the scan again does not rename anything a second time.
                            if (decodedPath != nfcName) {
                                // The temporary and final names are built under the same parent,
                                // so both renames stay inside one directory.
                                val parent = uri.parentDirectory()

                                // Normalized URI.
                                val new = parent.appendPath2(File(nfcName).name)

                                // Rename through a temporary file name.
                                val tmp = parent.appendPath2("temp_file")

                                // A name that differs only in Unicode normalization may refer to
                                // the same entry on some file systems. Moving the file to a
                                // distinct name first keeps the second rename from being treated
                                // as renaming a file onto itself.
                                File(uri.path!!).renameTo(File(tmp.path!!))
                                // Completes the move from the temporary name to the NFC name.
                                File(tmp.path!!).renameTo(File(new.path!!))
                            }
                        }
                }}

        /**
         * Terminate the sync progress popup.
         */
        private fun finishSync(t: TransportStates) {
            // Undoes the Progress.visible set in sync(), using the same value that
            // showMessage(false) uses to hide a popup.
            t.store.update { it.connection.setProgress(Progress.processing) }
        }

        /**
         * Main restore process: switches the database, initializes the state, restores the
         * global and local backup states and scans the user songs.
         *
         * @return A trackable task.
         */
        private fun restoreTasks(t: TransportStates) : Completable {
            // Read each time restoreTasks runs, before databaseChanger.change and the state
            // initialization below can alter the store.
            val instrumentType = t.store.state.connection.instrumentType
            // Captured together with instrumentType so the database change receives a matching
            // pair from the same state.
            val abilitySpec = t.store.state.spec

            // Order matters: the database is switched before the state is initialized, and the
            // global and local backup states are restored into that initialized state before the
            // user songs are scanned. The popup reuses the unarchiving message key. The handler
            // below also hides the popup, so a failure in any step does not leave it on screen.
            return listOf(
                t.showMessage(true, "LSKey_Msg_BackupFileUnarchiving"),
                t.databaseChanger.changeDatabase(instrumentType, abilitySpec),
                t.deferInitializeState(),
                t.globalBackupStateSS.restore(),
                t.localBackupStateSS.restore(),
                t.scanUserSongSS.play(),
                t.showMessage(false),
            )
                .run(Completable::concat)
                .onErrorResumeNext({ e -> t.showMessage(false).andThen(Completable.error(e)) })
        }

        /**
         * Initialize the application state for the connected instrument.
         *
         * @return A task which will initialize the state.
         */
        private fun TransportStates.initializeStateTask() =
            store.state.connection.instrumentType
                .let { instrumentType -> initializeStateUC.initialize(instrumentType, true, true) }

        /**
         * Check that the schema version of the restored data is compatible.
         *
         * @return A one-time check that fails with [CoreError.IncompatibleSchemaVersion] if it isn't.
         */
        private fun checkSchemaVersion(t: TransportStates) =
            t.schemaVersionChecker.resolve(t.resourceDirectoryURL.databaseURL)
                .flatMapCompletable({ isValid ->
                    if (isValid as Boolean) Completable.complete()
                    else throw CoreError.IncompatibleSchemaVersion
                })

    }

    /**
     * Lazily evaluate the initialize state task.
     *
     * @return A task which will initialize the state.
     */
    private fun deferInitializeState() =
        Completable.defer { initializeStateTask() }

    /**
     * Lazily evaluate the scan backup files task.
     *
     * @return A task which will normalize the names of the restored files.
     */
    private fun deferScanBackupFiles() =
        Completable.defer { scanBackupFiles(this) }

    /**
     * Lazily run [restoreTasks].
     *
     * @return The main restore task.
     */
    private fun deferRestoreTasks() =
        Completable.defer { restoreTasks(this) }

    /**
     * Lazily run [checkSchemaVersion].
     *
     * @return The schema version checker task.
     */
    private fun deferCheckSchemaVersion() =
        Completable.defer { checkSchemaVersion(this) }

}
