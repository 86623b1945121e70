/*
 * Inside a single task, unzips the archive at fromURL toward the zipped resource subdirectory,
 * deletes fromURL and toURL, then copies the unzipped resource subdirectory to toURL. On any
 * failure, it tries to delete fromURL, toURL and the zipped subdirectory, each in its own try so
 * that one failed delete does not skip the rest. It prints those delete errors and then throws a
 * single unzip-failure error, so callers never see the original cause.
 */
package app.usecase3

import android.net.Uri
import app.crypto2.FileSystem
import app.crypto2.ServiceRequest
import app.di.InjectorHolder
import app.holder.CompletableTasks
import app.resource.ResourceDirectory
import com.dalratix.sp_front.core.error.CoreError

class ResourceUnzipperImpl(
    private val fileSystem: FileSystem = InjectorHolder.injector.fileSystem(),
    private val unzipFile: ServiceRequest = InjectorHolder.injector.unzipFile(),
    private val resourceDirectoryURL: ResourceDirectory = InjectorHolder.injector.resourceDirectoryURL(),
): UriPairHandler {

    override fun copyUri(fromURL: Uri, toURL: Uri) = CompletableTasks.fromTask {

        // Both subdirectory locations are read from resourceDirectoryURL on every run, not cached.
        val zippedAnalysisEngineSubdirURL = resourceDirectoryURL.zippedAnalysisEngineSubdirURL
        val unzippedAnalysisEngineSubdirURL = resourceDirectoryURL.unzippedAnalysisEngineSubdirURL

        try {
            unzipFile.unzip(fromURL, zippedAnalysisEngineSubdirURL, null)

            // Runs only after a successful unzip: the source archive is removed, and the old
            // destination is cleared before the copy writes to it.
            fileSystem.delete(fromURL)
            fileSystem.delete(toURL)

            fileSystem.copy(unzippedAnalysisEngineSubdirURL, toURL)

        } catch (err: Throwable) {
            // Remove partial results before reporting the failure

            try {
                fileSystem.delete(fromURL)
            } catch (err: Throwable) {
                err.printStackTrace()
            }

            try {
                fileSystem.delete(toURL)
            } catch (err: Throwable) {
                err.printStackTrace()
            }

            try {
                fileSystem.delete(zippedAnalysisEngineSubdirURL)
            } catch (err: Throwable) {
                err.printStackTrace()
            }

            throw CoreError.FailedToUnzipAnalysisEngineResource
        }
    }
}
