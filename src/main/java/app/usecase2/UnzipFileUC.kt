/*
 * Unzips the file at a source URI into a destination URI using a password, wrapping the service
 * call in a Completable task.
 */
package app.usecase2

import android.net.Uri
import com.dalratix.sp_front.core.error.CoreError
import app.di.InjectorHolder
import app.crypto2.ServiceRequest
import app.holder.CompletableTasks
import app.rx.enhanceCompletable
import io.reactivex.Completable

class UnzipFileUC(
    private val unzipFile: ServiceRequest = InjectorHolder.injector.serviceRequest(),
) : CopyControl {

    override fun copy(
        path: Uri,
        destination: Uri,
        password: String,
    ): Completable {
        val task = CompletableTasks.fromTask {
            // Any failure while unzipping is reported as FailedToUnzip.
            try {
                unzipFile.unzip(path, destination, password)
            } catch (t: Throwable) {
                // The original throwable is dropped, so subscribers see only FailedToUnzip and
                // never the underlying cause.
                throw CoreError.FailedToUnzip
            }
        }
        return enhanceCompletable(task, "UnzipFileSS.unzip")
    }
}
