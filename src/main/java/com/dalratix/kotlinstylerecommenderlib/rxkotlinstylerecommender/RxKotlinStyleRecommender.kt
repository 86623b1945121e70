/*
 * Wraps a blocking StyleRecommender analysis in an RxJava Observable. Each subscription resets the
 * per-run flags and schedules the work on processScheduler. Progress ratios and the final
 * candidate list are emitted as ProgressResult items and delivered on notifyScheduler. Disposing
 * sets a cancel flag under lock and forwards cancel to the recommender only while analysis is
 * running. It then blocks on a semaphore until the worker thread signals that it has stopped or
 * skipped the work, and after a cancel neither onError nor onComplete is sent.
 */
package com.dalratix.kotlinstylerecommenderlib.rxkotlinstylerecommender

import android.net.Uri
import com.dalratix.kotlinmusiccomponentlib.SectionWithRange
import com.dalratix.kotlinmusiccomponentlib.combination.BeatWithTatum
import com.dalratix.kotlinstylerecommenderlib.KotlinStyleRecommenderError
import com.dalratix.kotlinstylerecommenderlib.StyleCandidate
import com.dalratix.kotlinstylerecommenderlib.StyleRecommender
import com.dalratix.kotlinutilitylib.CancellableResult
import com.dalratix.kotlinutilitylib.ProgressResult
import com.dalratix.kotlinutilitylib.StereoPCMReaderProtocol
import java.util.concurrent.Semaphore
import io.reactivex.Notification
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Scheduler

/**
 * スタイルレコメンドクラス
 *
 * @property processScheduler      処理用スケジューラ
 * @property notifyScheduler       通知用スケジューラ
 * @property styleRecommender      [StyleRecommender]
 */
class RxKotlinStyleRecommender(
    private val processScheduler: Scheduler,
    private val notifyScheduler: Scheduler,
    private val styleRecommender: StyleRecommender
): RxKotlinStyleRecommenderProtocol {

    /**
     * Guards isExecuting and cancelRequested, which the worker thread and the disposing thread
     * both read and write.
     */
    private val lock = Object()
    /**
     * True only while executeAnalysis runs on the worker; it tells the dispose handler whether the
     * recommender itself must be canceled.
     */
    private var isExecuting = false
    private var cancelRequested = false
    /**
     * Starts with zero permits. The worker releases one when it finishes or skips the work, and
     * dispose acquires it, so dispose waits for the worker.
     */
    private val stopProcessSemaphore = Semaphore(0)

    override fun analyze(
        stereoPCMReader: StereoPCMReaderProtocol,
        beatWithTatums: List<BeatWithTatum>,
        sectionLabels: List<SectionWithRange>,
        styleModelDirectoryURL: Uri,
        styleDBFileURL: Uri,
        configJSONURL: Uri
    ): Observable<ProgressResult<List<StyleCandidate>>> {
        // Observable.create runs confirmAndExecute on each subscription, passing the emitter that
        // receives the progress, result and terminal events.
        val observable = Observable
            .create<ProgressResult<List<StyleCandidate>>> {
                confirmAndExecute (
                    it,
                    stereoPCMReader,
                    beatWithTatums,
                    sectionLabels,
                    styleModelDirectoryURL,
                    styleDBFileURL,
                    configJSONURL
                )
            }
            .observeOn(notifyScheduler)
            .doOnDispose {
                // Because isExecuting is read under the same lock the worker uses, cancel reaches
                // the recommender only mid-analysis; if analysis has not started, the flag alone
                // makes the worker skip it.
                synchronized(lock) {
                    cancelRequested = true
                    if (isExecuting) {
                        executeCancel()
                    }
                }

                // Blocks the disposing thread until the worker releases a permit, either from its
                // early return or right after analysis returns.
                stopProcessSemaphore.acquire()
            }
        return observable
    }

    private fun confirmAndExecute(observer: ObservableEmitter<ProgressResult<List<StyleCandidate>>>,
                                  pcmReader: StereoPCMReaderProtocol,
                                  beatWithTatums: List<BeatWithTatum>,
                                  sectionLabels: List<SectionWithRange>,
                                  styleModelDirectoryURL: Uri,
                                  styleDBFileURL: Uri,
                                  configJSONURL: Uri
    ) {
        // Reset per run so a cancel or permit left over from an earlier run does not affect this one.
        isExecuting = false
        cancelRequested = false
        stopProcessSemaphore.drainPermits()

        // scheduleDirect moves the work onto processScheduler, so subscribing does not wait for
        // the analysis.
        processScheduler.scheduleDirect {

            synchronized(lock) {
                // Disposed before the worker started: release the permit so the waiting dispose
                // can return, and run nothing.
                if (cancelRequested) {
                    stopProcessSemaphore.release()
                    return@scheduleDirect
                }

                isExecuting = true
            }

            // Blocks this worker until the recommender finishes or is canceled; the result is null
            // on cancel, otherwise a completion or error notification.
            var analysisResult = executeAnalysis(observer, pcmReader, beatWithTatums, sectionLabels, styleModelDirectoryURL, styleDBFileURL, configJSONURL)

            // Released before taking the lock, so a dispose waiting on acquire can continue as
            // soon as analysis has returned.
            stopProcessSemaphore.release()

            synchronized(lock) {
                isExecuting = false
                // A cancel that arrived during analysis drops the terminal notification, even when
                // the analysis succeeded.
                if (cancelRequested) {
                    analysisResult = null
                }
            }

            // Null means canceled, so neither onError nor onComplete is sent.
            analysisResult?.let {
                if (it.isOnError()) {
                    observer.onError(it.getError()!!)
                }
                else if (it.isOnComplete()) {
                    observer.onComplete()
                }
            }
        }
    }

    /**
     * Emits progress and the completed result through onNext, but returns the outcome as a
     * Notification instead of ending the stream itself, so the caller can suppress the terminal
     * event after a cancel.
     */
    private fun executeAnalysis(observer: ObservableEmitter<ProgressResult<List<StyleCandidate>>>,
                                pcmReader: StereoPCMReaderProtocol,
                                beatWithTatums: List<BeatWithTatum>,
                                sectionLabels: List<SectionWithRange>,
                                styleModelDirectoryURL: Uri,
                                styleDBFileURL: Uri,
                                configJSONURL: Uri
    ): Notification<ProgressResult<List<StyleCandidate>>>? {
        try {
            // The recommender calls the lambda with each progress ratio, and each ratio becomes a
            // Progress item on the emitter.
            val result = styleRecommender.analyze (
                pcmReader,
                { ratio -> observer.onNext(ProgressResult.Progress.from(ratio)) },
                beatWithTatums,
                sectionLabels,
                styleModelDirectoryURL,
                styleDBFileURL,
                configJSONURL
            )
                .toProgressResultOrNil()

            return result?.also { // result が null の時、cancel 状態のため null を返す
                observer.onNext(it)
            }
                ?.run {
                    // The notification carries no value; it only marks that the stream should
                    // complete.
                    Notification.createOnComplete()
                }
        }
        catch (error: Throwable) {
            // KotlinStyleRecommenderError is expected here. Any other Throwable is passed on as is.
            return Notification.createOnError(error)
        }
    }

    /**
     * The cancel callback is left empty; the worker learns of the cancel when analyze returns
     * Canceled.
     */
    private fun executeCancel() {
        styleRecommender.cancel { }
    }

    /**
     * Succeeded becomes a Completed item carrying the candidate list; Canceled becomes null, which
     * executeAnalysis passes on as a cancel.
     */
    private fun CancellableResult<List<StyleCandidate>>.toProgressResultOrNil(): ProgressResult<List<StyleCandidate>>? {
        return when (this) {
            is CancellableResult.Succeeded<List<StyleCandidate>> -> {
                ProgressResult.Completed.from(rawValue)
            }
            is CancellableResult.Canceled -> {
                null
            }
        }
    }
}
