/*
 * Gives the location of unpacked firmware for the current instrument as an Observable.
 * resolveFirmwareUrl reads the update info from the app store and reuses firmware already in the
 * firmware directory if there is any. Otherwise it downloads the archive, unzips it into that
 * directory and deletes the archive. When the download chain fails, the partial archive is removed
 * and the error comes out as CoreError.FailedToDownloadFirmware.
 */
package app.firmware3

import android.net.Uri
import app.crypto2.FileSystem
import app.crypto2.ServiceRequest
import app.di.InjectorHolder
import app.di.ResourceFileUrl
import app.firmware2.FirmUpdateUrlAndProgress
import app.firmware2.UrlResolver
import app.resource.ResourceDirectory
import app.store.AppStore
import transferapi.FirmwareUpdaterApi as FirmwareUpdater
import io.reactivex.functions.Function
import com.dalratix.kotlinutilitylib.Ratio
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.net.URL

class FirmwareDownloader internal constructor(
    private val downloader: UrlResolver = InjectorHolder.injector.urlResolver(),
    private val unzipFile: ServiceRequest = InjectorHolder.injector.unzipFile(),
    private val firmwareUpdater: FirmwareUpdater = InjectorHolder.injector.firmwareUpdater(),
    private val fileSystem: FileSystem = InjectorHolder.injector.fileSystem(),
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val resourceDirectoryUrl: ResourceDirectory = InjectorHolder.injector.resourceDirectoryUrl(),
    private val resourceFileUrl: ResourceFileUrl = InjectorHolder.injector.resourceFileUrl()
) : FirmwareDownloadSource {

    /**
     * Wraps each item in a one-item Observable, so the flatMap that uses it passes resolveUrl's
     * items through unchanged.
     */
    private object PassThroughMapper : Function<FirmUpdateUrlAndProgress, ObservableSource<FirmUpdateUrlAndProgress>> {
        override fun apply(t: FirmUpdateUrlAndProgress): ObservableSource<FirmUpdateUrlAndProgress> {
            return Observable.just(t)
        }
    }

    override fun resolveFirmwareUrl(): Observable<FirmUpdateUrlAndProgress> {
        val firmwareUpdateInfo = store.state().utility.firmwareUpdateInfo

        if(firmwareUpdateInfo == null) {
            return Observable.error(CoreError.FailedToDownloadFirmware)
        }

        val remoteLocation = Uri.parse(firmwareUpdateInfo.firmwareURL)
            ?: return Observable.error(CoreError.FailedToDownloadFirmware)

        // This check runs only after the update info is known to exist, so with no update info the
        // call fails even when firmware is already on disk; a hit skips the download.
        val localFirmBundle = findLocalFirmware()

        if (localFirmBundle != null) {
            return localFirmBundle
        }

        val localPath = resourceFileUrl.firmwareUri(
            instrumentType = store.state().instrument().instrumentType(),
            fileName = firmwareUpdateInfo.version
        )

        return download(URL(remoteLocation.toString()), localPath)
    }

    private fun download(from: URL, to: Uri): Observable<FirmUpdateUrlAndProgress> {
        val localFirmDirectory = resourceDirectoryUrl.firmwareDirectory()

        // takeLast(1) lets only resolveUrl's final item through, so unzipping runs once; if
        // resolveUrl completes without any items, nothing is unzipped and the result completes
        // empty.
        return downloader.resolveUrl(from, to)
            .flatMap(PassThroughMapper)
            .takeLast(1)
            .flatMap<FirmUpdateUrlAndProgress> { url ->
                // This function does a number of different things

                // 1) runs the decompression
                // 2) makes sure to clean up the zip archive
                // 3) returns a new target URI and the same progress

                unzipFile.unzip(url.url, localFirmDirectory, null)
                // A failed delete is swallowed so it cannot turn a finished unzip step into an
                // error.
                try {
                    fileSystem.delete(url.url)
                } catch (ignore: Exception) { /* ignore */ }

                // Emits the same directory that findLocalFirmware inspects.
                Observable.just(FirmUpdateUrlAndProgress(localFirmDirectory, url.progress))
            }
            .onErrorResumeNext { _: Throwable ->
                // clean up the zip bundle if it was downloaded partially.
                try {
                    // Deletes the target path rather than an item's url, since no item may have
                    // arrived yet; errors from resolveUrl and from the unzip step both land here.
                    fileSystem.delete(to)
                } catch (ignore: Exception) { /* it's ok to fail */ }

                // The original cause is dropped here.
                Observable.error(CoreError.FailedToDownloadFirmware)
            }
    }


    /**
     * Returns null, not an empty Observable, so resolveFirmwareUrl can fall back to downloading; a
     * hit reports full progress, Ratio(1.0), at once.
     */
    private fun findLocalFirmware(): Observable<FirmUpdateUrlAndProgress>? {
        // uses the firmware already present in the local directory, if any

        val firmDirectory = resourceDirectoryUrl.firmwareDirectory()
        val instrumentType = store.state().instrument().instrumentType()

        return if (firmwareUpdater.firmwareFileExists(firmDirectory, instrumentType)) {
            Observable.just(FirmUpdateUrlAndProgress(firmDirectory, Ratio(1.0)))
        } else {
            null
        }
    }
}
