/*
 * Builds a deferred download of the demo song zip. It first makes sure the demo audio folder
 * exists. It then opens a stream from a fixed base URL toward a temp-directory Uri, calls moveFile
 * into the demo folder, and emits the destination Uri. A failure in the folder check or anywhere
 * in the stream chain ends as CoreError.FailedToDownloadAudioDemoSong.
 */
package app.repository

import android.content.Context
import android.net.Uri
import app.crypto2.FileSystem
import app.dialog.DemoAudioFileDownloader
import app.urlopen.UrlStreamOpener
import io.reactivex.functions.Function
import com.dalratix.sp_front.core.error.CoreError
import java.net.URL
import io.reactivex.Single
import io.reactivex.SingleSource

class DemoSongDownloader(
    private val fileSystem: FileSystem,
    private val demoAudioFileDirectoryUri: Uri,
    private val fileDownloder: UrlStreamOpener,
    private val context: Context,
) : DemoAudioFileDownloader {
    companion object {
        private val baseUrl = "https://download.example/files/demo/"
        private val zipFileName = "SmartPianist_DemoSong.zip"
    }

    override fun get(): Single<Uri> {
        // Nothing runs until subscription because of defer, and each subscription repeats the
        // folder check and the download.
        return Single.defer { downloadDemoSong() }
    }

    private fun downloadDemoSong(): SingleSource<Uri> {
        val sourceDemoSongUriLocation = Uri.parse(baseUrl + zipFileName)
        val demoSongZipUri = Uri.withAppendedPath(fileSystem.tempDirectoryUri(context), zipFileName)
        val destinationDemoSongUriLocation = Uri.withAppendedPath(demoAudioFileDirectoryUri, zipFileName)

        try {
            // デモ曲フォルダがあるか確認する
            fileSystem.ensureDirectory(demoAudioFileDirectoryUri)
        } catch (e: Exception) {
            // Returning an error Single instead of throwing gives subscribers the same error as a
            // failed download.
            return Single.error(CoreError.FailedToDownloadAudioDemoSong)
        }

        // ignoreElements drops whatever the opener emits, so only its completion gates the move
        // and the final emission.
        return fileDownloder.openStream(URL(sourceDemoSongUriLocation.toString()), demoSongZipUri)
            .ignoreElements()
            .andThen(fileSystem.moveFile(demoSongZipUri, destinationDemoSongUriLocation))
            .andThen(Single.just(destinationDemoSongUriLocation))
            .onErrorResumeNext(ErrorMapper)
    }

    private object ErrorMapper : Function<Throwable, SingleSource<Uri>> {
        override fun apply(throwable: Throwable): SingleSource<Uri> {
            return Single.error(CoreError.FailedToDownloadAudioDemoSong)
        }
    }
}
