/*
 * Implements UrlResolver by downloading files to a local Uri and turning them into results. The
 * two info resolvers download through the NcmbFileDownloader and wait for its last progress value.
 * They then read the saved file, delete it, and emit on notifyScheduler. Any failure in
 * downloading, reading or parsing becomes CoreError.FailedToDownloadFirmwareInfo after a
 * best-effort delete. The firmware path instead streams progress, keeps a finished file, and maps
 * errors to FailedToDownloadFirmware.
 */
package app.firmware4

import android.content.Context
import android.net.Uri
import app.crypto2.FileSystem
import app.firmware2.FirmUpdateUrlAndProgress
import app.firmware2.UrlResolver
import app.firmware3.FirmVersionInfoJson as FirmwareVersionInfo
import app.urlopen.UrlStreamOpener
import com.dalratix.kotlinutilitylib.Ratio
import com.dalratix.sp_front.core.error.CoreError
import org.json.JSONObject
import java.io.FileInputStream
import java.io.FileReader
import java.net.MalformedURLException
import java.net.URL
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single

class FirmwareInfoDownloader(private val ncmbFileDownloader: NcmbFileDownloader,
                             private val fileDownloader: UrlStreamOpener,
                             private val fileSystem: FileSystem,
                             private val context: Context,
                             private val notifyScheduler: Scheduler) :
        UrlResolver {

    @Throws(MalformedURLException::class)
    override fun resolveUri(saveFileURL: Uri, fetchedFileName: String) : Single<FirmwareVersionInfo> {
        // takeLast(1).singleOrError() waits for the download to finish and keeps only the final
        // Ratio. A download that completes without emitting any item fails with
        // NoSuchElementException and ends in the error branch below.
        return ncmbFileDownloader.download(fetchedFileName, saveFileURL).takeLast(1).singleOrError().flatMap  { progress: Ratio ->
            val firmwareInfoResult  = parseFirmwareInfo(saveFileURL)

            // Null means the file could not be read as JSON or did not parse; the downloaded file
            // is removed before failing.
            if (firmwareInfoResult == null){
                try {
                    fileSystem.deleteIfExists(saveFileURL)
                }
                catch (ignored: Throwable){
                }
                return@flatMap Single.error(CoreError.FailedToDownloadFirmwareInfo)
            }
            // The parsed result is already in memory, so the file is deleted on success too; a
            // failed delete is swallowed and does not fail the call.
            try {
                fileSystem.deleteIfExists(saveFileURL)
            }
            catch (ignored: Throwable){
            }
            Single.just(firmwareInfoResult)

        }.onErrorResumeNext {error: Throwable ->
            try {
                // Errors from the download and the Single.error returned by flatMap both arrive
                // here. The original error is replaced, so callers only ever see
                // FailedToDownloadFirmwareInfo.
                fileSystem.deleteIfExists(saveFileURL)
            }
            catch (ignored: Throwable){
            }
            Single.error(CoreError.FailedToDownloadFirmwareInfo)
        }.observeOn(notifyScheduler)
    }

    /**
     * defer postpones the existence check in fetchFile until subscription, so each subscriber
     * checks the disk afresh rather than at call time.
     */
    override fun resolveUrl(from: URL, saveFileURL: Uri): Observable<FirmUpdateUrlAndProgress> =
            Observable.defer { fetchFile(saveFileURL, from) }

    @Throws(MalformedURLException::class)
    override fun resolveAlternate(saveFileURL: Uri, fetchedFileName: String): Single<String> {
        // Same flow as resolveUri, but the file's text is returned unparsed; an empty file yields
        // an empty string, which counts as success.
        return ncmbFileDownloader.download(fetchedFileName, saveFileURL).takeLast(1).singleOrError().flatMap  { progress: Ratio ->
            val readFileText  =  readTextFile(saveFileURL)

            if (readFileText == null){
                try {
                    fileSystem.deleteIfExists(saveFileURL)
                }
                catch (ignored: Throwable){
                }
                return@flatMap Single.error(CoreError.FailedToDownloadFirmwareInfo)
            }
            try {
                fileSystem.deleteIfExists(saveFileURL)
            }
            catch (ignored: Throwable){
            }
            Single.just(readFileText)

        }.onErrorResumeNext {error: Throwable ->
            try {
                fileSystem.deleteIfExists(saveFileURL)
            }
            catch (ignored: Throwable){
            }
            Single.error(CoreError.FailedToDownloadFirmwareInfo)
        }.observeOn(notifyScheduler)
    }

    private fun fetchFile(saveFileURL: Uri, from: URL): Observable<FirmUpdateUrlAndProgress> {

        // A file already at saveFileURL is reported as complete at once with Ratio(1.0), without
        // contacting the server.
        if (fileSystem.exists2(saveFileURL)){
            return Observable.just(FirmUpdateUrlAndProgress(saveFileURL, Ratio(1.0)))
        }

        // Each progress Ratio is paired with the target Uri, so every update carries the file's
        // location.
        return  (fileDownloader.openStream(from, saveFileURL) as Observable<Ratio>).flatMap{
            ratio: Ratio -> Observable.just(FirmUpdateUrlAndProgress(saveFileURL, ratio))

        }.onErrorResumeNext {

            error: Throwable ->
            try {
                // Deleting the partly written file keeps the exists2 check above from treating it
                // as finished on the next call.
                fileSystem.deleteIfExists(saveFileURL)

            }
            catch (ignored: Throwable){
            }
            Observable.error(CoreError.FailedToDownloadFirmware)
        }
    }

    /**
     * Reads the whole file into a buffer sized by available(), decodes it as UTF-8 and parses it
     * as JSON; any exception returns null instead of throwing.
     */
    private   fun readJsonFile(uri: Uri): JSONObject? {
        return try {
            val inputStream = FileInputStream(uri.path)
            val buffer = ByteArray(inputStream.available())
            inputStream.read(buffer)
            inputStream.close()

            val json = String(buffer, Charsets.UTF_8)
            JSONObject(json)
        }
        catch (e: Exception) {
             null
        }    }

    /**
     * A null Uri or any Throwable while reading gives null, which resolveAlternate treats as a
     * failed download.
     */
    private   fun readTextFile( filePath: Uri?): String? {
        if (filePath == null) {
            return null
        }
        return try {
            FileReader(filePath.path).use { it.readText() }
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * A null path, unreadable JSON or a null from FirmwareInformation.parse all give null;
     * otherwise only latestVersion is returned.
     */
    private fun parseFirmwareInfo(path: Uri?): FirmwareVersionInfo? {
        if (path ==null){
            return null
        }
        // 1. Read the JSON file
        val json = readJsonFile(path)?: return null

        // 2. Create FirmwareInformation from the JSON
        val firmwareInfo = FirmwareInformation.parse(json)?:return null

        // Return latestVersion
        return firmwareInfo.latestVersion
    }
}
