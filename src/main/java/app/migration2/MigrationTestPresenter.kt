/*
 * Builds a migration-test side list made of a status tile plus one selectable tile per schema
 * bundle that RealmFileRepository finds. Subscribing to state starts a chain if the bundle is not
 * there yet: it clears the unzip folder, downloads the zip and then unzips it. Each progress value
 * is stored in progress, and a Unit pushed to updateSubject makes state rebuild every tile.
 * Disposing the subscription disposes the running download.
 */
package app.migration2

import app.action2.DetailSideListState
import app.action2.DetailSideListTileState
import app.action2.ExplanationTileState
import app.action2.SPAction
import app.action2.ValueSelectListTileState
import app.autofire.StateHolder
import app.autofire.replaceRealm
import app.crypto2.FileSystem
import app.crypto2.ServiceRequest
import app.holder.CompletableTasks
import app.holder.toCompletable
import app.resource.ResourceDirectory
import app.urlopen.UrlStreamOpener
import com.dalratix.kotlinutilitylib.Ratio
import io.reactivex.subjects.PublishSubject
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

class MigrationTestPresenter internal constructor(
    private val downloader: UrlStreamOpener,
    private val resourceDirectoryURL: ResourceDirectory,
    private val fileSystem: FileSystem,
    private val unzipFile: ServiceRequest,
) : StateHolder {

    /**
     * Each subscriber gets its own chain: startWith gives an immediate first render, and each
     * later updateSubject signal re-reads the repository and progress.
     */
    override val state: Observable<DetailSideListState>
        get() = updateSubject.startWith(Unit).map { buildState() }
            .doOnSubscribe { onSubscribe() }
            .doOnDispose { downloadDisposable?.dispose() }

    /**
     * Holds the running download chain so that a new subscription can cancel it before starting
     * another.
     */
    private var downloadDisposable: Disposable? = null

    private val realmRepository: RealmFileRepository =
        RealmFileRepository(fileSystem, resourceDirectoryURL)

    private val updateSubject: PublishSubject<Unit> = PublishSubject.create()

    private var progress: Ratio = Ratio.from(0.0)

    /**
     * Tiles keep the sorted order from listSchemaBundles, and tapping one sends a replaceRealm
     * action carrying that bundle name.
     */
    private fun buildRealmItems(): List<DetailSideListTileState> = realmRepository.listSchemaBundles().map { schemaGroupName ->
        DetailSideListTileState(
            content = DetailSideListTileState.Content.ValueSelect(
                valueSelect = ValueSelectListTileState(
                    title = schemaGroupName,
                    isEnabled = true,
                    tileTapAction = SPAction.replaceRealm(schemaGroupName)
                )
            )
        )
    }

    /**
     * The status text is the done message once isDownloaded is true; otherwise toLong drops the
     * fraction, so a percentage of 42.7 shows as 42.
     */
    private fun buildState(): DetailSideListState =
        listOf(
            DetailSideListTileState(
                content = DetailSideListTileState.Content.Explanation(
                    explanation = ExplanationTileState(
                        explanation = if (realmRepository.isDownloaded()) {
                            "RealmファイルDL済み"
                        } else {
                            "RealmファイルDL中 ${progress.percentage.toLong()} %"
                        }
                    )
                )
            )
        ).plus(buildRealmItems()).let {
            DetailSideListState(
                title = "マイグレーションテスト用Realm置換",
                tiles = it
            )
        }

    @Suppress("SwallowedException")
    fun onSubscribe() {
        // This is skipped when the bundle is already present, so repeated subscriptions do not
        // fetch the zip again.
        if (realmRepository.isDownloaded().not()) {
            listOf(
                CompletableTasks.fromTask {
                    // A failure while removing the old unzip folder is ignored, so the chain still
                    // goes on to the download.
                    try {
                        fileSystem.removeDirectory(realmRepository.unzipDir)
                    } catch (exception: Throwable) {
                    }
                },
                downloader.openStream(
                    realmRepository.remoteUrl,
                    realmRepository.zipFile
                ).doOnNext {
                    // Each emission is cast to Ratio and triggers a re-render with the new
                    // percentage.
                    progress = it as Ratio
                    updateSubject.onNext(Unit)
                }.toCompletable(),
                CompletableTasks.fromTask {
                    unzipFile(
                        zipFile = realmRepository.zipFile,
                        destinationUrl = realmRepository.unzipDir,
                        password = null
                    )
                    // 進捗をすぐに反映
                    updateSubject.onNext(Unit)
                },
            ).let {
                // Completable.concat runs the three steps in order, so unzipping starts only after
                // the download completes; on error the list is re-rendered so the status tile
                // follows isDownloaded again.
                downloadDisposable?.dispose()
                downloadDisposable = Completable.concat(it).subscribe({}, { updateSubject.onNext(Unit) })
            }
        }
        // This asks for one more render even when no download was started.
        updateSubject.onNext(Unit)
    }

    companion object {
        val TAG = "MigrationTestPresenter"
    }
}
