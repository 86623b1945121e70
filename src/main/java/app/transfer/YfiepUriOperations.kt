package app.transfer

import android.net.Uri
import com.dalratix.sp_front.yfiep.YFIEPError
import io.reactivex.Observable
import io.reactivex.Scheduler

/**
 * Runs the YFIEP client's callback transfers as streams of progress (0.0 to 1.0): open reads the
 * instrument's file into the Uri's path, fileStream puts the Uri's file on the instrument. Work
 * runs on processScheduler and results come on notifyScheduler.
 */
class YfiepUriOperations(
    private val yfiep: FileTransferClient,
    private val processScheduler: Scheduler,
    private val notifyScheduler: Scheduler
) : UriOperations {

    override fun open(uri: Uri): Observable<Double> =
        transfer { progress, completion -> yfiep.get(uri.path!!, progress, completion) }

    override fun fileStream(uri: Uri, z: Boolean): Observable<Double> =
        transfer { progress, completion -> yfiep.put(uri, z, progress, completion) }

    private fun transfer(start: ((Double) -> Unit, (YFIEPError?) -> Unit) -> Unit): Observable<Double> =
        Observable.create<Double> { observer ->
            start(observer::onNext) { error ->
                if (error != null) {
                    observer.onError(error)
                } else {
                    observer.onNext(1.0)
                    observer.onComplete()
                }
            }
        }
            .subscribeOn(processScheduler)
            .observeOn(notifyScheduler)
}
