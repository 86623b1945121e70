/*
 * Downloads a URL to a target Uri through an HTTP download task and exposes the task's emissions
 * as an Observable, as a UrlStreamOpener.
 */
package app.firmware4

import io.reactivex.disposables.CompositeDisposable
import android.net.Uri
import app.urlopen.UrlStreamOpener
import com.dalratix.sp_front.core.error.CoreError
import java.net.URL
import io.reactivex.Observable
import io.reactivex.Scheduler

internal class FirmwareDownloader(
    private val notifyScheduler: Scheduler
) : UrlStreamOpener {
    private val taskFactory = CompositeDisposable()

    /**
     * Any download error becomes CoreError.FailedToDownload, so callers see a single error type;
     * observeOn then delivers items and that error on notifyScheduler.
     */
    override fun openStream(url: URL, toPath: Uri): Observable<Any> {
        val task = HttpDownloadTask(url, toPath).download()
            .onErrorResumeNext { _: Throwable ->
                Observable.error(CoreError.FailedToDownload)
            }
        return task.observeOn(notifyScheduler)
    }
}
