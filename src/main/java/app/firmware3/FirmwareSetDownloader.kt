/*
 * Fetches a firmware release description for an instrument plus the three language-specific
 * documents it names, and combines them into a FirmwareUpdateInfo. fetchFirmwareSet downloads the
 * aggregate JSON. VersionInfoMapper then picks the change log, EULA and instruction file names for
 * the requested language and requests all three together through Single.zip. It hands the
 * resulting strings to buildDownloadInfo. If the document step fails, the three target files are
 * deleted, and every error reaching the outer chain is reported as FailedToDownloadFirmwareInfo.
 */
package app.firmware3

import android.net.Uri
import app.crypto2.FileSystem
import app.di.InjectorHolder
import app.di.ResourceFileUrl
import app.entity.FirmwareUpdateInfo
import app.firmware2.UrlResolver
import app.model3.InstrumentType
import app.resource.ResourceDirectory
import app.state.Language
import app.store.AppStore
import io.reactivex.functions.Function3
import io.reactivex.functions.Function
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Single
import io.reactivex.SingleSource

class FirmwareSetDownloader(
    private val fileSystem: FileSystem = InjectorHolder.injector.fileSystem(),
    private val downloader: UrlResolver = InjectorHolder.injector.urlResolver(),
    private val store: AppStore = InjectorHolder.injector.appStore(),
    private val resourceDirectoryUrl: ResourceDirectory = InjectorHolder.injector.resourceDirectoryUrl(),
    private val resourceFileUrl: ResourceFileUrl = InjectorHolder.injector.resourceFileUrl()
): FirmwareInfoSource {

    /**
     * Holds the owner so this nested class can reach FirmwareSetDownloader's private downloader,
     * resourceFileUrl, buildDownloadInfo and deleteFilesQuietly.
     */
    private class VersionInfoMapper(
        private val language: Language,
        private val owner: FirmwareSetDownloader
    ): Function<FirmVersionInfoJson, SingleSource<FirmwareUpdateInfo>> {

        /**
         * Keeps zip's argument order: first the change log, second the EULA, third the
         * instructions; DownloadInfoMapper depends on that order.
         */
        private object TripleCombiner : Function3<String, String, String, Triple<String, String, String>> {
            override fun apply(
                t1: String,
                t2: String,
                t3: String
            ): Triple<String, String, String> {
                return Triple(t1, t2, t3)
            }
        }

        private class DownloadInfoMapper(
            private val owner: FirmwareSetDownloader,
            private val info: FirmVersionInfoJson
        ) : Function<Triple<String, String, String>, FirmwareUpdateInfo> {
            override fun apply(t: Triple<String, String, String>): FirmwareUpdateInfo {
                return owner.buildDownloadInfo(
                    info = info,
                    changeLog = t.first,
                    eula = t.second,
                    instruction = t.third
                )
            }
        }

        private class CleanupOnErrorHandler(
            private val owner: FirmwareSetDownloader,
            private val changeLogUri: Uri,
            private val eulaUri: Uri,
            private val instructionUri: Uri
        ) : Function<Throwable, SingleSource<FirmwareUpdateInfo>> {
            /**
             * Deletes all three document files whether or not each was written, then rethrows the
             * original error unchanged; FirmwareInfoErrorMapper replaces it later in the outer
             * chain.
             */
            override fun apply(t: Throwable): SingleSource<FirmwareUpdateInfo> {
                owner.deleteFilesQuietly(changeLogUri, eulaUri, instructionUri)
                return Single.error(t)
            }
        }


        override fun apply(info: FirmVersionInfoJson) : SingleSource<FirmwareUpdateInfo> {

            // All three language lookups finish before any download starts, so a language missing
            // from any map fails the fetch without touching files.
            val changeLogFileName = info.changeLogFileNames[language]
            if(changeLogFileName == null) {
                return Single.error(CoreError.FailedToDownloadFirmwareInfo)
            }
            val changeLogUri = owner.resourceFileUrl.fileUri(changeLogFileName)

            val eulaFileName = info.eulaFileNames[language]
            if(eulaFileName == null) {
                return Single.error(CoreError.FailedToDownloadFirmwareInfo)
            }
            val eulaUri = owner.resourceFileUrl.fileUri(eulaFileName)

            val instructionFileName = info.instructionFileNames[language]
            if(instructionFileName == null) {
                return Single.error(CoreError.FailedToDownloadFirmwareInfo)
            }
            val instructionUri = owner.resourceFileUrl.fileUri(instructionFileName)

            // zip emits only when all three succeed; if one fails, zip fails, disposes the others
            // and reaches the cleanup handler.
            return Single.zip(
                owner.downloader.resolveAlternate(changeLogUri, changeLogFileName),
                owner.downloader.resolveAlternate(eulaUri, eulaFileName),
                owner.downloader.resolveAlternate(instructionUri, instructionFileName),
                TripleCombiner
            )
                .map(
                    DownloadInfoMapper(
                        owner = owner,
                        info = info
                    )
                )
                .onErrorResumeNext(
                    CleanupOnErrorHandler(
                        owner = owner,
                        changeLogUri = changeLogUri,
                        eulaUri = eulaUri,
                        instructionUri = instructionUri
                    )
                )
        }
    }


    /**
     * Catches errors from the aggregate download and from VersionInfoMapper alike, so callers
     * cannot tell which step failed.
     */
    private object FirmwareInfoErrorMapper : Function<Throwable, SingleSource<FirmwareUpdateInfo>> {
        override fun apply(t: Throwable): SingleSource<FirmwareUpdateInfo> {
            return Single.error(CoreError.FailedToDownloadFirmwareInfo)
        }
    }



    override fun fetchFirmwareSet(
        instrument: InstrumentType,
        language: Language
    ): Single<FirmwareUpdateInfo> {
        // defer postpones the URI lookup, directory creation and download until subscription, and
        // repeats them for each new subscription, such as a retry.
        return Single.defer {
            val aggregatURI = resourceFileUrl.aggregateUri(instrument)
            val aggregateFileName = resourceFileUrl.aggregateFileName(instrument)
            // Creates the root directory before any download writes into it.
            fileSystem.createDirectory(resourceDirectoryUrl.rootDirectory())

            return@defer downloader
                .resolveUri(aggregatURI, aggregateFileName)
                .flatMap(
                    VersionInfoMapper(
                        language = language,
                        owner = this
                    )
                )
                .onErrorResumeNext(FirmwareInfoErrorMapper)
        }
    }

    /**
     * Arguments are passed by position, and the EULA comes before the change log here, unlike this
     * method's parameter order; miniSetURL and contentsURL are not carried over.
     */
    private fun buildDownloadInfo(
        info: FirmVersionInfoJson,
        changeLog: String,
        eula: String,
        instruction: String
    ): FirmwareUpdateInfo {
        return FirmwareUpdateInfo(
            info.version,
            info.swx03Version,
            info.contentsVersion,
            info.releaseDate,
            info.fullSetURL,
            eula,
            changeLog,
            instruction
        )
    }

    private fun deleteFilesQuietly(
        changeLog: Uri,
        eula: Uri,
        instruction: Uri
    ) {
        // Each delete has its own try, so one failure cannot skip the rest; catching Throwable
        // swallows errors as well as exceptions.
        try {
            fileSystem.delete(changeLog)
        } catch (ignore: Throwable) {}

        try {
            fileSystem.delete(eula)
        } catch (ignore: Throwable) {}

        try {
            fileSystem.delete(instruction)
        } catch (ignore: Throwable) {}
    }
}
