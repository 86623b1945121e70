/*
 * Creates a password-protected archive of the working directory, exports it and reports the
 * result. backup() runs the app mode step, stops backupRestoreFileSS, and then runs doBackup on a
 * new .bup file in the working directory. doBackup pauses backupRestoreFileSS, archives while
 * writing progress into app state, sets the backup flag, exports the file, shows a confirmation,
 * and stops backupRestoreFileSS again. On any error, backup() stops backupRestoreFileSS and then
 * passes the original error on.
 */
package app.usecase2

import android.content.Context
import android.net.Uri
import app.navigation.ItemObservables
import io.reactivex.functions.Consumer
import com.dalratix.kotlinutilitylib.Ratio
import com.dalratix.sp_front.SmartPianistApplication
import com.dalratix.sp_front.core.usecase.CryptedConstants
import app.di.FileNameMaker
import app.di.injector as dagger
import app.dialog.TextFormatter
import export.ExportSource
import app.localize.LocalizedStrings
import app.message.ItemResolver
import app.model2.Progress
import app.model2.SimpleMessage
import app.model2.fromRatio
import app.platform.FileType
import app.resource.ResourceDirectory
import app.rx.enhanceCompletable
import app.state.AppState
import app.store.AppStore
import app.store.dispatchUpdate
import app.util.appendPath2
import io.reactivex.Completable

class BackupUseCase(
    private val store: AppStore = dagger.getAppStore(),
    private val changeAppModeUC: ItemObservables = dagger.getChangeAppModeUC(),
    private val zipFileSS: ZipArchiveUC = ZipArchiveUC(),
    private val backupRestoreFileSS: PlaybackControls = dagger.backupRestoreFileSS(),
    private val storageFileExporter: ExportSource = dagger.storageFileExporter(),
    private val resourceDirectoryURL: ResourceDirectory = dagger.getResourceDirectory(),
    private val fileNameMaker: FileNameMaker = dagger.getFileNameMaker(),
    private val context: Context = SmartPianistApplication.instance.applicationContext,
    private val localize: TextFormatter = LocalizedStrings(context),
    private val showMessageUC: ItemResolver = dagger.showMessageUC(),
    private val getGeneratedBackupFileName: (Uri) -> String = UrlToFileName
) : NextControl {

    /**
     * Default for getGeneratedBackupFileName; it delegates to FileNameResolver, so it returns the
     * document's display name.
     */
    object UrlToFileName : (Uri) -> String {
        private fun fileName(url: Uri): String = FileNameResolver.fileName(url)
        override fun invoke(url: Uri): String = fileName(url)
    }

    override fun next(): Completable = backup()

    fun backup(): Completable {
        // backupFileUri() is evaluated when backup() is called, not when the Completable is
        // subscribed, so resubscribing reuses the same file name.
        val doBackupUC = changeAppModeUC.observeAll()
            .andThen(backupRestoreFileSS.stop())
            .andThen(doBackup(backupFileUri()))
            .onErrorResumeNext { error ->
                backupRestoreFileSS.stop()
                    .andThen(Completable.error(error))
            }

        return doBackupUC.enhanceCompletable("BackupUC.backup")
    }

    fun doBackup(uri: Uri): Completable {
        // The in-progress flag is set only after the archive has been written successfully. The
        // export step then produces the list of URIs that notifyBackupResult receives.
        val backup = backupSources(uri)
            .andThen(store.dispatchUpdate(EnableBackupFlag))
            .andThen(exportFiles(uri))
            .flatMapCompletable { urls: List<Uri> -> notifyBackupResult(urls) }
            .andThen(backupRestoreFileSS.stop())
        return backup
    }

    fun exportFiles(uri: Uri) = storageFileExporter.export(listOf(uri), FileType.Backup)

    // Runs the preparation step first, then writes the backup archive.
    fun backupSources(uri: Uri): Completable {
        val backupObservables = listOf(
            backupRestoreFileSS.pause(),
            backupFile(uri)
        )
        return Completable.concat(backupObservables)
    }

    fun backupFile(backuppableURL: Uri): Completable {
        // defer builds the progress handler and the dispatches again on each subscription.
        return Completable.defer {
            val backupFileURL = backuppableURL

            // Each progress tick stores a new Progress, so the message key has to be set again
            // every time.
            fun onProgressUpdated(it: Ratio) {
                val showArchivingMessage2 = object : (AppState) -> Unit {
                    override fun invoke(fs: AppState) {
                        fs.utility.backupRestoreProgress = Progress.fromRatio(it)
                        fs.utility.backupRestoreProgress.messageKey = "LSKey_Msg_BackupFileArchiving"
                    }
                }
                store.dispatch(showArchivingMessage2)
            }

            // The target file lies inside the working directory being archived, because
            // backupFileUri appends its name to that same directory.
            val archiving = zipFileSS.create(
                resourceDirectoryURL.workingDirectory(),
                backupFileURL,
                CryptedConstants.zipPassword()
            )
                .doOnNext(object : Consumer<Ratio> {
                    override fun accept(ratio: Ratio) {
                        onProgressUpdated(ratio)
                    }
                })
                .doFinally(::resetProgress)
                .ignoreElements()

            val showArchivingMessage = object : (AppState) -> Unit {
                override fun invoke(fs: AppState) {
                    fs.utility.backupRestoreProgress = Progress.processing()
                    fs.utility.backupRestoreProgress.messageKey = "LSKey_Msg_BackupFileArchiving"
                }

            }
            // The processing state is dispatched before archiving starts, so the message is shown
            // before the first ratio arrives.
            val archivingWithInitialNotification = store.dispatchUpdate(showArchivingMessage)
                .andThen(archiving)

            archivingWithInitialNotification
        }
    }

    private fun resetProgress() {
        val clearBackupProgress = object : (AppState) -> Unit {
            override fun invoke(fs: AppState) {
                fs.utility.backupRestoreProgress = Progress.none()
            }

        }
        store.dispatch(clearBackupProgress)
    }

    fun backupFileUri(): Uri {
        // The name is "SmartPianist_", then the result of fileNameMaker.make(), then ".bup".
        val fileName = "SmartPianist_" + fileNameMaker.make() + ".bup"
        return resourceDirectoryURL.workingDirectory().appendPath2(fileName)
    }

    // Shows a confirmation dialog only when exactly one file was exported.
    fun notifyBackupResult(list: List<Uri>): Completable {
        val completable: Completable = if (list.isNotEmpty() && list.size == 1) {
            // The display name of the single exported URI becomes the message's argument.
            val mailToURII = getGeneratedBackupFileName(list.first())
            val state = store.state()
            val title = localize.formatCaption("LSKey_UI_Confirm", state)
            val message =
                localize.formatHeader("LSKey_Msg_Arg_BackupFinished", state, listOf(mailToURII))
            val okButton = localize.formatCaption("LSKey_UI_OK", state)
            val msg = SimpleMessage(title, listOf(message), okButton)

            showMessageUC.resolve(msg)
        } else {
            Completable.complete()
        }
        return completable
    }

    /**
     * Sets isBackupInProgress to true; no code in this class sets it back to false.
     */
    private object EnableBackupFlag : (AppState) -> Unit {
        override fun invoke(fs: AppState) {
            fs.device.isBackupInProgress = true
        }

    }
}
