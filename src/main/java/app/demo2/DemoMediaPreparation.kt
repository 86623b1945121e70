/*
 * Prepares the selected demo for playback: it looks up the demo, pauses the video player,
 * downloads and unzips its media archive, hands the extracted video, audio and Midi files to the
 * players and the SMF step, then marks the download complete and starts play. Both entry points
 * build one sequential Completable chain whose steps write progress into the shared AppStore demo
 * state, so downloadState moves from Loading or DownloadAndLoading to Completed and isPreparing is
 * cleared last. An error anywhere in the chain is replaced by a store update that sets the Error
 * state, records the error and clears isPreparing. Only prepare also switches the app mode to
 * DemoPlayer and pushes its chain into readySignal.
 */
package app.demo2

import android.net.Uri
import app.crypto2.FileSystem
import app.crypto2.ServiceRequest
import app.crypto2.UriUtils
import app.demo4.DemoImageType
import app.demo4.DownloadState
import app.demo4.MediaType
import app.di.injector
import app.holder.CompletableTasks
import app.holder.combineLatestInner
import app.holder.replaceErrorSingle as mapErrorTo
import app.model3.AppMode
import app.navigation.ItemObservables
import app.player.MediaSourceFactory
import app.player.PlayerControl
import app.player.RemoteSourceFactory
import app.rx.enhanceCompletable
import app.bravalor.BravaLor
import app.bravalor.applyBravaLor
import app.store.AppStore
import app.store.dispatchUpdate
import app.wifi.AudioPlayer
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.subjects.PublishSubject
import io.reactivex.Completable
import io.reactivex.Single

class DemoMediaPreparation(
    private val store: AppStore = injector.appStore(),
    private val demoRepo: RemoteSourceFactory = injector.demoRepo(),
    private val demoFileDownloader: MediaSourceFactory = injector.demoFileDownloader(),
    private val fileSystem: FileSystem = injector.fileSystem(),
    private val unzipFile: ServiceRequest = injector.unzipFile(),
    private val videoPlayer: PlayerControl = injector.videoPlayer(),
    private val audioPlayer: AudioPlayer = injector.audioPlayer(),
    private val prepareDemoSMFSS: DemoSmfUseCase = injector.prepareDemoSMFSS(),
    private val changeDemoPlayStopUC: ChangeDemoPlayStopUC = injector.changeDemoPlayStopUC(),
    private val changeAppModeUC: ItemObservables = injector.changeAppModeUC(),
    private val bravaLor: BravaLor = injector.bravaLor()
) : PrepareDemoMediaFilesSS {

    // Preparations pushed into this subject are subscribed to through this chain.
    private val readySignal = PublishSubject.create<Completable>().apply {
        combineLatestInner { it.toObservable<Any>() }.subscribe()
    }

    /**
     * Completable.concat subscribes each listed step only after the previous one completes, so
     * this runs in the same order as prepare but without the app mode change or readySignal.
     */
    override fun prepareOnSelect(): Completable {

        return Completable.concat(
            listOf(
                fetchDemoDetails()
                    .flatMapCompletable {
                        // The Boolean from demoRepo picks the starting state: true gives Loading,
                        // false gives DownloadAndLoading.
                        if (it) setState(DownloadState.Loading)
                        else setState(DownloadState.DownloadAndLoading)
                    },
                videoPlayer.pause(),
                downloadDemoFilesSingle(),
                setState(DownloadState.Completed),
                changeDemoPlayStopUC.execute(true),
                store.dispatchUpdate { it.demo.isPreparing = false }
            )
        ).onErrorResumeNext { error ->
            store.dispatchUpdate {
                it.demo.downloadState = DownloadState.Error
                it.errors.add(error as CoreError)
                it.demo.isPreparing = false
            }
        }
    }

    /**
     * The built chain passes through applyBravaLor, is emitted on readySignal and is also the
     * value returned from the task lambda; enhanceCompletable then labels the result.
     */
    override fun prepare(): Completable =
        CompletableTasks.fromTask {
            fetchDemoDetails()
                .flatMapCompletable {
                    if (it) setState(DownloadState.Loading)
                    else setState(DownloadState.DownloadAndLoading)
                }
                .andThen(videoPlayer.pause())
                .andThen(downloadDemoFilesSingle())
                .andThen(setState(DownloadState.Completed))
                .andThen(changeAppModeUC.execute(AppMode.DemoPlayer))
                .andThen(changeDemoPlayStopUC.execute(true))
                .andThen(store.dispatchUpdate { it.demo.isPreparing = false })
                .onErrorResumeNext { error ->
                    store.dispatchUpdate {
                        it.demo.downloadState = DownloadState.Error
                        it.errors.add(error as CoreError)
                        it.demo.isPreparing = false
                    }
                }
                .applyBravaLor(bravaLor)
                .also {
                    readySignal.onNext(it)
                }
        }.enhanceCompletable("DemoMediaFilesPreparationSSImpl preparation")

    /**
     * Deferred so selectedDemo is read when the chain is subscribed, not when it is assembled; a
     * null selectedDemo throws there and surfaces as this Single's error.
     */
    private fun fetchDemoDetails(): Single<Boolean> = Single.defer {
        val demoId = store.state.demo.selectedDemo!!.demoId
        demoRepo.createFromPath(demoId)
    }

    /**
     * A null uri, meaning no video file was found in the archive, fails the chain here with
     * FailedToDownloadDemoResource.
     */
    private fun prepareVideo(uri: Uri?): Completable {
        return uri?.let {
            videoPlayer.playUri(it)
        } ?: run {
            Completable.error(CoreError.FailedToDownloadDemoResource)
        }
    }

    /**
     * Deferred for the same reason as fetchDemoDetails, so the demoId matches the selection at
     * subscription time.
     */
    private fun downloadDemoFilesSingle(): Completable =
        Completable.defer {
            val demoId = store.state.demo.selectedDemo!!.demoId

            // Any failure of the download is replaced by FailedToDownloadDemoResource, so callers
            // see one error type.
            demoFileDownloader.createSource(demoId, DemoImageType.Video)
                .mapErrorTo(CoreError.FailedToDownloadDemoResource)
                .flatMapCompletable { url ->
                    val path = UriUtils.parentDirectory(url)
                    // The extraction folder sits beside the download and is named by demoId, e.g.
                    // a download in .../cache with demoId "d1" unzips into .../cache/d1.
                    val demoPath = Uri.withAppendedPath(path, demoId)
                    // Unzip the download next to it; on any failure remove both and report a download error.
                    val files = try {
                        fileSystem.createDirectory(demoPath)
                        unzipFile.unzip(url.path!!, demoPath.path!!)
                        // An empty folder counts as a failed unzip and goes to the same cleanup as
                        // a thrown error.
                        fileSystem.listFiles(demoPath).takeIf { it.isNotEmpty() }
                            ?: throw CoreError.FailedToDownloadDemoResource
                    } catch (e: Throwable) {
                        try {
                            fileSystem.delete(url)
                            fileSystem.delete(demoPath)
                        } catch (ignored: Throwable) {
                        }
                        return@flatMapCompletable Completable.error(CoreError.FailedToDownloadDemoResource)
                    }
                    // The extension is the text after the last dot, so "clip.final.mp4" gives
                    // "mp4"; the first file of each media type wins and a missing type leaves
                    // null.
                    val video = files.firstOrNull { MediaType.fromExtension(it.path!!.split(".").last()) == MediaType.Video }
                    val audio = files.firstOrNull { MediaType.fromExtension(it.path!!.split(".").last()) == MediaType.Audio }
                    val smf = files.firstOrNull { MediaType.fromExtension(it.path!!.split(".").last()) == MediaType.Midi }

                    // Each of the three looked-up uris may be null here; nulls are rejected only
                    // later by prepareVideo and loadAudio.
                    store.dispatchUpdate {
                        it.demo.selectedDemo!!.audioUri = video
                        it.demo.selectedDemo!!.previewUri = audio
                        it.demo.selectedDemo!!.videoUri = smf
                    }
                        .andThen(prepareVideo(video))
                        .andThen(loadAudio(audio))
                        .andThen(prepareDemoSMFSS.prepare())
                        .andThen(store.dispatchUpdate {
                            // Position resets to the start, and duration is read from the audio
                            // player, which loadAudio has set up earlier in this chain.
                            it.demo.playbackPosition = 0.0
                            it.demo.duration = audioPlayer.duration
                        })
                }
        }

    /**
     * A missing audio file fails the chain with the same error as a missing video.
     */
    private fun loadAudio(audioUri: Uri?): Completable {
        return audioUri?.let {
            audioPlayer.setup(audioUri)
        } ?: run {
            Completable.error(CoreError.FailedToDownloadDemoResource)
        }
    }

    private fun setState(state: DownloadState): Completable =
        store.dispatchUpdate {
            it.demo.downloadState = state
        }
}
