/*
 * Exposes a firmware update as an Observable of progress values. Each subscription starts its own
 * update through the injected client on processScheduler and delivers events on notifyScheduler.
 * The client's progress callback feeds onNext directly. Its completion callback either signals the
 * error or emits a final 1.0 and then completes.
 */
package firmware

import android.net.Uri
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Scheduler
import firmware.FirmwareUpdateClient as YfupApi

class FirmwareUpdater(private val yfup: YfupApi, private val processScheduler: Scheduler, private val notifyScheduler: Scheduler) : FirmwareUpdateUseCase {
    /**
     * Nothing runs until subscription. subscribeOn moves the startUpdate call onto
     * processScheduler, and observeOn moves every emitted event onto notifyScheduler.
     */
    override fun updateFirmware(firmFileDirectoryURL: Uri, firmwareUpdateFileName: String): Observable<Double> =
        Observable.create { observer ->
            startUpdate(firmFileDirectoryURL, firmwareUpdateFileName, observer)
        }
            .subscribeOn(processScheduler)
            .observeOn(notifyScheduler)

    private fun startUpdate(firmFileDirectoryURL: Uri, firmwareUpdateFileName: String, observer: ObservableEmitter<Double>) {
        // The file name is appended to the directory Uri as one encoded path segment. The same
        // name is also passed to the client separately.
        val firmFileURL = Uri.withAppendedPath(firmFileDirectoryURL, firmwareUpdateFileName)
        yfup.update(
            firmFileURL,
            firmwareUpdateFileName,
            observer::onNext,
            { error ->
                if (error != null) {
                    observer.onError(error)
                } else {
                    // Emitting 1.0 before completing means subscribers see full progress on
                    // success, whatever value the client last reported.
                    observer.onNext(1.0)
                    observer.onComplete()
                }
            }
        )
    }
}
