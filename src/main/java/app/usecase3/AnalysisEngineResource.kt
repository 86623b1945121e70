/*
 * Downloads the analysis-engine resource archive, unpacks it and hands out the locations of its
 * parts through the MediaUriSource properties. A resource counts as present only when its config
 * file exists and the settings record the current download address; every location getter checks
 * this first. clearUri runs one chain: status update, reachability check, download, unzip, then
 * recording the address, with failures leading to an alert and a fresh attempt. Work runs on a
 * private single-thread scheduler and results are delivered on notifyScheduler, while progress and
 * status are written to the store's song state.
 */
package app.usecase3

import android.net.Uri
import app.store.AppStore
import app.store.dispatchUpdate
import app.source.SettingsWriter
import com.dalratix.kotlinutilitylib.Ratio
import com.dalratix.sp_front.core.error.CoreError
import app.backup.Communicator
import app.di.InjectorHolder
import app.di.ResourceFileUrl
import app.dialog.LocalizedAlert
import app.dialog.TextFormatter
import app.urlopen.UrlStreamOpener
import app.crypto2.FileSystem
import java.net.URI
import app.model2.Progress
import app.model2.fromRatio
import jp.co.dalratix.smartpianistcore.protocols.NetworkReachability
import app.resource.ResourceDirectory
import app.holder.CompletableTasks
import app.holder.toCompletable
import app.state.AppState

/**
 * 解析エンジンのリソースファイルのダウンロードと、その配置場所の提供を行います。
 */
class AnalysisEngineResource(
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val fileSystem: FileSystem = InjectorHolder.injector.fileSystem(),
    private val fileDownloader: UrlStreamOpener = InjectorHolder.injector.fileDownloader(),
    private val unzip: UriPairHandler = InjectorHolder.injector.unzip(),
    private val resourceDirectoryURL: ResourceDirectory = InjectorHolder.injector.resourceDirectory(),
    private val resourceFileURL: ResourceFileUrl = InjectorHolder.injector.resourceFile(),
    private val globalBackupStore: SettingsWriter = InjectorHolder.injector.globalBackupStore(),
    private val networkReachability: NetworkReachability = InjectorHolder.injector.networkReachability(),
    private val communicatorSS: Communicator = InjectorHolder.injector.communicator(),
    private val localize: () -> TextFormatter = { InjectorHolder.injector.localize() },
    private val processScheduler: io.reactivex.Scheduler = io.reactivex.plugins.RxJavaPlugins.createSingleScheduler(io.reactivex.internal.schedulers.RxThreadFactory("AnalysisEngineResource.processScheduler")),
    private val notifyScheduler: io.reactivex.Scheduler = InjectorHolder.injector.notifyScheduler(),
) : MediaUriSource {
    companion object {
        /**
         * ダウンロードサイズ。
         */
        private const val downloadSize = "155.5MB"

        /**
         * 解析エンジンリソースのダウンロードURL
         */
        private val remoteResourceURL = Uri.parse("https://downloads.example/files/analysis-engine-resource")
    }

    /**
     * 解析エンジンリソースファイル (config) の Uri を返します。
     */
    override val configUri: Uri get() {
        // Each getter calls hasArtwork on every read, which checks the file system and settings,
        // and throws instead of returning a location whose files may be absent.
        if (!hasArtwork) throw AssertionError("解析エンジンリソースファイル (config) 無しで解析エンジンを動かそうとしました。")
        return resourceFileURL.config
    }

    /**
     * 解析エンジンリソースファイル (acmpPatternEstimatorModel) の Uri を返します。
     */
    override val audioUri: Uri get() {
        if (!hasArtwork) throw AssertionError("解析エンジンリソースファイル (acmpPatternEstimatorModel) 無しで解析エンジンを動かそうとしました。")
        return resourceDirectoryURL.acmpModelDirectory
    }

    /**
     * 解析エンジンリソースファイル (ngram) の Uri を返します。
     */
    override val streamUri: Uri get() {
        if (!hasArtwork) throw AssertionError("解析エンジンリソースファイル (ngram) 無しで解析エンジンを動かそうとしました。")
        return resourceDirectoryURL.ngramDirectory
    }

    /**
     * 解析エンジンリソースファイル (dnnModels) の Uri を返します。
     */
    override val fileUri: Uri get() {
        if (!hasArtwork) throw AssertionError("解析エンジンリソースファイル (dnnModels) 無しで解析エンジンを動かそうとしました。")

        return resourceDirectoryURL.dnnModelsDirectory
    }

    /**
     * 解析エンジンリソースファイル (styleModel) の Uri を返します。
     */
    override val thumbnailUri: Uri get() {
        if (!hasArtwork) throw AssertionError("解析エンジンリソースファイル (styleModel) 無しで解析エンジンを動かそうとしました。")

        return resourceDirectoryURL.modelCvpDirectory
    }

    /**
     * 解析エンジンリソースファイル (styleDB) の Uri を返します。
     */
    override val playlistUri: Uri get() {
        if (!hasArtwork) throw AssertionError("解析エンジンリソースファイル (styleDB) 無しで解析エンジンを動かそうとしました。")

        return resourceFileURL.styleDB
    }

    /**
     * 解析エンジンリソースファイルをダウンロードします。
     * ダウンロード済みの場合は何もしません。
     */
    override fun clearUri(): io.reactivex.Completable = io.reactivex.Completable.defer {
        // Deferring means hasArtwork is re-evaluated on each subscription, so the fallbacks below,
        // which subscribe again through clearUri, see the state at that moment.
        downloadResourcesNow()
    }

    /**
     * 解析エンジンリソースがダウンロード済みかを返します。
     */
    override val hasArtwork: Boolean get() {
        // No recorded address means no download ever finished, because it is written only after
        // the unzip step succeeds.
        val downloaded = globalBackupStore.settings.fetchedAudioAnalysisResourceURL ?: return false
        // Both checks are needed: a recorded address with a deleted config file, or an existing
        // file from a different address than remoteResourceURL, both report false and trigger a
        // new download.
        return fileSystem.exists(resourceFileURL.config) && remoteResourceURL == downloaded
    }

    /**
     * ダウンロードサイズを返します。
     */
    override val title: String get() = downloadSize

    /**
     * ネットワークの接続をリクエストします。
     */
    private fun networkConnectRequest(): io.reactivex.Completable =
        networkReachability.isReachable().flatMapCompletable { connected ->
            if (connected) {
                io.reactivex.Completable.complete()
            } else {
                // This specific error value is matched in downloadResourcesNow to choose the
                // network-alert path instead of the retry path.
                io.reactivex.Completable.error(CoreError.FailedToNetworkConnectRequest)
            }
        }

    /**
     * ファイルをダウンロードします。
     */
    private fun downloadFile(uri: Uri) : io.reactivex.Completable = io.reactivex.Completable.defer {
        // Deferral delays opening the stream until the concat in downloadResourcesNow reaches this
        // step, after the reachability check has passed.
        downloadToUri(uri)
    }

    /**
     * ダウンロード元から writeUri へファイルをダウンロードします。
     */
    private fun downloadToUri(writeUri: Uri): io.reactivex.CompletableSource =
        fileDownloader.openStream(URI.create(remoteResourceURL.toString()).toURL(), writeUri)
            .flatMap { progress -> setDownloadProgress(progress as Ratio).toObservable<Any>() }
            .onErrorResumeNext(io.reactivex.Observable.error<Any>(CoreError.FailedToDownloadAnalysisEngineResource))
            .toCompletable()

    /**
     * 解析エンジンのAIリソースファイルのダウンロードを行います。
     */
    private fun downloadResourcesNow(): io.reactivex.CompletableSource {
        // With resources already in place, the chain completes without touching status or network.
        if (hasArtwork) {
            return io.reactivex.Completable.complete()
        }
        try {
            fileSystem.createDirectory(resourceDirectoryURL.analysisEngineResourceDirectory)
        } catch (e: Throwable) {
            // A directory that cannot be created ends the attempt with this error and, unlike
            // later steps, triggers no alert or retry.
            return io.reactivex.Completable.error(CoreError.FailedToSetupAnalysisEngineResource)
        }
        // ZIPのダウンロード先URI。
        val fromUri = resourceFileURL.zipFile
        // ZIPの解凍先ディレクトリ。
        val toUri = resourceDirectoryURL.unzipDirectory

        // ネットワークの接続エラー処理。
        val connectFallback = notifyNetworkConnectRequest()
            .andThen(clearUri())
        // ダウンロードのエラー処理。
        val processFallback = removeFile2(fromUri)
            // リトライの通知をします。
            .andThen(notifyDownloadRetry())
            .andThen(clearUri())
        // Order matters: the address is recorded only after download and unzip succeed, so an
        // interrupted run leaves hasArtwork false and the next call starts over.
        return io.reactivex.Completable.concat(
            listOf(
                setDownloadingStatus(),
                networkConnectRequest(),
                downloadFile(fromUri),
                unzip.copyUri(fromUri, toUri),
                // ダウンロード元をバックアップにも記録します。
                globalBackupStore.setImportUri(remoteResourceURL),
                resetStatus()
            )
        ).onErrorResumeNext { error ->
            // ステータスを戻してから、エラーに応じた処理を行います。
            resetStatus().andThen(if ((error as? CoreError) == CoreError.FailedToNetworkConnectRequest) {
                // An unreachable network shows the connection alert and then starts the whole
                // sequence again through clearUri.
                connectFallback
            } else {
                // Any other failure, including FailedToDownloadAnalysisEngineResource from
                // downloadToUri and unzip or recording errors, deletes the partial zip, shows the
                // retry alert and starts again.
                processFallback
            }
            )
        }
            .subscribeOn(processScheduler)
            .observeOn(notifyScheduler)
    }

    /**
     * ダウンロードを進行中であることをアプリのステータスに表示させます。
     */
    private fun setDownloadingStatus(): io.reactivex.Completable = dispatchUpdate(store) {
        it.song.setProgress(Progress.processing)
        it.song.statusMessage.setKey("LSKey_Msg_Downloading")
    }

    /**
     * ダウンロードが終了したことをアプリのステータスから開放させます。
     */
    private fun resetStatus(): io.reactivex.Completable = dispatchUpdate(store) {
        // Only the progress is cleared; the status message key set earlier is left unchanged.
        it.song.setProgress(Progress.none)
    }

    /**
     * ネットワークの接続エラーを通知します。
     */
    private fun notifyNetworkConnectRequest(): io.reactivex.Completable {
        // One state snapshot serves all captions, so the title, message and button are localized
        // consistently.
        val appState = store.currentState()
        return communicatorSS.notify2(
            LocalizedAlert(
                localize().formatCaption("LSKey_UI_Error", appState),
                formatMessageLines(
                    appState,
                    localize(),
                    listOf("LSKey_Msg_FailedToDownload", "LSKey_Msg_BadInternetAccessOrServerIsUnderMaintenance")
                ),
                localize().formatCaption("LSKey_UI_OK", appState)
            )
        )
    }

    private fun formatMessageLines(
        appState: AppState,
        formatter: TextFormatter,
        lines: List<String>
    ): String = lines.joinToString(separator = "") {
        // Captions are joined with an empty separator, so any spacing or line breaks between them
        // come from the localized texts.
        formatter.formatCaption(it, appState)
    }

    /**
     * ダウンロードのリトライを通知します。
     */
    private fun notifyDownloadRetry(): io.reactivex.Completable {
        val appState = store.currentState()
        return communicatorSS.notify2(
            LocalizedAlert(
                localize().formatCaption("LSKey_UI_Error", appState),
                localize().formatCaption("LSKey_Msg_AnalysisDatabaseDownloadRetry", appState),
                localize().formatCaption("LSKey_UI_OK", appState)
            )
        )
    }

    /**
     * ファイルを削除します。削除の失敗は無視します。
     */
    private fun removeFile2(uri: Uri): io.reactivex.Completable =
        CompletableTasks.fromTask {
            // runCatching discards the result, so a missing zip or a failed delete still lets the
            // retry alert and new attempt run.
            runCatching {
                fileSystem.remove(uri)
            }
        }

    /**
     * プログレスを更新します。
     */
    private fun setDownloadProgress(ratio: Ratio): io.reactivex.Completable =
        io.reactivex.Completable.defer { updateProgressStatus(ratio) }

    /**
     * ダウンロードのプログレス状況を反映させます。
     */
    private fun updateProgressStatus(ratio: Ratio): io.reactivex.CompletableSource {
        // 進捗 0 の通知ではステータスを更新しません。
        return if (ratio.value == 0.0) {
            // A zero ratio is skipped, so the processing state set by setDownloadingStatus stays
            // visible until real progress arrives, for example 0.25 is shown but 0.0 is not.
            io.reactivex.Completable.complete()
        } else {
            dispatchUpdate(store) {
                it.song.setProgress(Progress.fromRatio(ratio))
                it.song.statusMessage.setKey("LSKey_Msg_Downloading")
            }
        }
    }
}
