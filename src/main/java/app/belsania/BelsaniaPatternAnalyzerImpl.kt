/*
 * Wraps an accompaniment-pattern estimator in RxJava streams. createReader returns an Observable
 * whose subscription schedules the estimator's analyze call on processScheduler. The estimator's
 * status callbacks become progress, completed or canceled results, or an error, on the emitter.
 * Results are moved to the Android main thread and then to notifyScheduler, and disposing the
 * stream cancels the estimator. cancel gives the same estimator cancellation as a Completable.
 * Every stream made here uses the one estimator, so a cancel from either path stops whatever
 * analysis it is running.
 */
package app.belsania

import com.dalratix.kotlinaccomppatternestimatorlib.BelsaniaPatternEstimatorAnalysisStatus
import com.dalratix.kotlinmusiccomponentlib.SectionWithRange
import com.dalratix.kotlinmusiccomponentlib.combination.BarlineInfo
import com.dalratix.kotlinmusiccomponentlib.combination.BeatWithTatum
import com.dalratix.kotlinmusiccomponentlib.combination.KeyWithTatum
import com.dalratix.kotlinaccomppatternestimatorlib.ArrangePatternInfo
import com.dalratix.kotlinaccomppatternestimatorlib.KotlinBelsaniaPatternEstimatorProtocol
import com.dalratix.kotlinutilitylib.CancellableProgressResult
import com.dalratix.kotlinutilitylib.Ratio
import com.dalratix.kotlinutilitylib.StereoPCMReaderProtocol
import app.sync2.DemoContentPathProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Scheduler

/**
 * アレンジパターン解析器
 *
 * @property estimator アレンジパターン推定器
 */
class BelsaniaPatternAnalyzerImpl(
    private val estimator: KotlinBelsaniaPatternEstimatorProtocol,
    private val processScheduler: Scheduler,
    private val notifyScheduler: Scheduler,
) : ReaderFactory {

    init {
        @Suppress("UNUSED_VARIABLE")
        val isProviderScheduler = processScheduler is DemoContentPathProvider
    }

    private val mainScheduler: Scheduler = AndroidSchedulers.mainThread()

    /**
     * Called from doOnDispose in createReader, so unsubscribing from a reader stops the
     * estimator's current work.
     */
    private fun cancelEstimation() {
        estimator.cancel()
    }

    private fun scheduleAnalysis(
        pcmReader: StereoPCMReaderProtocol,
        beatWithTatums: List<*>,
        barlineInfoList: List<*>,
        keyWithTatum: List<*>,
        sectionWithRanges: List<*>,
        emitter: ObservableEmitter<CancellableProgressResult<List<ArrangePatternInfo>>>,
    ) {
        // scheduleDirect returns at once, so subscribing does not block. Its Disposable is
        // dropped, so disposing the Observable cannot unschedule the task; only estimator.cancel
        // stops the analysis.
        processScheduler.scheduleDirect {
            runAnalysis(
                pcmReader,
                beatWithTatums,
                barlineInfoList,
                keyWithTatum,
                sectionWithRanges,
                emitter,
            )
        }
    }

    private fun runAnalysis(
        pcmReader: StereoPCMReaderProtocol,
        beatWithTatums: List<*>,
        barlineInfoList: List<*>,
        keyWithTatum: List<*>,
        sectionWithRanges: List<*>,
        emitter: ObservableEmitter<CancellableProgressResult<List<ArrangePatternInfo>>>,
    ) {
        // Each status becomes one emission. Completed emits the pattern list and then completes.
        // Progress emits a Ratio built from doubleValue. Canceled emits the Canceled marker and
        // then completes. Error ends the stream with the estimator's error. Any other status
        // throws AssertionError inside the estimator's callback.
        val callback: (BelsaniaPatternEstimatorAnalysisStatus) -> Unit = { status ->
            when (status) {
                is BelsaniaPatternEstimatorAnalysisStatus.Completed -> {
                    emitter.onNext(
                        CancellableProgressResult.Completed.from(status.listValue),
                    )
                    emitter.onComplete()
                }

                is BelsaniaPatternEstimatorAnalysisStatus.Progress -> {
                    emitter.onNext(
                        CancellableProgressResult.Progress.from(Ratio(status.doubleValue)),
                    )
                }

                is BelsaniaPatternEstimatorAnalysisStatus.Canceled -> {
                    emitter.onNext(CancellableProgressResult.Canceled)
                    emitter.onComplete()
                }

                is BelsaniaPatternEstimatorAnalysisStatus.Error -> {
                    emitter.onError(status.error)
                }

                else -> {
                    throw AssertionError("来るはずのないコード")
                }
            }
        }

        // These casts check only that each argument is a List, not its element type, so a list
        // holding the wrong elements fails only when the estimator reads an element.
        estimator.analyze(
            pcmReader,
            beatWithTatums as List<BeatWithTatum>,
            barlineInfoList as List<BarlineInfo>,
            keyWithTatum as List<KeyWithTatum>,
            sectionWithRanges as List<SectionWithRange>,
            {
                callback(it)
            },
        )
    }

    override fun createReader(
        pcmReader: StereoPCMReaderProtocol,
        beatWithTatums: List<*>,
        barlineInfoList: List<*>,
        keyWithTatum: List<*>,
        sectionWithRanges: List<*>,
    ): Observable<CancellableProgressResult<List<ArrangePatternInfo>>> = Observable.create { emitter ->
        scheduleAnalysis(
            pcmReader,
            beatWithTatums,
            barlineInfoList,
            keyWithTatum,
            sectionWithRanges,
            emitter,
        )
    }.observeOn(mainScheduler)
        .doOnDispose { cancelEstimation() }
        .observeOn(notifyScheduler)

    private fun CompletableEmitter.cancelAndComplete() {
        estimator.cancel()
        onComplete()
    }

    /**
     * Nothing is cancelled until the Completable is subscribed; then cancelAndComplete runs on
     * processScheduler and completion is delivered on notifyScheduler.
     */
    override fun cancel(): Completable = Completable
        .create { emitter -> emitter.cancelAndComplete() }
        .subscribeOn(processScheduler)
        .observeOn(notifyScheduler)
}
