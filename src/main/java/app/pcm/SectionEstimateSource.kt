/*
 * Runs section estimation on a PCM reader on processScheduler and delivers the list of sections as
 * a Single observed on notifyScheduler. The worker and the dispose handler share per-instance
 * flags, a lock and a semaphore, and start resets all of them on each subscription. Dispose asks
 * the estimator to cancel only while analysis is running, then blocks until the worker signals.
 * Cancelled or canceled runs emit nothing.
 */
package app.pcm

import com.dalratix.kotlinmusiccomponentlib.SectionWithRange
import com.dalratix.kotlinsectionestimatorlib.KotlinSectionEstimatorProtocol
import com.dalratix.kotlinutilitylib.CancellableResult
import com.dalratix.kotlinutilitylib.StereoPCMReaderProtocol
import io.reactivex.Notification
import io.reactivex.SingleEmitter
import io.reactivex.Scheduler
import io.reactivex.Single
import java.util.concurrent.Semaphore

class SectionEstimateSource(
    private val sectionEstimator: KotlinSectionEstimatorProtocol,
    private val processScheduler: Scheduler,
    private val notifyScheduler: Scheduler,
) : PcmReaderFactory {
    override fun createPcmReader(pcmReader: StereoPCMReaderProtocol): Single<List<SectionWithRange>> {
        return Single.create { observer ->
            start(observer, pcmReader)
        }.observeOn(notifyScheduler).doOnDispose {
            // Setting the flag under the lock means the worker either sees it before starting or
            // is already running and gets cancelled.
            synchronized(lock) {
                cancelled = true
                if (running) {
                    sectionEstimator.cancel {}
                }
            }
            // Wait until the worker has seen the cancellation or finished
            cancelSemaphore.acquire()
        }
    }

    /**
     * These fields are shared between the worker thread and the dispose handler, so they are read
     * and written under lock, except where start reassigns them.
     */
    private var running = false
    private var cancelled = false
    private lateinit var cancelSemaphore: Semaphore
    private lateinit var lock: Any

    private fun start(
        observer: SingleEmitter<List<SectionWithRange>>,
        pcmReader: StereoPCMReaderProtocol,
    ) {
        running = false
        cancelled = false
        // A zero-permit semaphore makes the acquire in the dispose handler block until the worker
        // releases it.
        cancelSemaphore = Semaphore(0)
        lock = Any()
        processScheduler.scheduleDirect {
            synchronized(lock) {
                // Dispose came first, so the worker skips analysis and releases at once to free
                // the waiting dispose handler.
                if (cancelled) {
                    cancelSemaphore.release()
                    return@scheduleDirect
                }
                running = true
            }
            var result = analyzeSections(pcmReader)
            synchronized(lock) {
                running = false
                // A cancellation that arrives during analysis discards even a successful result.
                if (cancelled) {
                    result = null
                }
            }
            // The permit is released before emitting, so a blocked dispose handler can return.
            cancelSemaphore.release()
            // A Notification carries either a value or an error, so at most one of these two calls
            // fires; a null result fires neither.
            result?.value?.let { observer.onSuccess(it) }
            result?.error?.let { observer.onError(it) }
        }
    }

    /**
     * Maps Succeeded to a value notification and Canceled to null, and turns any thrown Throwable
     * into an error notification.
     */
    private fun analyzeSections(pcmReader: StereoPCMReaderProtocol): Notification<List<SectionWithRange>>? {
        return try {
            val result = sectionEstimator.analyze(pcmReader, null)
            when (result) {
                is CancellableResult.Succeeded -> Notification.createOnNext(result.rawValue)
                is CancellableResult.Canceled -> null
            }
        } catch (e: Throwable) {
            Notification.createOnError(e)
        }
    }
}
