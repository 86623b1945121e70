/*
 * Provides storage actions as Rx Completables. A sync fetches every value through syncerSS,
 * publishing its progress into the store, and then hands the app state from before and after the
 * sync to a checker. A writability probe exports a small text file from the cache directory. The
 * replace actions run a state replacement and then a sync. Work is deferred until subscription, so
 * the state snapshots reflect subscription time rather than call time.
 */
package app.sync3

import android.net.Uri
import com.dalratix.sp_front.SmartPianistApplication
import com.dalratix.sp_front.osutility.OsFileStorage
import app.di.InjectorHolder
import export.ExportSource
import com.dalratix.sp_front.StorageFilePicker
import java.io.File
import app.model2.Progress
import app.platform.FileType
import app.rx.runOnMain
import app.state.AppState
import app.state.ValueSets
import app.store.AppStore
import app.sync2.SetQuery
import io.reactivex.Completable
import io.reactivex.CompletableSource

/**
 * Each dependency falls back to the injected component or a fresh instance, so callers can pass
 * substitutes.
 */
class StorageActionsImpl(
    private val store: AppStore = InjectorHolder.component().appStore(),
    private val storageFilePicker: StorageFilePicker = InjectorHolder.component().storageFilePicker(),
    private val storageFileExporter: ExportSource = InjectorHolder.component().storageFileExporter(),
    private val syncerSS: SetQuery = InjectorHolder.component().syncerSS(),
    private val syncValueCheckSS: ChangeSource = StateSync(),
    private val replaceAppStateSS: PatternBuilder = PatternLoader(),
) : StorageActions {

    // region sync

    override fun executeSync(): Completable {
        // Deferring rebuilds the pipeline on every subscription, so each run takes its own
        // before-sync snapshot instead of reusing one taken when this method was called.
        return Completable
            .defer {
                buildSyncPipeline()
            }
    }

    //endregion

    // region verifyStorageWritable

    override fun verifyStorageWritable(): Completable {
        val osFileStorage = OsFileStorage()
        val context = SmartPianistApplication.instance.applicationContext
        // The probe file sits in the app cache directory and is exported as plain text.
        val dummyFileUri = Uri.withAppendedPath(osFileStorage.getCacheDir(context), "Dummy.txt")
        // The file is written in doOnSubscribe, so creation happens when the export is subscribed
        // rather than when this method is called, and ignoreElement discards the export's value.
        return storageFileExporter
            .export(listOf(dummyFileUri), FileType.Text)
            .doOnSubscribe {
                // create the dummy file if it does not exist yet
                if (!osFileStorage.exists2(dummyFileUri)) {
                    // The non-null assertion throws if the Uri has no path.
                    val path: String = dummyFileUri.path!!
                    File(path).writeText("Hello World", Charsets.UTF_8)
                }
            }
            .ignoreElement()
    }

    //endregion

    // region replaceAppState

    override fun replaceAndSync(): Completable {
        // Concat subscribes to the sync only after the replacement completes, so a replacement
        // error skips the sync.
        return Completable.concat(
            listOf(
                replaceAppStateSS.buildPattern2(),
                executeSync(),
            )
        )
    }

    override fun replaceDefaultAndSync(): Completable {
        return Completable.concat(
            listOf(
                replaceAppStateSS.buildPattern1(),
                executeSync(),
            )
        )
    }

    //endregion

    // region pick multiple files

    override fun pickMultipleFiles(): Completable {
        return storageFilePicker.pickMultipleFiles()
            .doOnSuccess { files ->
                files.forEach {
                    "    $it"
                }
            }
            .flatMapCompletable {
                Completable.complete()
            }
    }

    //endregion

    // region pick single file

    override fun pickSingleFile(): Completable {
        return storageFilePicker.pickSingleFile()
            .doOnSuccess { backupFile ->
                "pick single file success: ${backupFile})"
            }
            .flatMapCompletable {
                Completable.complete()
            }
    }

    //endregion

    // region private

    private fun buildSyncPipeline(): CompletableSource {
        // Captured before the download so the checker can see what the sync changed.
        val beforeSyncState = store.state()

        // Syncs the full value set, and each emitted ratio becomes the store's progress value.
        val downloadObservable = syncerSS
            .sync(ValueSets.allValuesSet())
            .doOnNext { ratio ->
                store.dispatch {
                    it.connection.syncProgress = Progress.fromRatio(ratio)
                }
            }
            .doOnSubscribe {
                store.dispatch {
                    // Set on subscribe so progress shows before the first ratio arrives.
                    it.connection.syncProgress = Progress.PROCESSING
                }
            }
            .doFinally {
                // doFinally marks progress done on completion, error and when the subscription is
                // disposed.
                store.dispatch {
                    it.connection.syncProgress = Progress.NONE
                }
            }

        // The comparison is wrapped in defer so the after-state is read once the download
        // completes; without it, the after-state would be read while the pipeline is being built,
        // before any download runs.
        return downloadObservable
            .runOnMain()
            .andThen(Completable.defer {
                compareSyncValues(beforeSyncState)
            })
    }

    private fun compareSyncValues(beforeSyncState: AppState): CompletableSource {
        // Read only after the download finishes, because the caller defers this call until then.
        val afterSyncState = store.state()
        return syncValueCheckSS
            .check(beforeSyncState, afterSyncState)
    }

    //endregion

}
