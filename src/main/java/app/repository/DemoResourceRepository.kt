/*
 * Resolves a demo's video, thumbnail or SMF file to a local URI, downloading it first when it is
 * not already on disk. createSource defers resolveDemoResource, so the database lookup runs on
 * processScheduler at subscription time and the result arrives on notifyScheduler.
 * resolveDemoResource reads the DemoObject from a Realm session and asks demoPathProvider for the
 * destination. It then either returns the existing file, fails for local-only demos, or creates
 * the parent directory and hands off to the download method for the requested type. Each download
 * writes into the temporary directory first, then moves the file into place, and turns any error
 * into FailedToDownloadDemoResource.
 */
package app.repository

import android.content.Context
import android.net.Uri
import app.crypto2.FileSystem
import app.crypto2.parentDirectory
import app.demo4.DemoImageType
import app.firmware4.NcmbFileDownloader
import app.player.MediaSourceFactory
import app.urlopen.UrlStreamOpener
import app.util.Preconditions
import io.reactivex.functions.Function
import com.dalratix.sp_front.core.error.CoreError
import com.dalratix.sp_front.repository.DemoObject
import java.net.URL
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleSource

/**
 * SMF・MP4のダウンロードを取り扱うリポジトリ
 */
class DemoResourceRepository(
    private val fileSystem: FileSystem,
    private val demoPathProvider: DemoUriResolver,
    private val fileDownloder: UrlStreamOpener,
    private val ncmbFileDownloader: NcmbFileDownloader,
    private val realmProvider: RealmProvider,
    private val processScheduler: Scheduler,
    private val notifyScheduler: Scheduler,
    private val context: Context
) : MediaSourceFactory {

    /**
     * IDに対応したURIが存在しない場合、もしくはローカルであった場合を除きデモを端末に保存する
     *
     * @param demoId     DemoID
     * @param type       取得するコンテンツタイプ
     * @return デモコンテンツのURI
     */
    private fun resolveDemoResource(
        demoId: String,
        type: DemoImageType
    ): SingleSource<Uri> {
        // The download methods read every field they need from demoObject before returning their
        // Single, so those reads happen while the session is open; the returned Single does its
        // work later, after use has closed the session.
        return realmProvider.openSession().use { realm ->
            val demoObject =
                realm.query(DemoObject::class.java).k("id", demoId).n()
                    ?: return@use Single.error(CoreError.NotExistInDatabase)
            // A missing destination is reported as NoSMFDemo whatever the requested type is.
            val destination = demoPathProvider.resolve(demoObject, type)
                ?: return@use Single.error(CoreError.NoSMFDemo)
            // An earlier completed download is reused as is, so no network access happens for
            // files already in place.
            if (fileSystem.exists(destination)) return@use Single.just(destination)
            // A demo marked as local whose file is absent has nowhere to be fetched from, so this
            // counts as a failed download.
            if (demoObject.getFromLocal()) return@use Single.error(CoreError.FailedToDownloadDemoResource)
            try {
                // The parent directory must exist before moveAsync can place the finished file
                // there.
                fileSystem.createDirectory(url = destination.parentDirectory())
            } catch (t: Throwable) {
                return@use Single.error(CoreError.FailedToDownloadDemoResource)
            }

            // The when covers all three types, and its Single becomes the result of the use block.
            when (type) {
                DemoImageType.Video -> downloadVideo(demoObject, destination)
                DemoImageType.Thumbnail -> downloadThumbnail(demoObject, destination)
                DemoImageType.Smf -> downloadMidi(demoObject, destination)
            }
        }
    }

    /**
     * defer repeats the lookup for each subscription instead of once at call time.
     */
    override fun createSource(demoID: String, type: DemoImageType): Single<Uri> {
        return Single.defer { resolveDemoResource(demoID, type) }
            .subscribeOn(processScheduler).observeOn(notifyScheduler)
    }

    fun downloadVideo(demoObject: DemoObject, destination: Uri): Single<Uri> {
        // A null id or zip URL is passed to Preconditions.failFromExternal, and the method returns
        // an error Single instead of downloading.
        val demoId = demoObject.getId()
            ?: Preconditions.failFromExternal(false, "想定外@Repository")
                .run { return Single.error(CoreError.FailedToDownloadDemoResource) }
        val zipUrl = demoObject.getZipURL()
            ?: Preconditions.failFromExternal(false, "想定外@Repository")
                .run { return Single.error(CoreError.FailedToDownloadDemoResource) }
        // The temporary file is named after the demo id, e.g. id "abc" gives <temporary
        // directory>/abc.
        val temporaryDestination = Uri.withAppendedPath(fileSystem.temporaryDirectory(context), demoId)
        // A malformed URL string becomes an error Single rather than an exception thrown out of
        // this method.
        val url = try {
            URL(zipUrl)
        } catch (t: Throwable) {
            return Single.error(CoreError.FailedToDownloadDemoResource)
        }
        // ignoreElements drops the stream's emissions and only waits for completion; the move and
        // the emission of destination run only after a successful download.
        return fileDownloder.openStream(url, temporaryDestination).ignoreElements()
            .andThen(fileSystem.moveAsync(source = temporaryDestination, destination = destination))
            .andThen(Single.just(destination))
            .onErrorResumeNext(ZipDownloadErrorMapper)
    }

    /**
     * Thumbnails are fetched by file name through ncmbFileDownloader, and the temporary copy takes
     * that same name.
     */
    fun downloadThumbnail(demoObject: DemoObject, destination: Uri): Single<Uri> {
        val fileName = demoObject.getThumbnailFileName()
            ?: Preconditions.failFromExternal(false, "想定外@Repository")
                .run { return Single.error(CoreError.FailedToDownloadDemoResource) }
        val temporaryDestination = Uri.withAppendedPath(fileSystem.temporaryDirectory(context), fileName)
        return ncmbFileDownloader.getFile(
            fileName,
            temporaryDestination
        ).ignoreElements().andThen(
            fileSystem.moveAsync(
                source = temporaryDestination,
                destination = destination
            )
        ).andThen(Single.just(destination)).onErrorResumeNext(ThumbnailDownloadErrorMapper)
    }

    /**
     * Follows the thumbnail path but uses the MIDI file name and its own error mapper.
     */
    fun downloadMidi(demoObject: DemoObject, destination: Uri): Single<Uri> {
        val fileName = demoObject.getMidiFileName()
            ?: Preconditions.failFromExternal(false, "想定外@Repository")
                .run { return Single.error(CoreError.FailedToDownloadDemoResource) }
        val temporaryDestination = Uri.withAppendedPath(fileSystem.temporaryDirectory(context), fileName)
        return ncmbFileDownloader.getFile(fileName, temporaryDestination).ignoreElements()
            .andThen(fileSystem.moveAsync(source = temporaryDestination, destination = destination))
            .andThen(Single.just(destination)).onErrorResumeNext(MidiDownloadErrorMapper)
    }

    /**
     * The original throwable is discarded, so subscribers see the same error whatever went wrong
     * during download or move.
     */
    private object ZipDownloadErrorMapper : Function<Throwable, SingleSource<Uri?>> {
        override fun apply(t: Throwable): SingleSource<Uri?> {
            return Single.error(CoreError.FailedToDownloadDemoResource)
        }
    }

    private object ThumbnailDownloadErrorMapper : Function<Throwable, SingleSource<Uri>> {
        override fun apply(t: Throwable): SingleSource<Uri> {
            return Single.error(CoreError.FailedToDownloadDemoResource)
        }
    }

    private object MidiDownloadErrorMapper : Function<Throwable, SingleSource<Uri?>> {
        override fun apply(t: Throwable): SingleSource<Uri?> {
            return Single.error(CoreError.FailedToDownloadDemoResource)
        }
    }
}
